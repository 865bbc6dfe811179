// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): Symbol, a named marker value.
package F2;

public final class b {
    public final String symbol;

    public b(String symbol) {
        this.symbol = symbol;
    }
}
