// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): Flow.
package e3;

public interface e_2 {
}
