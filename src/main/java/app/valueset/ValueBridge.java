/*
 * Bridge stub that exposes the shared empty value set and answers every call with the zero value
 * of the requested return type, ignoring the method id and parameters.
 */
package app.valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueBridge implements Bridge {
    @Override
    public final ValueSet values() {
        return ValueSetBuilder.emptyValues;
    }

    @Override
    public <T> T call(int methodName, ValueSet params, Class<T> returnedType) {
        if(returnedType != Boolean.class && returnedType != Boolean.TYPE) {
            if(returnedType != Integer.TYPE && returnedType != Integer.class) {
                if(returnedType != Long.TYPE && returnedType != Long.class) {
                    if(returnedType != Double.TYPE && returnedType != Double.class) {
                        if(returnedType != Float.TYPE && returnedType != Float.class) {
                            // Any type other than the five numeric or boolean ones, such as
                            // String.class, gets null.
                            return null;
                        }
                        return (T) Float.valueOf(0.0f);
                    }
                    return (T) Double.valueOf(0.0);
                }
                return (T) Long.valueOf(0L);
            }
            return (T) Integer.valueOf(0);
        }
        return (T) Boolean.FALSE;
    }
}
