/*
 * Splash screen that first requires privacy consent, read from the "isAgree" preference or taken
 * from a dialog, then starts the ad SDK and shows a splash ad while splashSession drives a
 * progress timer. Ad mode 2 skips the SDK, and mode 0 also preloads an open ad. launchMain stops
 * the timer, opens MainActivity and finishes this screen. Delayed work, such as the StartupTask
 * fallback and readiness poll and messages 3 and 4 handled by SplashMessageHandler, goes through
 * welcomeHandler and mainHandler, and onDestroy clears both. The report methods post hand-built
 * JSON bodies through the shared ApiClient.
 */
package com.example.framework.ui;

import callback.ResponseCallback;

import app.connection.RetryCallback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.example.framework.MainActivity;
import com.example.framework.R;
import com.example.framework.manage.MyApplication;

import common.AdBannerHelper;
import common.AdCustomController;
import common.ApiClient;
import common.SdkStartCallback;

import app.ads.AdBridgeAdapter;

import app.startup.FallbackSplashShowListener;
import app.startup.LoadingDialog;
import app.startup.PrivacyClickListener;
import app.startup.PrivacyDialog;
import app.startup.ProgressTicker;
import app.startup.ProgressTimer;
import app.startup.SplashLoadListener;
import app.startup.SplashInsetsListener;
import app.startup.SplashMessageHandler;
import app.startup.SplashShowListener;
import app.startup.StartupTask;

import app.config.ConfigPrefs;
import app.util.StringAppends;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class WelcomeLogoActivity extends AppCompatActivity {
    /**
     * These static values outlive the activity and feed the JSON bodies built by the report
     * methods.
     */
    public static int statusBarHeight = 0;
    public static String appUuid = "";
    public static String oaid = "";
    public static String clientIp = null;
    public static String packageName = null;
    public static String publicIp = "";
    public AdSlot adSlot;
    public TTAdNative adsManager;
    public TTAdNative backupAdNative;
    public FallbackSplashShowListener backupShowListener;
    public CSJSplashAd backupSplashAd;
    public AdSlot backupSplashSlot;
    public StartupTask fetchDelayTask;
    public FrameLayout flAdContainer;
    public Handler mainHandler;
    public String marketPackage = "";
    public Thread networkThread;
    public SplashShowListener openAdStatusListener;
    public AdSlot openAdSlot;
    /**
     * Read by scheduleLaunch: in mode 1, false means launch at once and true means go through the
     * handler messages.
     */
    public boolean pendingLaunch = false;
    public ProgressBar progressBar;
    public ProgressTimer splashSession;
    public CSJSplashAd splashAd;
    public TextView statusText;
    /**
     * StartupTasks and messages 3 and 4 all run through this one handler, so onDestroy can cancel
     * them in one call.
     */
    public final Handler welcomeHandler = new Handler(new SplashMessageHandler(this));
    public static boolean agreed;

    public boolean loadInProgress = false;
    public boolean adFinished = false;

    public int vpnStatus = 0;
    public int progress = 0;

    /**
     * Ad mode 2, or mode 1 with no pending launch, opens the main screen at once; other cases
     * queue messages 3 and 4 for welcomeHandler.
     */
    public static void scheduleLaunch(WelcomeLogoActivity welcomeLogoActivity) {
        int mode = MyApplication.advertMode;
        if ((mode == 1 && !welcomeLogoActivity.pendingLaunch) || mode == 2) {
            welcomeLogoActivity.launchMain();
            return;
        }
        Handler handler = welcomeLogoActivity.welcomeHandler;
        handler.obtainMessage(3).sendToTarget();
        Message message = new Message();
        message.what = 4;
        // Both messages carry the current time, and message 4 is queued after message 3, so
        // message 3 is handled first.
        handler.sendMessageDelayed(message, 0);
    }

    public final void initAdSdk() {
        // Ad mode 2 never initialises the ad SDK, so the progress timer is advanced without
        // any ad load.
        if (MyApplication.advertMode == 2) {
            // Skip the ad SDK and drive the progress timer directly.
            ProgressTimer progressTimer = this.splashSession;
            ProgressTicker ticker = new ProgressTicker(progressTimer, 1);
            progressTimer.progressTask = ticker;
            progressTimer.handler.post(ticker);
            return;
        }
        // Mediation is switched on with an empty mediation config, debug logging off,
        // single-process mode, and AdCustomController passed as the custom controller.
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId(MyApplication.appId)
                .setMediationConfig(new MediationConfig.Builder().build())
                .appName(MyApplication.appName)
                .useMediation(true)
                .debug(false)
                .themeStatus(0)
                .supportMultiProcess(false)
                .customController(new AdCustomController())
                .build());
        TTAdSdk.start(new SdkStartCallback());
        // If the SDK is ready right after start, the ad loads at once; otherwise a 10-second
        // StartupTask is armed first and readiness is checked again.
        if (TTAdSdk.isSdkReady()) {
            loadSplashAd();
        } else {
            StartupTask startupTask = new StartupTask(this, 0);
            this.fetchDelayTask = startupTask;
            this.welcomeHandler.postDelayed(startupTask, 10000L);
            if (TTAdSdk.isSdkReady()) {
                // The SDK became ready during the second check, so the 10-second task is cancelled
                // before the load begins.
                this.welcomeHandler.removeCallbacks(this.fetchDelayTask);
                loadSplashAd();
            } else {
                // Still not ready, so StartupTask(1) runs after 500 ms.
                this.welcomeHandler.postDelayed(new StartupTask(this, 1), 500L);
            }
        }
    }

    /**
     * 加载广告
     */
    public final void loadSplashAd() {
        // The progress timer runs while the ad loads, so the screen shows progress even when the
        // load is slow or fails.
        this.splashSession.start();
        // The requested image size is the full screen in pixels, and the mediation extra asks for
        // detailed load errors from the ad networks.
        this.adSlot = new AdSlot.Builder()
                .setCodeId(AdBannerHelper.splashSlotId)
                .setImageAcceptedSize(getApplicationContext().getResources().getDisplayMetrics().widthPixels, getApplicationContext().getResources().getDisplayMetrics().heightPixels)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                                .build())

                .build();
        // The open-ad preload runs only for ad mode 0.
        if (MyApplication.advertMode == 0) {
            this.openAdSlot = new AdSlot.Builder().build();
            ArrayList<String> slotIds = new ArrayList<>();
            slotIds.add("103498100");
            // A preload request for the single slot id in the list; the numbers are passed as
            // given to the SDK constructor and preload call.
            MediationPreloadRequestInfo openAdPreloader = new MediationPreloadRequestInfo(7, this.openAdSlot, slotIds);
            ArrayList<IMediationPreloadRequestInfo> preloadRequests = new ArrayList<>();
            preloadRequests.add(openAdPreloader);
            TTAdSdk.getMediationManager().preload(this, preloadRequests, 2, 2);
        }
        this.adsManager = TTAdSdk.getAdManager().createAdNative(this);
        SplashLoadListener loadListener = new SplashLoadListener(this);
        // Created before the load starts, so it already exists when any load callback runs.
        this.openAdStatusListener = new SplashShowListener(this);
        // The last argument is the load timeout in milliseconds, so SplashLoadListener is called
        // within 5 seconds at most.
        this.adsManager.loadSplashAd(this.adSlot, loadListener, 5000);
    }

    public final void launchMain() {
        ProgressTimer progressTimer = this.splashSession;
        // Stop is only called while the timer runs, so calling launchMain after the timer has
        // ended does not stop it twice.
        if (progressTimer.running) {
            progressTimer.stop();
        }
        startActivity(new Intent(this, MainActivity.class));
        // The splash leaves the back stack, so back from the main screen leaves the app.
        finish();
    }

    /**
     * 用于上报数据
     */
    public final void reportEvent(String key, String value) {
        this.marketPackage = "com.xiaomi.market";
        // The IP is fetched when it is null and fetched again when the stored value is empty.
        if (clientIp == null) {
            clientIp = MyApplication.fetchPublicIp();
        }
        if (clientIp.isEmpty()) {
            clientIp = MyApplication.fetchPublicIp();
        }
        // With no client, nothing is sent and nothing is retried, unlike reportEventWithRetry.
        if (!ApiClient.shared.hasNoClient()) {
            // Produces
            // {"appName":pkg,"code":"37000","deviceId":..,"ip":..,"vpn":n,key:value,...,"version":appVersion},
            // with vpn as a bare number and key used as the field name.
            StringBuilder builder = new StringBuilder("{\"appName\":\"");
            builder.append(packageName);
            builder.append("\",\"code\":\"37000\",\"deviceId\":\"");
            builder.append(MyApplication.deviceId);
            builder.append("\",\"ip\":\"");
            builder.append(clientIp);
            builder.append("\",\"vpn\":");
            builder.append(this.vpnStatus);
            builder.append(",\"");
            builder.append(key);
            builder.append("\":\"");
            builder.append(value);
            builder.append("\",\"pushlishSource\":\"xiaomi\",\"version\":\"");
            RequestBody body = RequestBody.create(StringAppends.appendAndBuild(builder, MyApplication.appVersion, "\"}"), MyApplication.jsonMediaType);
            ApiClient.shared.post(body, MyApplication.advertConfigUrl, new AdBridgeAdapter(15, this));
        }
    }

    public final void reportEventWithRetry(String key, String value) {
        // With no client, a new shared ApiClient is created and initialised, and the method calls
        // itself to send through it.
        if (!ApiClient.shared.hasNoClient()) {
            StringBuilder builder = new StringBuilder("{\"code\":\"37000\",\"version\":\"");
            builder.append(MyApplication.appVersion);
            builder.append("\",\"pushlishSource\":\"xiaomi\",\"appName\":\"");
            RequestBody body = RequestBody.create(StringAppends.appendAndBuild(builder, packageName, "\"}"), MyApplication.jsonMediaType);
            // Key and value are not in this body; they are handed to RetryCallback along with this
            // activity.
            ApiClient.shared.post(body, MyApplication.riskConfigUrl, new RetryCallback(7, this, key, value));
            return;
        }
        ApiClient.shared = new ApiClient();
        ApiClient.shared.init();
        reportEventWithRetry(key, value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        // Edge-to-edge drawing puts content under the system bars, so the insets listener on the
        // root view takes care of the padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.splash_root), new SplashInsetsListener(16));
        this.statusText = findViewById(R.id.active_section);
        // Stored statically so the report methods can put it in their bodies.
        packageName = getApplicationContext().getPackageName();
        // The thread is created here but not started in this method.
        this.networkThread = new Thread(new StartupTask(this, 4));
        // The getClass() call throws if configHelper is null, so that case fails here before the
        // preference is read.
        MyApplication.configHelper.getClass();
        // Consent was already given, so the dialog is skipped and StartupTask(5) is posted;
        // mainHandler is kept so onDestroy can cancel it.
        if (ConfigPrefs.prefs.getBoolean("isAgree", false)) {
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.mainHandler.post(new StartupTask(this, 5));
            return;
        }
        final PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setContentView(R.layout.activity_privacy_policy);
        Window window = privacyDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible around
            // the dialog.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView titleText = privacyDialog.findViewById(R.id.dialog_txt);
        TextView contentText = privacyDialog.findViewById(R.id.dialog_content_txt);
        // Assigned first because the click listener below is set on privacyDialog.agreementText.
        privacyDialog.agreementText = contentText;
        TextView exitText = privacyDialog.findViewById(R.id.exist_txt);
        TextView agreeText = privacyDialog.findViewById(R.id.agree_and_continue);
        // Needed for the links in the HTML text set below to react to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyDialog.agreementText.setOnClickListener(new PrivacyClickListener(privacyDialog, this));
        privacyDialog.show();
        titleText.setText("欢迎使用" + getString(R.string.app_name));
        contentText.setText(Html.fromHtml("我们非常注重您的个人信息保护。关于个人信息收集和使用的详细信息，在使用应用前，请您认真查阅<a href='privacy_policy'>《隐私政策》</a>和<a href='user_agreement'>《用户协议》</a>，您同意并接受全部条款后再使用我们的服务。", Html.FROM_HTML_MODE_LEGACY));
        // The exit button gets PrivacyClickListener mode 2 and the agree button gets mode 1.
        exitText.setOnClickListener(new PrivacyClickListener(this, privacyDialog, 2));
        agreeText.setOnClickListener(new PrivacyClickListener(this, privacyDialog, 1));
        exitText.setText("不同意并退出");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // LoadingDialog is obtained through getInstance and dismissed only while showing.
        if (LoadingDialog.getInstance(this).isShowing()) {
            LoadingDialog.getInstance(this).dismiss();
        }
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The fallback, the readiness poll and the launch messages go with the activity.
        this.welcomeHandler.removeCallbacksAndMessages(null);
        CSJSplashAd splashAd = this.splashAd;
        // Both the splash ad's mediation manager and the timer are released only when a splash ad
        // with a mediation manager exists.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            this.splashAd.getMediationManager().destroy();
            ProgressTimer progressTimer = this.splashSession;
            if (progressTimer.running) {
                progressTimer.stop();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For this request code, initAdSdk runs once the user has answered, whatever the grant
        // results are.
        if (requestCode == 10086) {
            int length = grantResults.length;
            for (int index = 0; index < length && grantResults[index] == PackageManager.PERMISSION_GRANTED; index++) {
            }
            initAdSdk();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // For ad mode 0, a return to this screen restarts it as a new instance and finishes
        // the old one.
        if (MyApplication.advertMode == 0) {
            Intent intent = new Intent(this, WelcomeLogoActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public static void reportLaunchFailure(String reason) {
        // Sends deviceId, oaid, reason and uuid only when a client exists; otherwise the failure
        // is not reported and nothing is retried.
        if (!ApiClient.shared.hasNoClient()) {
            StringBuilder builder = new StringBuilder("{\"deviceId\":\"");
            builder.append(MyApplication.deviceId);
            builder.append("\",\"oaid\":\"");
            StringAppends.appendAll(builder, oaid, "\",\"reason\":\"", reason, "\",\"uuid\":\"");
            RequestBody body = RequestBody.create(StringAppends.appendAndBuild(builder, appUuid, "\"}"), MyApplication.jsonMediaType);
            ApiClient.shared.post(body, MyApplication.abnormalAppUserUrl, new ResponseCallback(6));
        }
    }
}
