/*
 * Chooses a vendor-specific identifier provider and asks it for an identifier, skipping all of
 * this when getImei yields a non-empty value. Detection runs only while DeviceIdCache.provider is
 * null, reading Build fields and SystemProperties values. A missing or unsupported pick is
 * replaced by a fixed fallback chain, and the result is cached so later calls skip detection.
 * getExternalGuidFile stands apart and only locates a storage file.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.ads.AdEventAdapter;
import app.common.CooseaIdProvider;
import app.config.ConfigPrefs;
import app.connection.RetryCallback;
import app.connection.UiVersionIdProvider;
import app.deviceid.IdProvider;
import app.idbridge.IdBridgeProvider;
import app.idservice.IdServiceProvider;
import app.idsupport.IdSupportProvider;
import app.vendorid.HonorIdProvider;
import app.vendorid.HuaweiIdProvider;
import app.vendorid.OppoFallbackIdProvider;
import app.vendorid.OppoIdProvider;
import app.vendorid.VendorIdProvider;
import com.example.framework.manage.MyApplication;

import java.io.File;

public abstract class SdkInitializer {

    /**
     * Returns null on API 30 or newer, for a null application, without granted
     * WRITE_EXTERNAL_STORAGE, or when external storage is not mounted; otherwise a File under the
     * storage root whose existence is not checked.
     */
    public static File getExternalGuidFile(MyApplication application) {
        if (Build.VERSION.SDK_INT >= 30) {
            return null;
        }
        if (application == null || application.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || !"mounted".equals(Environment.getExternalStorageState())) {
            return null;
        }
        return new File(Environment.getExternalStorageDirectory(), "Android/.GUID_uuid");
    }

    /**
     * Each guard yields an empty string: API 29 or newer, a null context, or READ_PHONE_STATE not
     * granted.
     */
    public static String getImei(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        if (context == null) {
            return "";
        }
        if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            // A non-empty IMEI is returned; otherwise the MEID is returned as is, with no
            // emptiness check.
            TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
            String imei = manager.getImei();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
            return manager.getMeid();
        } catch (Exception e) {
            return "";
        } catch (Error e2) {
            return "";
        }
    }

    /**
     * Does nothing for a null application or when getImei returns a non-empty value; otherwise
     * resolves a provider and calls request on it with an AdEventAdapter built from the
     * application.
     */
    public static void initIdentifierProvider(MyApplication application) {
        if (application == null) {
            return;
        }
        if (!TextUtils.isEmpty(getImei(application))) {
            return;
        }
        AdEventAdapter callback = new AdEventAdapter(15, application);
        IdProvider provider = DeviceIdCache.provider;
        // The provider is chosen by device vendor once and then cached
        if (provider == null) {
            // Branches are tried in order and the first match wins: a device with manufacturer
            // SAMSUNG and brand XIAOMI takes the Xiaomi branch, because that test comes before the
            // Samsung one.
            String str = Build.MANUFACTURER;
            if (str.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("ZUK") || str.equalsIgnoreCase("MOTOLORA") || Build.BRAND.equalsIgnoreCase("MOTOLORA")) {
                DeviceIdCache.provider = new VendorIdProvider(application, 1);
            } else if (str.equalsIgnoreCase("MEIZU") || Build.BRAND.equalsIgnoreCase("MEIZU") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
                DeviceIdCache.provider = new IdSupportProvider(application, 3);
            } else if (str.equalsIgnoreCase("NUBIA") || Build.BRAND.equalsIgnoreCase("NUBIA")) {
                DeviceIdCache.provider = new IdServiceProvider(application, 3);
            } else if (str.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("REDMI") || !TextUtils.isEmpty(SystemProperties.getSystemProperty("ro.miui.ui.version.name", "")) || str.equalsIgnoreCase("BLACKSHARK") || Build.BRAND.equalsIgnoreCase("BLACKSHARK")) {
                DeviceIdCache.provider = new RetryCallback(application);
            } else if (str.equalsIgnoreCase("SAMSUNG") || Build.BRAND.equalsIgnoreCase("SAMSUNG")) {
                DeviceIdCache.provider = new IdBridgeProvider(application, 3);
            } else if (str.equalsIgnoreCase("VIVO") || Build.BRAND.equalsIgnoreCase("VIVO") || !TextUtils.isEmpty(SystemProperties.getSystemProperty("ro.vivo.os.version", ""))) {
                DeviceIdCache.provider = new IdServiceProvider(application, 4);
            } else if (str.equalsIgnoreCase("ASUS") || Build.BRAND.equalsIgnoreCase("ASUS")) {
                DeviceIdCache.provider = new VendorIdProvider(application, 0);
            } else {
                // An Honor-brand device whose provider reports no support falls through to the
                // Huawei test below, which also matches the HONOR brand and overwrites the cached
                // Honor provider.
                boolean honorSupported = false;
                if (Build.BRAND.equalsIgnoreCase("HONOR")) {
                    HonorIdProvider honorProvider = new HonorIdProvider(application);
                    DeviceIdCache.provider = honorProvider;
                    honorSupported = honorProvider.isSupported();
                }
                // The Honor provider is kept only when it reports support
                if (!honorSupported) {
                    if (str.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR") || !TextUtils.isEmpty(SystemProperties.getSystemProperty("ro.build.version.emui", ""))) {
                        DeviceIdCache.provider = new HuaweiIdProvider(application);
                    } else if (str.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("REALME") || !TextUtils.isEmpty(SystemProperties.getSystemProperty("ro.build.version.opporom", "")) || str.equalsIgnoreCase("ONEPLUS") || Build.BRAND.equalsIgnoreCase("ONEPLUS")) {
                        // The OPPO provider is cached, then replaced by the fallback when
                        // unsupported; the fallback's own support is checked only after the branch
                        // ends.
                        OppoIdProvider oppoProvider = new OppoIdProvider(application);
                        DeviceIdCache.provider = oppoProvider;
                        if (!oppoProvider.isSupported()) {
                            DeviceIdCache.provider = new OppoFallbackIdProvider(application);
                        }
                    } else {
                        // Coolpad presence is inferred from getPackageInfo not throwing; when it
                        // returns, IdSupportProvider is used and the property checks are skipped.
                        boolean coolpadInstalled = true;
                        try {
                            application.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                        } catch (Exception e) {
                            coolpadInstalled = false;
                            // Checked in order: PRIZE odm manufacturer, then a freeme label, then
                            // a uiversion property; if none matches the cache is set to null,
                            // which forces the generic fallback chain.
                            if (SystemProperties.getSystemProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                                DeviceIdCache.provider = new CooseaIdProvider(application, 20);
                            } else if (!TextUtils.isEmpty(SystemProperties.getSystemProperty("ro.build.freeme.label", ""))) {
                                DeviceIdCache.provider = new IdBridgeProvider(application, 1);
                            } else if (!TextUtils.isEmpty(SystemProperties.getSystemProperty("ro.build.uiversion", ""))) {
                                DeviceIdCache.provider = new UiVersionIdProvider(application);
                            } else {
                                DeviceIdCache.provider = null;
                            }
                        }
                        if (coolpadInstalled) {
                            DeviceIdCache.provider = new IdSupportProvider(application);
                        }
                    }
                }
            }
            // A null or unsupported pick is replaced by IdBridgeProvider(2), then
            // IdServiceProvider(2), then ConfigPrefs(6) with no support check; e.g. an unknown
            // vendor with no Coolpad package and no matching property ends with both probes
            // unsupported and ConfigPrefs(6) cached.
            IdProvider detected = DeviceIdCache.provider;
            if (detected != null && detected.isSupported()) {
                provider = DeviceIdCache.provider;
            } else {
                IdBridgeProvider bridgeProvider = new IdBridgeProvider(application, 2);
                provider = bridgeProvider;
                if (!bridgeProvider.isSupported()) {
                    IdServiceProvider serviceProvider = new IdServiceProvider(application, 2);
                    provider = serviceProvider;
                    if (!serviceProvider.isSupported()) {
                        provider = new ConfigPrefs(6);
                    }
                }
                // Caching the fallback means later calls skip detection and never retry the vendor
                // providers.
                DeviceIdCache.provider = provider;
            }
        }
        // A provider cached by an earlier call is requested without rechecking isSupported.
        provider.request(callback);
    }
}
