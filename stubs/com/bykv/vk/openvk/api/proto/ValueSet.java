// Stand-in for the bykv proto interfaces the CSJ SDK exposes (com.bykv.vk.openvk.api.proto.ValueSet); app.valueset implements it.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

import java.util.Set;

public interface ValueSet {
    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    long longValue(int key, long defaultValue);

    double doubleValue(int key);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> elementType);

    boolean isEmpty();

    Set<Integer> keys();

    void remove(int key);

    SparseArray<Object> sparseArray();

    int size();

    boolean containsKey(int key);
}
