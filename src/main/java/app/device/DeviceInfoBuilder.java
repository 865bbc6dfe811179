/*
 * A plain holder of optional device fields; the boxed Boolean and Integer types let an unset value
 * stay null, apart from false or zero.
 */
package app.device;

/** Fields DeviceInfoHolder copies; unset ones stay null. */
public final class DeviceInfoBuilder {
    public String name;
    public String model;
    public String brand;
    public String version;
    public String token;
    public Object policy;
    public Boolean enabled;
    public Boolean trusted;
    public Boolean active;
    public Integer priority;
    public Integer timeout;
}
