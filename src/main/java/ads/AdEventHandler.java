/*
 * Routes callbacks from many unrelated interfaces through one class, where `kind` picks the branch
 * a method takes and `target` holds the object that method acts on. Each method casts `target` to
 * the type it needs, so a handler must be built with the target that matches the callbacks it will
 * receive; a mismatch fails with ClassCastException at call time. Ad SDK events become SparseArray
 * messages keyed by fixed integers and are handed to an event, load or init callback found on the
 * target ad object. Other methods pass work to a Gson tree adapter, Glide loaders and fetchers, a
 * Dialog, a binder id reader, a Play services install call, an OkHttp startup check, activity
 * navigation and a scroll-offset helper.
 */
package ads;

import binder.BaseProxy;
import binder.ParcelHelper;

import bridge.EventSink;

import connection.BaseClient;
import app.connection.RetryCallback;

import context.ContextHolder;

import errors.IdentifierException;

import deviceid.BinderIdReader;
import deviceid.IdServiceReader;

import gdt.AdErrorInfo;
import gdt.InterstitialAd;
import gdt.NativeAd;
import gdt.NativeVideoAd;
import gdt.RewardVideoAd;
import gdt.RewardVideoLoader;

import http.UrlLoader;

import inject.Factory;

import install.ApiCaller;
import install.InstallClient;
import install.InstallService;
import install.StatusCallback;

import json.TreeAdapter;

import linkage.ScrollOffsetSource;

import loader.AssetLoader;
import loader.Loader;
import loader.UriLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import logging.AdLog;
import logging.LogHelper;

import ads.task.AppDownloadAd;
import mediation.NativeAdBridge;

import persistence.EventsDatabaseHelper;

import app.select.OnIndexChangedListener;
import app.select.TypedItem;

import app.startup.NestedNetworkErrorDialogTask;
import app.startup.UpgradeFailureDialogTask;

import app.dispatch.FragmentHolder;

import app.tasks.TaskCompletionSource;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bumptech.glide.util.LruCache;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.example.framework.MainActivity;
import com.example.framework.history.WrongActivity;
import com.example.framework.home.result.AliResultActivity;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xuexiang.xui.widget.imageview.preview.ui.BasePhotoFragment;
import com.xuexiang.xui.widget.layout.linkage.view.LinkageWebView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A single class serves every interface listed, so one instance is only usable through the methods
 * whose cast of `target` matches what it was constructed with.
 */
public final class AdEventHandler implements RemoteCall, NativeADEventListener, GDTAppDialogClickListener,
        UnifiedInterstitialMediaListener, NativeADMediaListener, RewardVideoADListener, OnIndexChangedListener,
        JsonSerializationContext, JsonDeserializationContext, Callback, BinderIdReader, LoaderFactory,
        AssetFetcherFactory, LocalUriFetcherFactory, ScrollOffsetSource, DataRewinder, EventSink, Factory, View.OnClickListener {

    /**
     * Selects the switch branch in methods that vary by kind; kinds seen in this class include 2,
     * 3, 6, 18, 20, 21 and 26, and any unmatched kind takes the default branch.
     */
    public final int kind;

    /**
     * Public and non-final, so it can be assigned after construction; dismissDialog sets it to
     * null once the dialog is dismissed.
     */
    public Object target;

    /**
     * Binds a kind to an explicit target; this is the form every callback-forwarding kind needs,
     * since they read fields straight off `target`.
     */
    public AdEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 构造函数
     */
    public AdEventHandler(int kind) {
        // Kind 21 nests a kind-19 handler, kind 26 holds a list, and every other kind gets an
        // LruCache of 500.
        this.kind = kind;
        switch (kind) {
            case 21: {
                // The nested handler has kind 19, which is neither 21 nor 26, so its own target
                // becomes a 500-entry LruCache; build on a kind-21 handler then takes its default
                // branch and hands this nested handler to UrlLoader.
                this.target = new AdEventHandler(19);
                break;
            }
            case 26: {
                this.target = new ArrayList<>();
                break;
            }
            default: {
                this.target = new LruCache(500L);
                break;
            }
        }
    }


    /**
     * 构造函数
     */
    public AdEventHandler(int kind, boolean unused) {
        // The flag is ignored and `target` stays null, so any method that reads a field of
        // `target` throws until it is assigned.
        this.kind = kind;
    }

    /**
     * 构造函数
     */
    public AdEventHandler(ApiCaller unused, ApiFeatureRequest target) {
        // Kind 2 pairs with accept, which writes this request into the parcel sent to the install
        // service.
        kind = 2;
        this.target = target;
    }

    /**
     * Kind 0; `target` becomes a HashMap filled from the holders' callbacks, and an empty set
     * leaves it empty.
     */
    public AdEventHandler(Set<Holder> holders) {
        kind = 0;
        target = new HashMap<>();
        for (final Holder holder : holders) {
            ((HashMap) target).put(CallbackKey.class, holder.callback);
        }
    }

    /**
     * Passes the declared type through, so Gson serializes with the generic type given rather than
     * the runtime class of `src`.
     */
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc) {
        return ((TreeAdapter) target).gson.toJsonTree(src, typeOfSrc);
    }

    @Override
    public JsonElement serialize(Object src) {
        // Without a type argument Gson uses the runtime class of `src`.
        return ((TreeAdapter) target).gson.toJsonTree(src);
    }

    /** Rewinds the held buffer to its start and returns it. */
    @Override
    public Object rewindAndGet() {
        // The cast to Buffer below calls the base-class position method, which stays linkable on
        // runtimes where ByteBuffer lacks its own covariant override; only position resets, so the
        // limit is kept and the same bytes are read again.
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT) {
        // Delegates to the same Gson instance used for serialization, so both directions share its
        // registered adapters.
        return ((TreeAdapter) target).gson.fromJson(json, typeOfT);
    }

    /**
     * Dismisses and clears only when a dialog is showing; a second call finds null and does
     * nothing, while a dialog that is not showing stays referenced.
     */
    public void dismissDialog() {
        if ((target != null) && ((Dialog) target).isShowing()) {
            ((Dialog) target).dismiss();
            target = null;
        }
    }

    private void onAdVideoFailed(AdError adError) {
    }

    private void onAdStageP() {
    }

    private void onAdStageQ() {
    }

    private void onAdStageR() {
    }

    private void onAdStageM() {
    }

    private void onAdStageN() {
    }

    private void onAdStageU() {
    }

    private void onAdStageS() {
    }

    private void onAdStageT() {
    }

    @Override
    public void onADError(AdError adError) {
    }

    /**
     * Kind 6 reports to an InterstitialAd and every other kind to a NativeVideoAd; both send the
     * same three-entry message carrying the error wrapped in AdErrorInfo, and nothing is sent when
     * the event callback is null.
     */
    @Override
    public void onVideoError(AdError adError) {
        switch (kind) {
            case 6: {
                AdLog.log("onVideoError adError = " + adError);
                InterstitialAd interstitialAd = (InterstitialAd) target;
                if (interstitialAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorInfo(adError));
                    interstitialAd.eventCallback.apply(sparseArray);
                }
                break;
            }
            default: {
                AdLog.log("onVideoError adError = " + adError);
                NativeVideoAd nativeVideoAd = (NativeVideoAd) target;
                if (nativeVideoAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorInfo(adError));
                    nativeVideoAd.eventCallback.apply(sparseArray);
                }
                break;
            }
        }
    }

    private void onAdFailed(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward map is forwarded unchanged under key 50010; the message is dropped if the
        // loader has no reward ad yet or the ad has no event callback.
        LogHelper.print("adn onReward map = ", map);
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            rewardAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoComplete() {
        // Kind 6 targets an InterstitialAd; all other kinds expect a RewardVideoLoader and report
        // through its current reward ad, with both null checks guarding the send.
        switch (kind) {
            case 6: {
                AdLog.log("onVideoComplete");
                InterstitialAd interstitialAd = (InterstitialAd) target;
                if (interstitialAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.bytedance.msdk.core.cn.b.n(60005, sparseArray, -99999987, -99999985, Void.class);
                    interstitialAd.eventCallback.apply(sparseArray);
                }
                break;
            }
            default: {
                AdLog.log("adn onVideoComplete");
                RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
                if (rewardAd != null && rewardAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.bytedance.msdk.core.cn.b.n(60005, sparseArray, -99999987, -99999985, Void.class);
                    rewardAd.eventCallback.apply(sparseArray);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoClicked() {
        // Click handling is left to the NativeVideoAd's notifyClicked rather than built into a
        // message here.
        AdLog.log("onVideoCompleted");
        ((NativeVideoAd) target).notifyClicked();
    }

    @Override
    public void onButtonClick(int type) {
        // The message goes to the init callback of the ad's MediationInitConfig, with the button
        // type under key 8095; a missing config or callback skips it.
        AppDownloadAd appDownloadAd = (AppDownloadAd) target;
        MediationInitConfig initConfig = appDownloadAd.initConfig;
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.bytedance.msdk.core.cn.b.n(8212, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8095, type);
            appDownloadAd.initConfig.getInitCallback().apply(sparseArray);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The target chain is FragmentHolder, then its RetryCallback payload, then that callback's
        // WelcomeLogoActivity; OkHttp delivers async callbacks off the main thread, so the dialog
        // task is posted to the activity's main handler.
        final WelcomeLogoActivity ui = (WelcomeLogoActivity) ((RetryCallback) ((FragmentHolder) target).payload).activity;
        ui.mainHandler.post(new NestedNetworkErrorDialogTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Success is read before close, because close releases the response body and connection
        // and the response is not touched afterwards.
        final boolean successful = response.isSuccessful();
        response.close();
        final RetryCallback callback = (RetryCallback) ((FragmentHolder) target).payload;
        if (successful) {
            MyApplication.networkReady = true;
            final String key;
            final String value;
            // An empty IMEI makes the report fall back to OAID; for example imei "" and oaid "x1"
            // report ("oaid", "x1"), while imei "123" reports ("imei", "123").
            if (((String) callback.imei).isEmpty()) {
                key = "oaid";
                value = (String) callback.oaid;
            } else {
                key = "imei";
                value = (String) callback.imei;
            }
            ((WelcomeLogoActivity) callback.activity).reportEvent(key, value);
        } else {
            ((WelcomeLogoActivity) callback.activity).mainHandler.post(new UpgradeFailureDialogTask(this));
        }
    }

    @Override
    public void onIndexChanged(int i) {
        // The index must be valid for the adapter's item list; the item's type is stored in the
        // static MainActivity.mode before the result activity starts, with typeId passed as the
        // "ChooseId" extra.
        WrongActivity activity = (WrongActivity) target;
        TypedItem typedItem = (TypedItem) activity.adapter.items.get(i);
        Intent intent = new Intent(activity, AliResultActivity.class);
        MainActivity.mode = typedItem.getType();
        intent.putExtra("ChooseId", typedItem.typeId);
        activity.startActivity(intent);
    }

    /** Kind 13: the subject dialog's 其他 button. */
    @Override
    public void onClick(View view) {
        ((AliResultActivity) target).fileUnder("其他");
    }

    @Override
    public void onADClose() {
        AdLog.log("adn onADClose");
        // Reward video event callbacks all follow this pattern: read the loader's current reward
        // ad and send a message only if both the ad and its event callback exist.
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60006, sparseArray, -99999987, -99999985, Void.class);
            rewardAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoStart() {
        // Kind 6 ignores video start; other kinds expect a NativeVideoAd target.
        switch (kind) {
            case 6: {
                break;
            }
            default: {
                AdLog.log("onVideoStart");
                NativeVideoAd nativeVideoAd = (NativeVideoAd) target;
                if (nativeVideoAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.bytedance.msdk.core.cn.b.n(60018, sparseArray, -99999987, -99999985, Void.class);
                    nativeVideoAd.eventCallback.apply(sparseArray);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoResume() {
        AdLog.log("onVideoResume");
        // Sent only for NativeVideoAd targets; unlike start and pause there is no kind check, so a
        // kind-6 handler would fail the cast here.
        NativeVideoAd nativeVideoAd = (NativeVideoAd) target;
        if (nativeVideoAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60020, sparseArray, -99999987, -99999985, Void.class);
            nativeVideoAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoCompleted() {
        AdLog.log("onVideoCompleted");
        // Uses the same message code as onVideoComplete's branches but goes to a NativeVideoAd
        // target.
        NativeVideoAd nativeVideoAd = (NativeVideoAd) target;
        if (nativeVideoAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60005, sparseArray, -99999987, -99999985, Void.class);
            nativeVideoAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onVideoPause() {
        // Kind 6 ignores pause, matching onVideoStart; other kinds report to the NativeVideoAd's
        // event callback.
        switch (kind) {
            case 6: {
                break;
            }
            default: {
                AdLog.log("onVideoPause");
                NativeVideoAd nativeVideoAd = (NativeVideoAd) target;
                if (nativeVideoAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.bytedance.msdk.core.cn.b.n(60019, sparseArray, -99999987, -99999985, Void.class);
                    nativeVideoAd.eventCallback.apply(sparseArray);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoReady(long j) {
    }

    @Override
    public void onADClicked() {
        // Kind 3 forwards to the mediation bridge's mGMAd callback; other kinds leave the click to
        // NativeAd.notifyClicked.
        switch (kind) {
            case 3: {
                MediationBaseAdBridge mediationBaseAdBridge = (NativeAdBridge) target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.core.cn.b.n(1009, sparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(sparseArray);
                }
                break;
            }
            default: {
                AdLog.log("onADClicked");
                ((NativeAd) target).notifyClicked();
                break;
            }
        }
    }

    @Override
    public void onADExposed() {
        // Kind 3 reports exposure to the bridge's mGMAd; other kinds send a different code to the
        // NativeAd's own event callback.
        switch (kind) {
            case 3: {
                MediationBaseAdBridge mediationBaseAdBridge = (NativeAdBridge) target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.bytedance.msdk.core.cn.b.n(1008, sparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(sparseArray);
                }
                break;
            }
            default: {
                AdLog.log("onADExposed");
                NativeAd nativeAd = (NativeAd) target;
                if (nativeAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.bytedance.msdk.core.cn.b.n(60009, sparseArray, -99999987, -99999985, Void.class);
                    nativeAd.eventCallback.apply(sparseArray);
                }
                break;
            }
        }
    }

    @Override
    public void onADShow() {
        AdLog.log("adn onADShow");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60002, sparseArray, -99999987, -99999985, Void.class);
            rewardAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onADLoad() {
        AdLog.log("adn onADLoad");
        // markLoaded runs before the callback so the loader's state is already updated when the
        // callback reads it; if there is no load callback neither step happens.
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.loadCallback != null) {
            loader.markLoaded();
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            // Load messages put null in the second slot where event messages use Void.class, and
            // carry the reward ad itself under key 50005.
            sparseArray.put(50005, loader.rewardAd);
            loader.loadCallback.apply(sparseArray);
        }
    }

    @Override
    public void onADClick() {
        AdLog.log("adn onADClick");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60004, sparseArray, -99999987, -99999985, Void.class);
            rewardAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoCached() {
        AdLog.log("adn onVideoCached");
        // Same shape as onADLoad with a different code, so both the load and the cache event mark
        // the loader loaded and deliver the reward ad.
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.loadCallback != null) {
            loader.markLoaded();
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60003);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, loader.rewardAd);
            loader.loadCallback.apply(sparseArray);
        }
    }

    @Override
    public String queryService(IBinder service) throws RemoteException {
        // Only RemoteException and IdentifierException propagate unchanged; any other failure is
        // wrapped in IdentifierException, so callers can rely on just those two types.
        try {
            // The reader decides how the id is obtained from the bound service binder.
            return ((IdServiceReader) target).readId(service);
        } catch (Exception e) {
            if (e instanceof IdentifierException) {
                // Rethrown as is so callers do not see it wrapped twice.
                throw e;
            }
            if (!(e instanceof RemoteException)) {
                throw new IdentifierException(e);
            }
            throw e;
        }
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // Kind 18 needs an AssetManager target and kind 20 relies on build(Uri), which needs a
        // ContentResolver target; any other kind needs an AdEventHandler target, such as the
        // nested one kind 21 creates; the registry argument is not used.
        switch (kind) {
            case 18: {
                return new AssetLoader((AssetManager) target, this);
            }
            case 20: {
                return new UriLoader(this);
            }
            default: {
                return new UrlLoader((AdEventHandler) target);
            }
        }
    }

    /**
     * Hides the loading view, then scales the background opacity with alpha; values outside 0 to
     * 255 are clamped, so 300 gives opaque black 0xFF000000 and -5 gives fully transparent 0.
     */
    public void setPhotoAlpha(int alpha) {
        BasePhotoFragment basePhotoFragment = (BasePhotoFragment) target;
        basePhotoFragment.loadingView.setVisibility(View.GONE);
        // The clamped alpha is shifted into the top byte, giving a black background whose opacity
        // follows alpha; for example alpha = 128 gives 0x80000000.
        basePhotoFragment.rootView.setBackgroundColor(Math.min(255, Math.max(0, (int) ((((float) alpha) / 255.0f) * 255.0f))) << 24);
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onError(AdError adError) {
        AdLog.log("adnOnError adError = " + adError);
        // A failed load goes to the load callback with the error under key 50006 and, unlike the
        // success paths, does not mark the loader loaded.
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.loadCallback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorInfo(adError));
            loader.loadCallback.apply(sparseArray);
        }
    }

    @Override
    public int getScrollOffsetX() {
        // Delegates to a static helper on LinkageWebView, so the target must be that view.
        return LinkageWebView.horizontalScrollOffset((LinkageWebView) target);
    }

    @Override
    public DataFetcher build(Uri value) {
        // Used by kind 20's UriLoader; the fetcher opens the Uri through the ContentResolver held
        // in `target`.
        return new StreamLocalUriFetcher((ContentResolver) target, value);
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        // Ignores `target` and uses the AssetManager it is given; AssetLoader from kind 18 calls
        // back into this factory.
        return new ParcelFileDescriptorAssetPathFetcher(assetManager, str);
    }

    @Override
    public void accept(Object client, Object completionSource) {
        BaseClient baseClient = (InstallClient) client;
        // Wrapping the completion source lets the service's status reply complete the caller's
        // task.
        StatusCallback statusCallback = new StatusCallback((TaskCompletionSource) completionSource);
        BaseProxy proxy = (InstallService) baseClient.getService();
        Parcelable apiFeatureRequest = (ApiFeatureRequest) target;
        Parcel data = Parcel.obtain();
        // The write order must match what the remote service reads: interface token, callback
        // binder, a 1 marking a present parcelable followed by its fields, then a null binder, and
        // finally transaction code 2.
        data.writeInterfaceToken(proxy.descriptor);
        ParcelHelper.writeCallback(data, statusCallback);
        data.writeInt(1);
        apiFeatureRequest.writeToParcel(data, 0);
        data.writeStrongBinder(null);
        proxy.transact(data, 2);
    }

    @Override
    public Object get() {
        // Builds a new helper on every call for the events database at schema version 4; wrapping
        // this factory with ScopedProvider.of caches the first helper and reuses it.
        Context context = ((ContextHolder) target).context;
        return new EventsDatabaseHelper(context, "com.google.android.datatransport.events", 4);
    }

    @Override
    public int getScrollOffsetY() {
        // Vertical counterpart of getScrollOffsetX, read through the same LinkageWebView target.
        return LinkageWebView.verticalScrollOffset((LinkageWebView) target);
    }
}
