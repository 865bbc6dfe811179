/*
 * Acts as one multi-purpose adapter. The type fixed at construction decides the role of an
 * instance, and target holds the object that role works on. Each method casts target to the class
 * it expects. The ad SDK callbacks for banner, native, feed and reward ads put codes and results
 * into a SparseArray and pass it to a loader's or ad's callback. Other roles read bytes from a
 * ByteBuffer, pool entries in an ArrayDeque, build Glide fetchers and loaders, call a no-arg
 * constructor and resolve a device id, so calling a method whose cast does not match target throws
 * ClassCastException.
 */
package app.ads;

import ads.task.AdTask;
import ads.task.MediaTask;

import gdt.GdtBannerAd;
import gdt.GdtBannerLoader;
import gdt.GdtError;
import gdt.GdtFeedAd;
import gdt.GdtNativeAd;
import gdt.GdtNativeLoader;
import gdt.GdtRewardAd;

import app.device.SdkInitializer;
import sdk.SdkLog;

import helper.ContextHelper;

import callback.ResultCallback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.example.framework.home.result.AliResultActivity;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;
import com.google.gson.internal.ObjectConstructor;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;

import device.DeviceIdListener;

import errors.IdentifierException;

import event.EventForwarder;

import logging.LogHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import loader.AssetLoader;
import loader.UnitModelLoader;
import loader.UriLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;

import header.ByteReader;
import header.EndOfStreamException;

import fragment.FragmentListener;
import fragment.FragmentState;

import pool.PoolEntry;

public final class AdEventAdapter implements NativeADEventListener, NativeADMediaListener, UnifiedBannerADListener, NativeADUnifiedListener, ADRewardListener, DeviceIdListener, LoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory, ObjectConstructor, ByteReader, FragmentListener, View.OnClickListener {
    /**
     * Shared instance slot; volatile makes a write from one thread visible to readers on other
     * threads.
     */
    public static volatile AdEventAdapter INSTANCE;
    /**
     * Role selector fixed at construction; build, onADClicked, onADExposed, onNoAD and toString
     * branch on it.
     */
    public final int type;
    /**
     * The object the current role acts on; its runtime class must match the cast in whichever
     * method is called.
     */
    public Object target;

    private void reset() {
    }

    /**
     * Type 22 starts with an empty ArrayDeque that recycle fills as a pool; every other type gets
     * an AdBridgeAdapter, whose own target notifyResultEmpty reads.
     */
    public AdEventAdapter(int type) {
        this.type = type;
        switch (type) {
            case 22:
                this.target = new ArrayDeque(0);
                return;
            default:
                this.target = new AdBridgeAdapter(10);
                return;
        }
    }

    /**
     * Leaves target null, so any method that dereferences target throws NullPointerException on
     * such an instance.
     */
    public AdEventAdapter(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Lets the caller supply both the role and its object, e.g. a GdtBannerLoader for type 5 or an
     * AdTask for type 3.
     */
    public AdEventAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void release() {
    }

    private void handleAdError(AdError adError) {
    }

    private void handleVideoError(AdError adError) {
    }

    public AdEventAdapter(Context context) {
        this.type = 16;
        this.target = new ContextHelper(context, 1);
    }

    /**
     * Type 21 byte reader over the caller's buffer, which is not copied, so reads and skips move
     * that buffer's position; readUnsignedShort builds its value from single bytes and does not
     * rely on this byte order.
     */
    public AdEventAdapter(ByteBuffer byteBuffer) {
        this.type = 21;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Needs target to be an AdBridgeAdapter whose own target is a ResultCallback, and reports the
     * empty result by passing null.
     */
    public void notifyResultEmpty() {
        ((ResultCallback) ((AdBridgeAdapter) this.target).target).onResult(null);
    }

    /** Type 13: the subject dialog's 英语 button. */
    @Override
    public void onClick(View view) {
        ((AliResultActivity) this.target).fileUnder("英语");
    }

    @Override
    public int readUnsignedShort() throws EndOfStreamException {
        // The first byte read becomes the high byte: bytes 0x12 then 0x34 give 0x1234 = 4660. Java
        // evaluates the left operand first, which fixes the read order; if the second read throws,
        // the first byte stays consumed.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public short readUnsignedByte() throws EndOfStreamException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Checking remaining first makes an exhausted buffer raise EndOfStreamException instead of
        // BufferUnderflowException.
        if (byteBuffer.remaining() < 1) {
            throw new EndOfStreamException();
        }
        // Masking with 0xFF maps the signed byte into 0..255, e.g. byte -1 becomes 255.
        return (short) (byteBuffer.get() & 0xFF);
    }


    @Override
    public DataFetcher build(Uri uri) {
        // Needs target to be the ContentResolver that opens the Uri stream.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String assetPath) {
        // Does not use target; the caller supplies the asset manager.
        return new StreamAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // Type 17 treats target as an AssetManager and passes this adapter as the asset fetcher
        // factory, so buildFetcher serves that loader; type 18 treats target as Resources.
        switch (this.type) {
            case 17:
                return new AssetLoader((AssetManager) this.target, this);
            case 18:
                return new ResourceLoader((Resources) this.target, UnitModelLoader.DEFAULT);
            default:
                // Types other than 17 and 18 hand this adapter to the Uri loader as its factory.
                return new UriLoader(this);
        }
    }

    /**
     * An empty or null OAID falls through to the GUID fallback; the exception object is only
     * created, never thrown. A found OAID is what the reports send.
     */
    public void checkOaidEmpty(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            new IdentifierException("OAID is empty");
            ensureGuid();
        } else {
            // The chained assignment stores the same OAID in both static fields.
            WelcomeLogoActivity.oaid = MyApplication.deviceId = oaid;
        }
    }

    @Override
    public Object construct() {
        // Needs target to be a no-arg Constructor; newInstance(null) passes no arguments.
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            // Unwrapping reports the exception thrown inside the constructor body instead of the
            // reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // Illegal access is treated as impossible, so it surfaces as an AssertionError rather
            // than a RuntimeException.
            throw new AssertionError(e3);
        }
    }

    /**
     * Falls back to a stored or newly generated GUID when no usable ANDROID_ID exists.
     */
    public void ensureGuid() {
        // Needs target to be the MyApplication or null; with null, every lookup and write is
        // skipped and the result is a fresh random UUID that only reaches deviceId.
        MyApplication app = (MyApplication) this.target;
        String string;
        if (app == null) {
            string = "";
        } else {
            string = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            // this ANDROID_ID is shared by many devices and is therefore ignored
            if (string == null || "9774d56d682e549c".equals(string)) {
                string = "";
            }
        }
        // A usable ANDROID_ID skips this block and becomes the id. Otherwise the lookup order is
        // the system setting GUID_uuid, then the first line of the external GUID file, then the
        // GUID shared preferences. A new random UUID is made only when all of these are empty.
        if (TextUtils.isEmpty(string)) {
            if (app == null) {
                string = "";
            } else {
                string = Settings.System.getString(app.getContentResolver(), "GUID_uuid");
            }
            if (TextUtils.isEmpty(string)) {
                string = "";
                if (app != null) {
                    File file = SdkInitializer.getExternalGuidFile(app);
                    if (file != null) {
                        try {
                            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                            try {
                                // Only the first line is read; an empty file gives null, which
                                // isEmpty treats like an empty string, and an unreadable file
                                // lands in the outer catch and gives an empty string.
                                string = bufferedReader.readLine();
                            } catch (Throwable e) {
                                try {
                                    // Closes the reader before rethrowing and attaches any close
                                    // failure to the original exception as suppressed.
                                    bufferedReader.close();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                                throw e;
                            }
                            try {
                                bufferedReader.close();
                            } catch (Exception ignored) {
                            }
                        } catch (Exception unused) {
                            string = "";
                        }
                    }
                }
            }

            String stored;
            if (!TextUtils.isEmpty(string)) {
                stored = string;
            } else if (app != null) {
                stored = app.getSharedPreferences("GUID", Context.MODE_PRIVATE).getString("uuid", "");
            } else {
                stored = "";
            }
            // A new UUID is written back to the stores that were searched, so later calls find it:
            // preferences first, the system setting only when the app may write settings, then the
            // external file.
            if (TextUtils.isEmpty(stored)) {
                String uuid = UUID.randomUUID().toString();
                stored = uuid;
                if (app != null) {
                    // apply writes asynchronously, so the value is in memory at once but may reach
                    // disk later.
                    app.getSharedPreferences("GUID", Context.MODE_PRIVATE).edit().putString("uuid", uuid).apply();
                }
                if (app != null && Settings.System.canWrite(app)) {
                    try {
                        // Failures here are swallowed; the preferences copy still holds the id.
                        Settings.System.putString(app.getContentResolver(), "GUID_uuid", uuid);
                    } catch (Exception unused2) {
                    }
                }
                if (app != null) {
                    File file2 = SdkInitializer.getExternalGuidFile(app);
                    if (file2 != null) {
                        // try-with-resources closes the writer, and an I/O error is ignored; the
                        // id is still used in memory.
                        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file2))) {
                            if (!file2.exists()) {
                                file2.createNewFile();
                            }
                            bufferedWriter.write(uuid);
                            bufferedWriter.flush();
                        } catch (Exception unused3) {
                        }
                    }
                }
            }
            string = stored;
        }
        // The reports send this id as deviceId.
        MyApplication.deviceId = string;
    }

    /**
     * Type 22 pool return: clearing key and value drops the entry's references before it is queued
     * for reuse; synchronized guards the ArrayDeque, which is not thread-safe.
     */
    public synchronized void recycle(PoolEntry entry) {
        entry.key = null;
        entry.value = null;
        ((ArrayDeque) this.target).offer(entry);
    }

    @Override
    public void onADReceive() {
        SdkLog.log("onADReceive");
        // Type 5 banner load. It sends only when a load callback is registered, and it wraps the
        // current banner view in a new GdtBannerAd kept on the loader. With a null view the
        // message carries the bannerAd the loader already holds, possibly null.
        GdtBannerLoader bannerLoader = (GdtBannerLoader) this.target;
        if (bannerLoader.loadCallback != null) {
            UnifiedBannerView bannerView = bannerLoader.bannerView;
            if (bannerView != null) {
                GdtBannerAd bannerAd = new GdtBannerAd();
                bannerAd.bannerView = bannerView;
                bannerLoader.bannerAd = bannerAd;
            }
            SparseArray sparseArray = new SparseArray();
            // Key -99999987 carries a numeric code (60008 here, 60001 from onNoAD, 60000 from
            // onADLoaded), -99999985 holds null, and the payload sits under its own key, here
            // 50005.
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, bannerLoader.bannerAd);
            bannerLoader.loadCallback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoClicked() {
        // Video callbacks with a MediaTask target only log under that task's tag.
        MediationApiLog.i(((MediaTask) this.target).tag, "onVideoClicked");
    }


    @Override
    public void onVideoCompleted() {
        if (this.type != 0) {
            return;
        }
    }

    @Override
    public void onADClicked() {
        // Type 3 forwards to an AdTask, type 5 sends a banner event, and every other type treats
        // target as a GdtFeedAd.
        switch (this.type) {
            case 3:
                ((AdTask) this.target).notifyOnClickAd();
                return;

            case 5:
                SdkLog.log("onADClicked ");
                GdtBannerAd bannerAd = ((GdtBannerLoader) this.target).bannerAd;
                if (bannerAd != null && bannerAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    // Same pattern as onADLeftApplication, onADClosed and onADExposure, which
                    // differ only in the code passed: 60012, 60006 and 60009 instead of 60004.
                    com.bytedance.msdk.core.cn.b.n(60004, sparseArray, -99999987, -99999985, Void.class);
                    bannerAd.eventCallback.apply(sparseArray);
                }
                return;
            default:
                SdkLog.log("onADClicked");
                ((GdtFeedAd) this.target).notifyClicked();
                return;
        }
    }

    @Override
    public void onADLeftApplication() {
        SdkLog.log("onADLeftApplication ");
        // Needs target to be a GdtBannerLoader; nothing is sent until onADReceive has stored a
        // GdtBannerAd and that ad has an event callback.
        GdtBannerAd bannerAd = ((GdtBannerLoader) this.target).bannerAd;
        if (bannerAd != null && bannerAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60012, sparseArray, -99999987, -99999985, Void.class);
            bannerAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onADClosed() {
        SdkLog.log("onADClosed ");
        GdtBannerAd bannerAd = ((GdtBannerLoader) this.target).bannerAd;
        if (bannerAd != null && bannerAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60006, sparseArray, -99999987, -99999985, Void.class);
            bannerAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onADExposure() {
        SdkLog.log("onADExposure ");
        GdtBannerAd bannerAd = ((GdtBannerLoader) this.target).bannerAd;
        if (bannerAd != null && bannerAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            // Uses the same code, 60009, as the feed branch of onADExposed.
            com.bytedance.msdk.core.cn.b.n(60009, sparseArray, -99999987, -99999985, Void.class);
            bannerAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public void onADExposed() {
        // Type 3 forwards to an AdTask; every other type treats target as a GdtFeedAd and sends
        // only if it has an event callback.
        switch (this.type) {
            case 3:
                ((AdTask) this.target).notifyOnShowAd();
                return;
            default:
                SdkLog.log("onADExposed");
                GdtFeedAd feedAd = (GdtFeedAd) this.target;
                if (feedAd.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.bytedance.msdk.core.cn.b.n(60009, sparseArray, -99999987, -99999985, Void.class);
                    feedAd.eventCallback.apply(sparseArray);
                }
                return;
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onVideoInit() {
        MediationApiLog.i(((MediaTask) this.target).tag, "onVideoInit: ");
    }

    @Override
    public void onVideoLoading() {
        MediationApiLog.i(((MediaTask) this.target).tag, "onVideoLoading: ");
    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(((MediaTask) this.target).tag, "onVideoReady");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        MediationApiLog.i(((MediaTask) this.target).tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoStart() {
        MediationApiLog.i(((MediaTask) this.target).tag, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        switch (this.type) {
            default:
                return;
            case 0:
                return;
        }
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(((MediaTask) this.target).tag, "onVideoStop");
    }

    @Override
    public void onVideoResume() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        if (this.type != 0) {
            return;
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Type 5 hands the failure to the banner loader. Any other type treats target as a
        // GdtNativeLoader and, if it has a callback, sends code 60001 with the SDK error wrapped
        // in a GdtError under key 50006.
        switch (this.type) {
            case 5:
                SdkLog.log("onNoAD adError = " + adError);
                GdtBannerLoader.notifyLoadFailed((GdtBannerLoader) this.target, adError);
                return;
            default:
                SdkLog.log("onNoAD adError = " + adError);
                GdtNativeLoader nativeLoader = (GdtNativeLoader) this.target;
                if (nativeLoader.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new GdtError(adError));
                    nativeLoader.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADError(AdError adError) {
        switch (this.type) {
            default:
                return;
            case 0:
                return;
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        SdkLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        GdtNativeLoader nativeLoader = (GdtNativeLoader) this.target;
        // A null list logs size 0 and sends nothing; an empty non-null list still sends code 60000
        // with an empty ads list.
        if (nativeLoader.callback != null && list != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            ArrayList ads = new ArrayList(list.size());
            // Each NativeUnifiedADData becomes a GdtNativeAd marked not rendered, with a type-6
            // EventForwarder bound to that ad; the list goes under key 50015.
            for (NativeUnifiedADData data : list) {
                GdtNativeAd nativeAd = new GdtNativeAd();
                nativeAd.rendered = false;
                nativeAd.listener = new EventForwarder(6, nativeAd);
                nativeAd.adData = data;
                ads.add(nativeAd);
            }
            sparseArray.put(50015, ads);
            nativeLoader.callback.apply(sparseArray);
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        LogHelper.print("onReward map = ", map);
        // Needs target to be a GdtRewardAd; after the array gets code 60007, the SDK's reward map
        // is added under key 50010.
        GdtRewardAd rewardAd = (GdtRewardAd) this.target;
        if (rewardAd.eventCallback != null) {
            SparseArray sparseArray = new SparseArray();
            com.bytedance.msdk.core.cn.b.n(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            rewardAd.eventCallback.apply(sparseArray);
        }
    }

    @Override
    public long skip(long total) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Skips at most the bytes left: with 10 remaining and total 25, the position moves by 10
        // and 10 is returned. The minimum never exceeds remaining, so the int cast cannot overflow
        // for large totals.
        int skipped = (int) Math.min(byteBuffer.remaining(), total);
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return skipped;
    }

    @Override
    public String toString() {
        // Type 23 appends the FragmentState target in braces after the default identity string;
        // other types keep Object.toString.
        switch (this.type) {
            case 23:
                StringBuilder stringBuilder = new StringBuilder(super.toString());
                stringBuilder.append("{fragment=");
                stringBuilder.append((FragmentState) this.target);
                stringBuilder.append("}");
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }
}
