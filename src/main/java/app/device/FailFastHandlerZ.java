/*
 * Singleton handler whose onFailure throws StringUtil.failure of its first argument, ignoring the
 * second.
 */
package app.device;

import app.handler.FailureHandler;
import app.util.StringUtil;

public final class FailFastHandlerZ implements FailureHandler {
    public static final FailFastHandlerZ INSTANCE = new FailFastHandlerZ();

    @Override
    public final void onFailure(Object obj, Object obj2) {
        throw StringUtil.failure(obj);
    }

    static {
        // Runs once at class load: Descriptor(1) is bound to DescriptorType three times, indexed 2
        // and 3 between bindings.
        StringUtil.register(StringUtil.bind(DescriptorType.class, StringUtil.withIndex(StringUtil.bind(DescriptorType.class, StringUtil.withIndex(StringUtil.bind(DescriptorType.class, new Descriptor(1)), 2)), 3)));
    }
}
