// Stand-in for the Android_CN_OAID device-id library's result callback (IGetter), renamed copy.
package device;

public interface DeviceIdListener {
    /** The id a provider found (null or empty when it found none). */
    void checkOaidEmpty(String oaid);

    /** No id from the provider: fall back to the stored GUID. */
    void ensureGuid();
}
