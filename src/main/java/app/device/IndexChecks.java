/*
 * Rejects a toIndex larger than size; equality, such as toIndex 5 with size 5, passes.
 */
package app.device;

public abstract class IndexChecks {
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
