// Stand-in for a kotlinx-coroutines internal in the app's copy of StateFlow (flow.state): a collector's slot, which
// FlowContinuation holds (kotlinx-coroutines' own StateFlowSlot is private to its package).
package flow.state;

public interface CollectorSlot {
}
