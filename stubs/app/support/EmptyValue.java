// Stand-in for kotlin.Unit under its copied name: the value a coroutine is first resumed with.
package app.support;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
