/*
 * Holds a payload, a features value, an auto-resolve flag and int flags, and turns them into a
 * ValueResult. The four-argument constructor stores a Feature[] in features, while build casts
 * features to String and payload to ValueSet, so build suits builders whose features hold a String
 * or null. A null payload is replaced by an empty ValueSet.
 */
package app.dispatch;

import app.ads.AdEventAdapter;
import app.valueset.ValueResult;
import app.valueset.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.google.android.gms.common.Feature;

import java.io.Serializable;

public final class ApiCallBuilder {
    public Object payload;
    public Serializable features;
    public boolean autoResolve;
    public int flags;

    public ApiCallBuilder() {
    }

    public ApiCallBuilder(AdEventAdapter payload, Feature[] features, boolean autoResolve, int flags) {
        this.payload = payload;
        this.features = features;
        // Auto-resolve is kept only with a features array. Example: null features with autoResolve
        // true stores false.
        this.autoResolve = features != null && autoResolve;
        this.flags = flags;
    }

    public static final ApiCallBuilder createEmpty() {
        ApiCallBuilder builder = new ApiCallBuilder();
        builder.autoResolve = false;
        // An empty builder carries flags of -1 and no payload or features.
        builder.flags = -1;
        builder.features = null;
        builder.payload = null;
        return builder;
    }

    public ValueResult build() {
        ValueSet vs = (ValueSet) this.payload;
        return new ValueResult(
                this.autoResolve,
                this.flags,
                (String) this.features,
                vs == null ? ValueSetBuilder.createEmpty().toValueSet() : vs
        );
    }
}
