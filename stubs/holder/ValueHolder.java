// Stand-in for a one-value holder (renamed library internal holder.ValueHolder).
package holder;

public final class ValueHolder {
    public Object value;
}
