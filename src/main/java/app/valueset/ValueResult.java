/*
 * Immutable result holder returning the success flag, code, message and value set given to its
 * constructor.
 */
package app.valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueResult implements Result {
    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;

    /**
     * Arguments map in order to success, code, message and values, and none of them is checked for
     * null.
     */
    public ValueResult(boolean z, int v, String s, ValueSet valueSet) {
        super();
        this.success = z;
        this.code = v;
        this.message = s;
        this.values = valueSet;
    }

    @Override
    public final int code() {
        return this.code;
    }

    @Override
    public final String message() {
        return this.message;
    }

    @Override
    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public final ValueSet values() {
        return this.values;
    }
}
