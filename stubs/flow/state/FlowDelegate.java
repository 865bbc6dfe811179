// Stand-in for a kotlinx-coroutines internal in the app's copy of StateFlow (flow.state): a flow type that
// CollectContinuation holds as its delegate.
package flow.state;

public interface FlowDelegate {
}
