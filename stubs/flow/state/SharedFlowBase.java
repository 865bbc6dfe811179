// Stand-in for kotlinx-coroutines' AbstractSharedFlow, the shared-flow base that the app's copy of StateFlow (flow.state)
// has StateImpl extend. The real one asks its subclasses for slot factories, which StateImpl has not.
package flow.state;

public abstract class SharedFlowBase {
}
