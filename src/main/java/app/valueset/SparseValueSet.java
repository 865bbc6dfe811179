/*
 * Gives typed access by int key to a SparseArray. Each getter calls a stored Supplier on every
 * read, then accepts the result only if it has exactly the requested wrapper type, otherwise
 * returning the default. size() and isEmpty() rely on the count cached by keys().
 */
package app.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public final class SparseValueSet implements ValueSet {
    /**
     * Shared rather than copied with whoever built this set, so later puts there are visible to
     * the getters.
     */
    public final SparseArray array;
    /**
     * -1 means the size has not been counted yet. It is filled by keys() and reset by remove().
     */
    public int cachedSize;

    public SparseValueSet(SparseArray source) {
        super();
        this.cachedSize = -1;
        this.array = source;
    }

    @Override
    public final boolean booleanValue(int key) {
        return this.booleanValue(key, false);
    }

    @Override
    public final boolean booleanValue(int key, boolean defaultValue) {
        Object value = this.array.get(key);
        Object resolved = value instanceof Supplier ? ((Supplier)value).get() : value;
        // A non-Boolean value, such as the string true, returns defaultValue rather than being
        // parsed.
        return resolved instanceof Boolean ? ((Boolean)resolved).booleanValue() : defaultValue;
    }

    @Override
    public final float floatValue(int key) {
        return this.floatValue(key, 0.0f);
    }

    @Override
    public final float floatValue(int key, float defaultValue) {
        Object value = this.array.get(key);
        Object resolved = value instanceof Supplier ? ((Supplier)value).get() : value;
        return resolved instanceof Float ? ((float)(((Float)resolved))) : defaultValue;
    }

    @Override
    public final int intValue(int key) {
        return this.intValue(key, 0);
    }

    @Override
    public final int intValue(int key, int defaultValue) {
        Object value = this.array.get(key);
        Object resolved = value instanceof Supplier ? ((Supplier)value).get() : value;
        // Matching is by exact wrapper type: with Integer 7 stored at key 5, intValue(5) returns 7
        // but longValue(5) returns 0L.
        return resolved instanceof Integer ? ((int)(((Integer)resolved))) : defaultValue;
    }

    @Override
    public final boolean isEmpty() {
        return this.size() <= 0;
    }

    @Override
    public final Set keys() {
        SparseArray source = this.array;
        int size = source.size();
        // SparseArray keys are unique, so the set has exactly as many members as the array has
        // entries.
        HashSet keys = new HashSet();
        for(int i = 0; i < size; ++i) {
            keys.add(source.keyAt(i));
        }
        this.cachedSize = keys.size();
        return keys;
    }

    @Override
    public final long longValue(int key) {
        return this.longValue(key, 0L);
    }

    @Override
    public final long longValue(int key, long defaultValue) {
        Object value = this.array.get(key);
        Object resolved = value instanceof Supplier ? ((Supplier)value).get() : value;
        return resolved instanceof Long ? ((long)(((Long)resolved))) : defaultValue;
    }

    @Override
    public final Object objectValue(int key, Class type) {
        Object value = this.array.get(key);
        // A missing key returns null before any Supplier is called; a Supplier result of the wrong
        // class also gives null.
        if(value == null) {
            return null;
        }
        Object resolved = value instanceof Supplier ? ((Supplier)value).get() : value;
        return type.isInstance(resolved) ? resolved : null;
    }

    @Override
    public final void remove(int key) {
        this.array.remove(key);
        this.cachedSize = -1;
    }

    @Override
    public final SparseArray sparseArray() {
        SparseArray copy = new SparseArray();
        SparseArray source = this.array;
        // The copy is shallow, sharing the value objects, and a null array yields an empty copy.
        if(source != null && source.size() > 0) {
            for(int i = 0; i < source.size(); ++i) {
                copy.put(source.keyAt(i), source.valueAt(i));
            }
        }
        return copy;
    }

    @Override
    public final int size() {
        if(this.cachedSize < 0) {
            // The count covers entries present when keys() last ran; puts made afterwards are not
            // counted until remove() clears the cache.
            this.keys();
        }
        return this.cachedSize;
    }

    @Override
    public final String stringValue(int key) {
        return this.stringValue(key, null);
    }

    @Override
    public final String stringValue(int key, String defaultValue) {
        Object value = this.array.get(key);
        Object resolved = value instanceof Supplier ? ((Supplier)value).get() : value;
        return resolved instanceof String ? resolved.toString() : defaultValue;
    }

    @Override
    public final Object[] arrayValue(int key, Class elementType) {
        Object value = this.array.get(key);
        if(value == null) {
            return null;
        }
        Class valueClass = value.getClass();
        // Supplier entries are not resolved here. The stored object must be an array whose
        // component type is elementType or a subtype; a String[] passes for Object.class.
        return valueClass.isArray() && elementType.isAssignableFrom(valueClass.getComponentType()) ? ((Object[])value) : null;
    }

    @Override
    public final boolean containsKey(int key) {
        // Tests presence, so a key mapped to null still counts as contained.
        return this.array.indexOfKey(key) >= 0;
    }

    @Override
    public final double doubleValue(int key) {
        Object value = this.array.get(key);
        Object resolved = value instanceof Supplier ? ((Supplier)value).get() : value;
        // There is no overload with a default; a missing or non-Double value gives 0.0.
        return resolved instanceof Double ? ((double)(((Double)resolved))) : 0.0;
    }
}
