package app.util;

import app.device.Descriptor;

import java.util.ArrayList;
import java.util.List;

/** Failure text and the descriptor chains the FailFastHandlers register when they load. */
public final class StringUtil {
    public static final List<Object> registered = new ArrayList<>();

    public static RuntimeException failure(Object obj) {
        return new IllegalStateException(String.valueOf(obj));
    }

    /** Tags a descriptor with its type. */
    public static Object bind(Class type, Object descriptor) {
        ((Descriptor) descriptor).type = type;
        return descriptor;
    }

    /** Nests a descriptor one level deeper, at the given index. */
    public static Object withIndex(Object inner, int index) {
        Descriptor descriptor = new Descriptor(index);
        descriptor.inner = inner;
        return descriptor;
    }

    public static void register(Object descriptor) {
        synchronized (registered) {
            registered.add(descriptor);
        }
    }
}
