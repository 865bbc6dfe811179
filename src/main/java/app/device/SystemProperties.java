/*
 * Serves SdkInitializer's vendor detection; the platform class is resolved by name on every call,
 * so no compile-time reference to it is needed.
 */
package app.device;

public abstract class SystemProperties {
    // Reads a system property through reflection; returns "" when unavailable
    public static String getSystemProperty(String key, String defaultValue) {
        String value;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            // The static get ignores the invoke target, and a null return is also mapped to empty.
            value = (String) clazz.getMethod("get", String.class, String.class).invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            e.toString();
            value = null;
        }
        return value == null ? "" : value;
    }
}
