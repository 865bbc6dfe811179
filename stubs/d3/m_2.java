// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): a flow type held by the continuations.
package d3;

public interface m_2 {
}
