package app.device;

/** Stand-in for CSJ's device-id pair (renamed copy). */
public final class ConnectionHolder2 {
    public Object oaid;
    public Object imei;
}
