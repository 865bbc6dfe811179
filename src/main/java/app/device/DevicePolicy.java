package app.device;

/** The policy a DeviceInfoHolder carries. */
public class DevicePolicy {
}
