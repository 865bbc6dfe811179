/*
 * Carries device name, model, brand, version, policy, token, three flags and two numeric settings
 * as final fields, each copied one-to-one from a DeviceInfoBuilder in the constructor.
 */
package app.device;

public final class DeviceInfoHolder {
    public final String name;
    public final String model;
    public final String brand;
    public final String version;
    public final DevicePolicy policy;
    public final String token;
    public final Boolean enabled;
    public final Boolean trusted;
    public final Boolean active;
    public final Integer priority;
    public final Integer timeout;

    public DeviceInfoHolder(DeviceInfoBuilder items) {
        this.name = items.name;
        this.model = items.model;
        this.brand = items.brand;
        this.version = items.version;
        // The builder's policy is cast here, so a non-null value of another type fails at
        // construction with ClassCastException.
        this.policy = (DevicePolicy) items.policy;
        this.token = items.token;
        this.enabled = items.enabled;
        this.trusted = items.trusted;
        this.active = items.active;
        this.priority = items.priority;
        this.timeout = items.timeout;
    }
}
