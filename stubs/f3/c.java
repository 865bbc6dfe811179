// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): the shared-flow base
// (AbstractSharedFlow) that StateImpl extends. The real one asks its subclasses for slot factories, which StateImpl has not.
package f3;

public abstract class c {
}
