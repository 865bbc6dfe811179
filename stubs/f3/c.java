// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): the shared-flow base and its NULL marker, which stands for a stored null.
package f3;

import F2.b;

public abstract class c {
    public static final Object a = new b("NULL");
}
