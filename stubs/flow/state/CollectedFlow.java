// Stand-in for a kotlinx-coroutines internal in the app's copy of StateFlow (flow.state): the flow that
// FlowContinuation collects from.
package flow.state;

public interface CollectedFlow {
}
