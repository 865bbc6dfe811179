package app.device;

/** Stand-in for CSJ's device-id pair (renamed copy). */
public final class DeviceIdPair {
    public String oaid;
    public String imei;
}
