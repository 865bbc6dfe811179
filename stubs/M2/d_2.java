// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): Continuation.
package M2;

public interface d_2 {
}
