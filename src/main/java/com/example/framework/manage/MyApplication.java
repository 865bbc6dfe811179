package com.example.framework.manage;

import android.app.Application;
import android.content.pm.PackageManager;

import app.config.ConfigPrefs;
import app.device.SdkInitializer;
import app.sdk.SdkHolder;
import app.toast.ActivityLifecycleTracker;

import com.example.framework.R;

import common.ApiClient;
import common.AppData;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App state shared by every screen: the server's mode and app ids, the URLs of the app's server
 * (built from the string resource server_url), and the counters the screens keep.
 */
public class MyApplication extends Application {
    /** The server's advertModel: 0 full ads, 1 light ads, 2 no ads, -1 unsupported. */
    public static int advertMode = 0;
    public static String appId = "";
    public static String appName = "";
    public static String appVersion = "";
    /** The device id the requests send. */
    public static String deviceId = "";
    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    public static String serverUrl;
    public static String advertConfigUrl;
    public static String riskConfigUrl;
    public static String dualCheckUrl;
    public static String abnormalAppUserUrl;
    public static String setAppAgreementUrl;
    public static String publicIpUrl;
    public static String privacyPolicyUrl;
    public static String userAgreementUrl;
    public static ConfigPrefs configHelper;
    /** Started screens of the app plus open pickers; BaseActivity treats 0 as the app in the background. */
    public static int startedCount = 0;
    public static boolean adsInitialized;
    public static boolean debugMode;
    public static boolean networkReady;

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigPrefs.prefs = getSharedPreferences("config", MODE_PRIVATE);
        configHelper = new ConfigPrefs(0);
        AppData.load();
        serverUrl = getString(R.string.server_url);
        advertConfigUrl = serverUrl + "/api/advertConfig";
        riskConfigUrl = serverUrl + "/api/riskConfig";
        dualCheckUrl = serverUrl + "/api/dualCheck";
        abnormalAppUserUrl = serverUrl + "/api/abnormalAppUser";
        setAppAgreementUrl = serverUrl + "/api/setAppAgreement";
        publicIpUrl = serverUrl + "/api/ip";
        privacyPolicyUrl = serverUrl + "/privacy_policy";
        userAgreementUrl = serverUrl + "/user_agreement";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        ApiClient.shared = new ApiClient();
        ApiClient.shared.init();
        SdkHolder.app = this;
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        // The device id is looked up only once the privacy terms are accepted.
        if (ConfigPrefs.prefs.getBoolean("isAgree", false)) {
            SdkInitializer.initIdentifierProvider(this);
        }
    }

    /** Blocking; the caller's public IP as the server sees it, "" on any error. */
    public static String fetchPublicIp() {
        try (Response response = ApiClient.shared.client.newCall(new Request.Builder().url(publicIpUrl).build()).execute()) {
            return response.isSuccessful() ? response.body().string().trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
