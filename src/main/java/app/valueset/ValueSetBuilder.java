/*
 * Builds value sets by filling a SparseArray through typed put methods and wrapping it in a
 * SparseValueSet. Its static block also creates the shared empty set, a default bridge and a
 * mode-0 default value function.
 */
package app.valueset;

import android.util.SparseArray;

public final class ValueSetBuilder {
    public static final ValueBridge bridge;
    public static final SparseValueSet emptyValues;
    public static final DefaultValueFunction function;
    public final SparseArray array;

    public ValueSetBuilder(SparseArray source) {
        super();
        // A null source is replaced by an empty array, so the put methods can always write.
        if(source == null) {
            source = new SparseArray();
        }
        this.array = source;
    }

    public static final ValueSetBuilder createEmpty() {
        return new ValueSetBuilder(new SparseArray());
    }

    public static final ValueSetBuilder createWithCapacity(int v) {
        return new ValueSetBuilder(new SparseArray(v));
    }

    public final SparseValueSet toValueSet() {
        // The set wraps this same array, so puts made afterwards show up in its getters.
        return new SparseValueSet(this.array);
    }

    public final void putInt(int key, int value) {
        this.array.put(key, Integer.valueOf(value));
    }

    /**
     * The value set calls any Supplier stored here each time the value is read.
     */
    public final void putObject(int key, Object value) {
        this.array.put(key, value);
    }

    public final void putString(int key, String value) {
        this.array.put(key, value);
    }

    public final void putBoolean(int key, boolean value) {
        this.array.put(key, Boolean.valueOf(value));
    }

    static {
        SparseValueSet emptySet = ValueSetBuilder.createWithCapacity(0).toValueSet();
        emptyValues = emptySet;
        bridge = new ValueBridge();
        DefaultValueFunction defaultValueFunction = new DefaultValueFunction(0);
        function = defaultValueFunction;
    }

}
