/*
 * Adapts many unrelated listener and factory interfaces through one class: the integer kind picks
 * the branch a method takes, and target holds the object that branch casts to and acts on. Ad SDK
 * callbacks for banners, interstitials, native and video ads are turned into SparseArray payloads
 * keyed by integer codes and handed to the callback kept by the target's bridge, loader or ad.
 * OkHttp callbacks handle either a translation request (kind 14) or the startup configuration
 * request, which fills the slot ids and advert mode and then posts the ad SDK start to the
 * activity's main handler. The remaining methods act as a Basic-auth Authenticator, Glide and
 * loader factories, a rescheduling task over the event store, a device id lookup and small UI
 * callbacks. Each method casts target without checking, so the constructor's kind and target must
 * match the interface method that will be called, or a ClassCastException is thrown.
 */
package app.ads

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import app.config.ConfigPrefs
import app.crash.ConfigProvider
import app.crash.NpthGlobals
import app.result.listeners.TranslateRequestTask
import app.result.listeners.TranslateResultRunnable
import app.select.OnIndexChangedListener
import app.select.TypedItem
import app.startup.ApkMismatchDialogTask
import app.startup.LoadErrorDialogTask
import app.startup.NetworkErrorTask
import app.startup.ProgressTimer
import app.startup.UnsupportedDeviceDialogTask
import app.startup.UpgradeDialogTask

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.example.framework.MainActivity
import com.example.framework.R
import com.example.framework.history.HistoryFragment
import com.example.framework.home.result.AliResultActivity
import com.example.framework.home.result.GetResultActivity
import com.example.framework.home.result.TranslationActivity
import com.example.framework.manage.MyApplication
import com.example.framework.ui.WelcomeLogoActivity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.xuexiang.xui.widget.imageview.preview.ui.PreviewActivity
import com.xuexiang.xui.widget.layout.linkage.view.LinkageTextView

import common.AdBannerHelper
import ads.AdEventHandler
import ads.task.BannerAdBridge
import ads.task.InterstitialHolder

import backend.ContextFactory
import base.DefaultTarget
import clock.ClockSource
import app.dispatch.FragmentHolder
import deviceid.BinderIdentifierReader
import deviceid.IdentifierFetcher
import app.toast.TaskRunner
import gdt.AdErrorWrapper
import gdt.InterstitialAdHolder
import gdt.InterstitialLoader
import gdt.NativeAdHolder
import gdt.NativeExpressAd
import gdt.NativeLoader
import gdt.NativeVideoAd
import gms.ServiceClient
import holder.ValueHolder
import errors.IdentifierException
import inject.Factory
import linkage.LinkageCallback
import logging.AdLogger
import persistence.ContextRowReader
import persistence.EventDatabase
import persistence.EventsDatabaseHelper
import persistence.StoreConfig
import preview.PreviewCallback
import scheduling.ContextRescheduler
import app.task.Task
import threads.AppThreadFactory
import app.sdk.SdkHolder
import widget.WidgetCallback

import loader.UriLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceLoader

import java.io.IOException
import java.io.PrintWriter
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.ArrayDeque
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Challenge
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Multi-purpose callback/factory: `kind` selects which behaviour a method uses and
// `target` holds the object that behaviour acts on.
class AdBridgeAdapter : OnConnectionFailedListener, UnifiedBannerADListener, ADRewardListener, NativeADMediaListener, NativeADEventListener, UnifiedInterstitialADListener, NativeADUnifiedListener, OnIndexChangedListener, Callback, IdentifierFetcher, Authenticator, LoaderFactory, LocalUriFetcherFactory<ParcelFileDescriptor>, WidgetCallback, PreviewCallback, Factory, LinkageCallback, Task, View.OnClickListener {

    /**
     * Fixed at construction and read by the methods that branch on it, such as onADClicked,
     * onNoAD, onResponse, get and build; the thread-factory constructor always sets 21.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and untyped; its runtime class must be the one the invoked method casts to, e.g.
     * onResponse casts it to TranslateRequestTask for kind 14 and to WelcomeLogoActivity for any
     * other kind.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Default targets for the kind-only constructor: 16 gives an empty ArrayDeque, 18 gives
        // Dns.SYSTEM (the fallback resolver authenticate uses when the route has none), 28 gives
        // an empty ArrayList, and any other kind a DefaultTarget.
        this.target = when (kind) {
            16 -> ArrayDeque<Any?>()
            18 -> Dns.SYSTEM
            28 -> ArrayList<Any?>()
            else -> DefaultTarget()
        }
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind;
        this.target = target
    }

    /**
     * The flag is ignored and target stays null, so any method here that casts target to a
     * non-null type throws when called on such an instance.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
        this.target = null
    }

    constructor(factory: AppThreadFactory) {
        this.kind = 21
        // Core size 0 with a SynchronousQueue means tasks are never queued: each one is handed
        // straight to an idle thread or to a new one made by the factory, and idle threads end
        // after 60 seconds.
        this.target = ThreadPoolExecutor(
            /* corePoolSize = */ 0,
            /* maximumPoolSize = */ Int.MAX_VALUE,
            /* keepAliveTime = */ 60L,
            /* unit = */ TimeUnit.SECONDS,
            /* workQueue = */ SynchronousQueue(),
            /* threadFactory = */ factory,
        )
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // Only an errorCode equal to SUCCESS counts as connected; the client then asks for its
        // remote service with its own scopes and nothing is forwarded.
        val connected = result.errorCode == ConnectionResult.SUCCESS
        val client = this.target as ServiceClient
        if (connected) {
            client.getRemoteService(null, client.scopes)
            return
        }
        // Any other result goes to the failure listener stored in failureHolder's target; with no
        // holder the failure is dropped.
        val holder = client.failureHolder
        if (holder != null) {
            (holder.target as BaseGmsClient.BaseOnConnectionFailedListener).onConnectionFailed(result)
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Challenges are tried in the order the response lists them; only the Basic scheme is
        // handled and the first one the system Authenticator supplies credentials for ends the
        // loop.
        val challenges: List<Challenge> = response.challenges()
        val request = response.request
        val url: HttpUrl = request.url
        // A 407 reply means the proxy asked for credentials, so the host and port come from the
        // proxy address and the header name changes; otherwise they come from the request URL.
        val proxyAuth = response.code == HttpURLConnection.HTTP_PROXY_AUTH
        val proxy: Proxy = route?.proxy ?: Proxy.NO_PROXY
        for (challenge in challenges) {
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) continue
            // The route's own resolver is preferred; without a route the target, which must be a
            // Dns, resolves the host.
            val dns: Dns = route?.address?.dns ?: (this.target as Dns)
            val auth = if (proxyAuth) {
                val address = proxy.address() as InetSocketAddress
                java.net.Authenticator.requestPasswordAuthentication(
                    address.hostName,
                    resolveInetAddress(proxy, url, dns),
                    address.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    java.net.Authenticator.RequestorType.PROXY,
                )
            } else {
                java.net.Authenticator.requestPasswordAuthentication(
                    url.host,
                    resolveInetAddress(proxy, url, dns),
                    url.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    java.net.Authenticator.RequestorType.SERVER,
                )
            }
            // Null means no credentials were supplied for this challenge, so the next Basic
            // challenge is tried.
            auth?.let { pa ->
                val headerName = if (proxyAuth) "Proxy-Authorization" else "Authorization"
                // Credentials.basic builds the "Basic" header value from user and password encoded
                // in the charset the challenge named.
                val credential = Credentials.basic(pa.userName, String(pa.password), challenge.charset)
                // Returns at once a copy of the original request with the credential header set,
                // which OkHttp sends as the retry.
                return request.newBuilder().header(headerName, credential).build()
            }
        }
        // Null tells OkHttp that no retry should be made, e.g. when only non-Basic challenges were
        // offered or every request for credentials returned null.
        return null
    }

    override fun getDeviceIdentifier(provider: IBinder): String? {
        // Callers only ever see IdentifierException or RemoteException: those two are rethrown as
        // they are and any other Exception is wrapped in IdentifierException.
        return try {
            val reader = this.target as BinderIdentifierReader
            reader.readIdentifier(provider)
        } catch (e: IdentifierException) {
            throw e
        } catch (e: RemoteException) {
            throw e
        } catch (e: java.lang.Exception) {
            throw IdentifierException(e)
        }
    }

    override fun onIndexChanged(index: Int) {
        val fragment = this.target as HistoryFragment
        // The record is taken from the fragment adapter's item list by the clicked index, so the
        // adapter must be set and the index in range.
        val record = fragment.adapter!!.items[index] as TypedItem
        val recordType = record.type
        val isOCR = recordType == "\u6587\u5b57\u63d0\u53d6"
        val recordUrl = record.url
        // Two fixed type strings pick GetResultActivity or TranslationActivity, both getting the
        // record url as the "result" extra.
        if (isOCR) {
            val i = Intent(fragment.context, GetResultActivity::class.java)
            i.putExtra("result", recordUrl)
            fragment.startActivity(i)
        } else {
            if (recordType == "\u62cd\u7167\u7ffb\u8bd1") {
                val i = Intent(fragment.context, TranslationActivity::class.java)
                i.putExtra("result", recordUrl)
                fragment.startActivity(i)
            } else {
                // Any other record type opens AliResultActivity with typeId as "ChooseId", and the
                // static MainActivity.mode is set to the record type before the start.
                val i = Intent(fragment.context, AliResultActivity::class.java)
                MainActivity.mode = record.type
                i.putExtra("ChooseId", record.typeId)
                fragment.startActivity(i)
            }
        }
    }

    /** Kind 13: the subject dialog's 数学 button. */
    override fun onClick(v: View) {
        (target as AliResultActivity).fileUnder("\u6570\u5b66")
    }

    /**
     * Returns 0 whatever this instance's kind field holds.
     */
    override fun getKind(): Int = 0

    override fun execute(): Any? {
        val rescheduler = this.target as ContextRescheduler
        val readableDatabase = rescheduler.eventStore.getDatabase()
        // The read runs in a transaction; setTransactionSuccessful is reached only if the query
        // and cursor reading do not throw, and endTransaction runs in finally either way.
        readableDatabase.beginTransaction()
        val result: List<TransportContext>
        try {
            // The join with events keeps only transport contexts that still have at least one
            // event, and distinct makes a context with several events appear once.
            result = EventDatabase.readCursor(
                readableDatabase.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray()
                ),
                ContextRowReader.INSTANCE
            )
            readableDatabase.setTransactionSuccessful()
        } finally {
            readableDatabase.endTransaction()
        }
        // Scheduling runs after the transaction has ended, one call per context with 1 and false;
        // an empty result schedules nothing and null is returned.
        for (ctx in result) {
            rescheduler.scheduler.schedule(ctx, 1, false)
        }
        return null
    }

    /**
     * Glide fetcher that opens the Uri as a ParcelFileDescriptor through the ContentResolver held
     * in target.
     */
    override fun build(uri: Uri): DataFetcher<ParcelFileDescriptor> =
        FileDescriptorLocalUriFetcher(this.target as ContentResolver, uri)

    override fun dismissPreview() {
        (this.target as PreviewActivity).close()
    }

    /**
     * A new object is built on each call: kind 24 gives a ContextFactory over the ValueHolder's
     * value, and every other kind an EventDatabase whose helper comes from the AdEventHandler
     * target.
     */
    override fun get(): Any {
        return when (kind) {
            24 -> ContextFactory(
                (target as ValueHolder).value,
                ClockSource(12),
                ConfigPrefs(12),
            )
            else -> EventDatabase(
                ClockSource(12),
                ConfigPrefs(12),
                StoreConfig.DEFAULT,
                (target as AdEventHandler).get() as EventsDatabaseHelper,
            )
        }
    }

    /**
     * Reports the view's current height, which View.getHeight gives as 0 before the first layout.
     */
    override fun getViewHeight(): Int = (this.target as LinkageTextView).height

    /** Returns the provider's device id unless it is empty or "0", else the stored "device_id" (default "0"). */
    fun getDeviceId(): String? {
        val deviceId = (NpthGlobals.config.provider as ConfigProvider).deviceId
        if (!TextUtils.isEmpty(deviceId) && "0" != deviceId) return deviceId
        // Reached when the provider's id is null, empty or "0"; target must then be
        // SharedPreferences, and a missing key yields "0".
        return (this.target as SharedPreferences).getString("device_id", "0")
    }

    /**
     * Kind 19 builds a resource loader backed by the registry's Uri-to-ParcelFileDescriptor
     * loader; any other kind builds a UriLoader around this adapter.
     */
    override fun build(registry: LoaderRegistry): Loader =
        when (kind) {
            19 -> {
                // The registry is asked for its Uri-to-ParcelFileDescriptor loader on each build
                // call and the result is wrapped for Resources lookups.
                val fdLoader = registry.build(Uri::class.java, ParcelFileDescriptor::class.java)
                ResourceLoader(this.target as Resources, fdLoader)
            }
            else -> UriLoader(this)
        }

    /**
     * Writes one line to the PrintWriter target; a null argument prints the text "null".
     */
    fun printObject(obj: Serializable?) {
        (this.target as PrintWriter).println(obj)
    }

    override fun onADClicked() {
        // Kind 2 reports code 1009 to the banner bridge's mGMAd, kind 5 tells the native express
        // ad it was clicked, and any other kind reports 60004 through the interstitial holder's
        // callback.
        when (kind) {
            2 -> {
                val bridge = this.target as BannerAdBridge
                // With no mGMAd callback the click is not reported; the same null check guards
                // each banner branch below.
                if (bridge.mGMAd != null) {
                    val adData = SparseArray<Any?>()
                    // The payload is passed with the event code and the two negative keys to b.n
                    // before the callback gets it, the same pattern used by the other event
                    // methods.
                    com.bytedance.msdk.core.cn.b.n(1009, adData, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(adData)
                }
            }
            5 -> {
                AdLogger.log("onADClicked")
                (this.target as NativeExpressAd).notifyClicked()
            }
            else -> {
                AdLogger.log("onADClicked")
                val loader = this.target as InterstitialLoader
                val handle = loader.adHolder
                // Both the holder and its callback may be missing before onADReceive has created
                // the holder, and the event is then dropped.
                if (handle != null && handle.callback != null) {
                    val adData = SparseArray<Any?>()
                    com.bytedance.msdk.core.cn.b.n(60004, adData, -99999987, -99999985, Void::class.java)
                    handle.callback.apply(adData)
                }
            }
        }
    }

    override fun onADClosed() {
        // Kind 2 reports 1014 to the banner bridge; any other kind reports 60006 through the
        // interstitial holder's callback.
        when (kind) {
            2 -> {
                val bridge = this.target as BannerAdBridge
                if (bridge.mGMAd != null) {
                    val adData = SparseArray<Any?>()
                    com.bytedance.msdk.core.cn.b.n(1014, adData, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(adData)
                }
            }
            else -> {
                AdLogger.log("onADClose")
                val loader = this.target as InterstitialLoader
                val handle = loader.adHolder
                if (handle != null && handle.callback != null) {
                    val adData = SparseArray<Any?>()
                    com.bytedance.msdk.core.cn.b.n(60006, adData, -99999987, -99999985, Void::class.java)
                    handle.callback.apply(adData)
                }
            }
        }
    }

    /**
     * Errors arriving here are not reported; load failures are handled in onNoAD.
     */
    override fun onADError(adError: AdError?) { /* no-op */ }

    /**
     * Does not branch on kind: the target must be a NativeExpressAd, and code 60009 goes to its
     * callback when one is set.
     */
    override fun onADExposed() {
        AdLogger.log("onADExposed")
        val ad = this.target as NativeExpressAd
        if (ad.callback != null) {
            val adData = SparseArray<Any?>()
            com.bytedance.msdk.core.cn.b.n(60009, adData, -99999987, -99999985, Void::class.java)
            ad.callback.apply(adData)
        }
    }

    override fun onADExposure() {
        // Kind 2 reports 1008 to the banner bridge; any other kind reports 60009, the same code
        // onADExposed sends for native express ads.
        when (kind) {
            2 -> {
                val bridge = this.target as BannerAdBridge
                if (bridge.mGMAd != null) {
                    val adData = SparseArray<Any?>()
                    com.bytedance.msdk.core.cn.b.n(1008, adData, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(adData)
                }
            }
            else -> {
                AdLogger.log("onADExposure")
                val loader = this.target as InterstitialLoader
                val handle = loader.adHolder
                if (handle != null && handle.callback != null) {
                    val adData = SparseArray<Any?>()
                    com.bytedance.msdk.core.cn.b.n(60009, adData, -99999987, -99999985, Void::class.java)
                    handle.callback.apply(adData)
                }
            }
        }
    }

    override fun onADLeftApplication() {
        // Kind 2 reports 1016 to the banner bridge; any other kind reports 60012 through the
        // interstitial holder's callback.
        when (kind) {
            2 -> {
                val bridge = this.target as BannerAdBridge
                if (bridge.mGMAd != null) {
                    val adData = SparseArray<Any?>()
                    com.bytedance.msdk.core.cn.b.n(1016, adData, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(adData)
                }
            }
            else -> {
                AdLogger.log("onADLeftApplication")
                val loader = this.target as InterstitialLoader
                val handle = loader.adHolder
                if (handle != null && handle.callback != null) {
                    val adData = SparseArray<Any?>()
                    com.bytedance.msdk.core.cn.b.n(60012, adData, -99999987, -99999985, Void::class.java)
                    handle.callback.apply(adData)
                }
            }
        }
    }

    override fun onADLoaded(adList: MutableList<NativeUnifiedADData>?) {
        AdLogger.log(
            "onADLoaded native list = $adList list.size = ${if (adList != null) adList.size else 0}"
        )
        val loader = this.target as NativeLoader
        // Returns after logging when no callback is set or the list is null; an empty list still
        // delivers an empty holder list.
        if (loader.callback == null || adList == null) return
        val adData = SparseArray<Any?>()
        val nativeHolders = ArrayList<NativeAdHolder>(adList.size)
        // One NativeAdHolder per SDK ad, each unreleased and with its own kind-7 AdEventHandler,
        // e.g. three loaded ads give a list of three holders under key 50015.
        for (ad in adList) {
            val holder = NativeAdHolder()
            holder.released = false
            holder.eventHandler = AdEventHandler(7, holder)
            holder.adData = ad
            nativeHolders.add(holder)
        }
        adData.put(50015, nativeHolders)
        // The result code 60000 goes under -99999987 and null under -99999985, written directly
        // rather than through b.n.
        adData.put(-99999987, 60000)
        adData.put(-99999985, null)
        loader.callback.apply(adData)
    }

    override fun onADOpened() {
        AdLogger.log("onADOpened")
        // Reports 60011 through the interstitial holder's callback; does not branch on kind.
        val loader = this.target as InterstitialLoader
        val handle = loader.adHolder
        if (handle != null && handle.callback != null) {
            val adData = SparseArray<Any?>()
            com.bytedance.msdk.core.cn.b.n(60011, adData, -99999987, -99999985, Void::class.java)
            handle.callback.apply(adData)
        }
    }

    override fun onADReceive() {
        when (kind) {
            2 -> {
                val bridge = this.target as BannerAdBridge
                // resultNotified is shared with onNoAD, so only the first of a success or a
                // failure reaches the ad loader for a bridge.
                if (!bridge.resultNotified) {
                    bridge.resultNotified = true
                    val banner = bridge.bannerView
                    val request = bridge.loadRequest
                    if (banner != null) {
                        // Client bidding takes the banner's ecpm as the price, with 0 or below
                        // stored as 0.0 (e.g. -1 gives 0.0); multi bidding stores the ecpm level
                        // instead; a null banner skips pricing but still reports success.
                        if (request.adLoader.isClientBidding) {
                            val ecpm = bridge.bannerView.ecpm
                            bridge.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (request.adLoader.isMultiBidding) {
                            bridge.setCpmLevel(bridge.bannerView.ecpmLevel)
                        }
                    }
                    request.adLoader.notifyAdSuccess(bridge, bridge.mGMAd)
                }
            }
            else -> {
                AdLogger.log("adn onADReceive")
                val loader = this.target as InterstitialLoader
                if (loader.callback != null) {
                    // The holder wrapping the interstitial ad is made only once, so repeated
                    // receives hand the same holder to the callback under key 50005 with code
                    // 60008.
                    if (loader.adHolder == null) {
                        val newHolder = InterstitialAdHolder()
                        newHolder.interstitialAd = loader.interstitialAd
                        loader.adHolder = newHolder
                    }
                    val adData = SparseArray<Any?>()
                    adData.put(-99999987, 60008)
                    adData.put(-99999985, null)
                    adData.put(50005, loader.adHolder)
                    loader.callback.apply(adData)
                }
            }
        }
    }

    override fun onADStatusChanged() { /* no-op */ }

    /**
     * For kind 14 a toast is shown and message 0 is sent to the activity handler; for other kinds,
     * advertMode 2 starts the SDK directly, and any other value shows the network error
     * instead.
     */
    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            14 -> {
                // The toast text is fixed; message 0 then goes to the translation activity's
                // handler.
                SdkHolder.showMessage("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u518d\u8bd5")
                val task = this.target as TranslateRequestTask
                task.activity.handler.obtainMessage(0).sendToTarget()
            }
            else -> {
                e.printStackTrace()
                val activity = this.target as WelcomeLogoActivity
                if (MyApplication.advertMode == 2) {
                    // Posted to the main handler because OkHttp runs this callback on its own
                    // thread while the views and SDK start belong to the main thread.
                    activity.mainHandler.post {
                        activity.progressBar = activity.findViewById<ProgressBar>(R.id.progress_bar)
                        activity.splashSession = ProgressTimer(activity)
                        activity.initAdSdk()
                    }
                } else {
                    // Any mode other than 2 posts NetworkErrorTask built on this adapter to the
                    // main thread.
                    activity.mainHandler.post(NetworkErrorTask(this))
                }
            }
        }
    }

    override fun onNoAD(error: AdError?) {
        // Kind 6 is handled first and reports to the interstitial loader's own callback, not the
        // holder's, with code 60001 and the wrapped error under 50006.
        if (kind == 6) {
            AdLogger.log("adnOnError adError = $error")
            val loader = this.target as InterstitialLoader
            val handle = loader.callback
            if (handle != null) {
                val adData = SparseArray<Any?>()
                adData.put(-99999987, 60001)
                adData.put(-99999985, null)
                adData.put(50006, AdErrorWrapper(error))
                handle.apply(adData)
            }
            return
        }
        when (kind) {
            2 -> {
                val bridge = this.target as BannerAdBridge
                // Same once-only guard as onADReceive; a null error is reported as code -1 with a
                // fixed message.
                if (!bridge.resultNotified) {
                    bridge.resultNotified = true
                    bridge.loadRequest.adLoader.notifyAdFailed(
                        if (error != null) error.errorCode else -1,
                        if (error != null) error.errorMsg else "\u4f4d\u7f6e\u9519\u8bef"
                    )
                }
            }
            else -> {
                AdLogger.log("onNoAD adError = $error")
                // Any kind other than 2 and 6 treats the target as a native loader and lets
                // NativeLoader report the error.
                NativeLoader.notifyLoadFailed(this.target as NativeLoader, error)
            }
        }
    }

    override fun onRenderFail() { /* no-op */ }

    override fun onRenderSuccess() { /* no-op */ }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            14 -> {
                // string() reads the whole body; the body is logged before parsing.
                val bodyStr = response.body!!.string()
                Log.e("TranslationResponse", "body=$bodyStr")
                try {
                    val resp = JSONObject(bodyStr)
                    // msg is read before status is checked, so a reply missing either field throws
                    // and ends in the TaskRunner(7) branch, even for status 200.
                    val status = resp.getInt("status")
                    val msg = resp.getString("msg")
                    // Status 200 needs data.text and posts it with flag 0; any other status posts
                    // msg with flag 1, e.g. {"status":500,"msg":"x"} posts "x" with 1.
                    if (status == 200) {
                        if (!resp.has("data")) {
                            throw Exception("\u54cd\u5e94\u4e2d\u7f3a\u5c11data\u5b57\u6bb5")
                        }
                        val data = resp.getJSONObject("data")
                        if (!data.has("text")) {
                            throw Exception("\u7ffb\u8bd1\u7ed3\u679c\u4e2d\u7f3a\u5c11text\u5b57\u6bb5")
                        }
                        val text = data.getString("text")
                        Handler(Looper.getMainLooper()).post(TranslateResultRunnable(this, text, 0))
                    } else {
                        Handler(Looper.getMainLooper()).post(TranslateResultRunnable(this, msg, 1))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post(TaskRunner(7, this))
                }
            }
            else -> {
                val activity = this.target as WelcomeLogoActivity
                // A failed reply's body is not read, so it is closed here.
                if (!response.isSuccessful) response.close()
                if (response.isSuccessful) {
                    val bodyText = response.body!!.string()
                    // An empty body skips parsing and goes straight to the start check below.
                    if (!bodyText.isEmpty()) {
                        try {
                            val responseBody = JSONObject(bodyText)
                            val code = responseBody.getInt("code")
                            // Code 400 with one of two fixed messages posts a dialog, reports the
                            // failure and returns; any other 400 message falls through to the
                            // start check.
                            if (code == 400) {
                                // When advertMode is 2, a 400 response posts no dialog and
                                // falls through to the start check below, which then starts the
                                // SDK.
                                if (MyApplication.advertMode != 2) {
                                    if (responseBody.getString("message") == "\u672a\u5339\u914d\u5230\u53d1\u5e03\u7684apk\u5305") {
                                        activity.mainHandler.post(ApkMismatchDialogTask(this))
                                        WelcomeLogoActivity.reportLaunchFailure("${code}\u7684" + "xiaomi" + MyApplication.appVersion + "\u7248\u672c\u5f02\u5e38")
                                        return
                                    }
                                    if (responseBody.getString("message") == "One record is expected, but the query result is multiple records") {
                                        activity.mainHandler.post(LoadErrorDialogTask(this))
                                        WelcomeLogoActivity.reportLaunchFailure("${code}\u7684" + "xiaomi" + MyApplication.appVersion + "\u914d\u7f6e\u8fc7\u591a")
                                        return
                                    }
                                }
                            } else if (code == 200) {
                                // A missing "data" makes optString return an empty string, which
                                // JSONObject rejects; the JSONException below is printed and the
                                // start check still runs.
                                val data = JSONObject(responseBody.optString("data"))
                                val slotList = JSONArray(data.optString("slotList"))
                                if (slotList.length() > 0) {
                                    // When advertMode is already 2, the slot ids and app
                                    // fields are left as they are, but the uuid below is still
                                    // read.
                                    if (MyApplication.advertMode != 2) {
                                        // Each slot id is filled only while empty, so the first
                                        // slot of type "1", "3" or "10" wins, e.g. types 3, 1, 10,
                                        // 1 fill splash, feed and interstitial and the loop breaks
                                        // on the fourth; other types are skipped.
                                        for (i in 0 until slotList.length()) {
                                            val slot = slotList.getJSONObject(i)
                                            if (AdBannerHelper.splashSlotId.isEmpty() || AdBannerHelper.feedSlotId.isEmpty() || AdBannerHelper.interstitialSlotId.isEmpty()) {
                                                if (slot.getString("slotType") == "1" && AdBannerHelper.feedSlotId.isEmpty()) {
                                                    AdBannerHelper.feedSlotId = slot.getString("slotId")
                                                } else if (slot.getString("slotType") == "3" && AdBannerHelper.splashSlotId.isEmpty()) {
                                                    AdBannerHelper.splashSlotId = slot.getString("slotId")
                                                } else if (slot.getString("slotType") == "10" && AdBannerHelper.interstitialSlotId.isEmpty()) {
                                                    AdBannerHelper.interstitialSlotId = slot.getString("slotId")
                                                }
                                            } else {
                                                break
                                            }
                                        }
                                        MyApplication.appName = data.getString("appName")
                                        MyApplication.appId = data.getString("appId")
                                        // A null advertModel becomes -1, which fails the start
                                        // check unless the mode is later 2.
                                        MyApplication.advertMode = if (data.isNull("advertModel")) -1 else data.getInt("advertModel")
                                    }
                                    // getString throws if "uuid" is absent, which goes to the
                                    // catch; a non-empty uuid is saved to preferences, an empty
                                    // one is replaced by the saved value (default "").
                                    val uuid = data.getString("uuid")
                                    if (!uuid.isEmpty()) {
                                        WelcomeLogoActivity.appUuid = data.getString("uuid")
                                        ConfigPrefs.prefs.edit().putString("UUID", uuid).apply()
                                    } else {
                                        WelcomeLogoActivity.appUuid = ConfigPrefs.prefs.getString("UUID", "")
                                    }
                                }
                                // Posted for each parsed code-200 reply, including one with an
                                // empty slot list.
                                activity.mainHandler.post(FragmentHolder(23, this))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                } else if (MyApplication.advertMode != 2) {
                    activity.mainHandler.post(UpgradeDialogTask(this))
                    WelcomeLogoActivity.reportLaunchFailure("\u6a21\u5f0f\u63a5\u53e3\u672a\u542f\u52a8")
                    return
                }
                // Start the ad SDK once a mode and all three slot ids are known; otherwise report the failure.
                if (MyApplication.advertMode == 2 || (MyApplication.advertMode >= 0 && AdBannerHelper.splashSlotId.isNotEmpty() && AdBannerHelper.feedSlotId.isNotEmpty() && AdBannerHelper.interstitialSlotId.isNotEmpty())) {
                    // Views and the SDK are touched on the main thread, not on this OkHttp thread.
                    activity.mainHandler.post {
                        activity.flAdContainer = activity.findViewById<FrameLayout>(R.id.splash_container)
                        activity.progressBar = activity.findViewById<ProgressBar>(R.id.progress_bar)
                        activity.splashSession = ProgressTimer(activity)
                        activity.initAdSdk()
                    }
                    return
                }
                // Reached when the mode is below 0 and not 2, or a slot id is still empty; the
                // report includes the mode and all three ids.
                activity.mainHandler.post(UnsupportedDeviceDialogTask(activity))
                WelcomeLogoActivity.reportLaunchFailure("加载异常，模式为${MyApplication.advertMode},开=${AdBannerHelper.splashSlotId},信=${AdBannerHelper.feedSlotId},插=${AdBannerHelper.interstitialSlotId}")
            }
        }
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
        // The reward map is not read; amount and name come from the holder and go under 8018 and
        // 8019, with true under 8017, alongside code 1018.
        val holder = this.target as InterstitialHolder
        if (holder.mGMAd != null) {
            val adData = SparseArray<Any?>()
            com.bytedance.msdk.core.cn.b.n(1018, adData, -99999987, -99999985, Void::class.java)
            adData.put(8017, true)
            adData.put(8018, holder.rewardAmount)
            adData.put(8019, holder.rewardName)
            holder.mGMAd.apply(adData)
        }
    }

    override fun onVideoCached() { /* no-op */ }

    /**
     * The target must be a NativeVideoAd, which is told directly that it was clicked.
     */
    override fun onVideoClicked() {
        AdLogger.log("onVideoCompleted")
        (this.target as NativeVideoAd).notifyClicked()
    }

    override fun onVideoCompleted() {
        AdLogger.log("onVideoCompleted")
        // Each video event below casts target to NativeVideoAd and reports only when its
        // eventCallback is set; completion uses code 60005.
        val ad = this.target as NativeVideoAd
        if (ad.eventCallback != null) {
            val adData = SparseArray<Any?>()
            com.bytedance.msdk.core.cn.b.n(60005, adData, -99999987, -99999985, Void::class.java)
            ad.eventCallback.apply(adData)
        }
    }

    override fun onVideoError(adError: AdError?) {
        AdLogger.log("onVideoError adError = $adError")
        val ad = this.target as NativeVideoAd
        if (ad.eventCallback != null) {
            val adData = SparseArray<Any?>()
            // Error payloads are written directly: code 60010, Void::class.java under -99999985
            // and the wrapped error under 50006.
            adData.put(-99999987, 60010)
            adData.put(-99999985, Void::class.java)
            adData.put(50006, AdErrorWrapper(adError))
            ad.eventCallback.apply(adData)
        }
    }

    override fun onVideoInit() { /* no-op */ }

    override fun onVideoLoaded(videoDuration: Int) { /* no-op */ }

    override fun onVideoLoading() { /* no-op */ }

    override fun onVideoPause() {
        AdLogger.log("onVideoPause")
        val ad = this.target as NativeVideoAd
        if (ad.eventCallback != null) {
            val adData = SparseArray<Any?>()
            // Pause, resume and start report 60019, 60020 and 60018 respectively.
            com.bytedance.msdk.core.cn.b.n(60019, adData, -99999987, -99999985, Void::class.java)
            ad.eventCallback.apply(adData)
        }
    }

    override fun onVideoReady() { /* no-op */ }

    override fun onVideoResume() {
        AdLogger.log("onVideoResume")
        val ad = this.target as NativeVideoAd
        if (ad.eventCallback != null) {
            val adData = SparseArray<Any?>()
            com.bytedance.msdk.core.cn.b.n(60020, adData, -99999987, -99999985, Void::class.java)
            ad.eventCallback.apply(adData)
        }
    }

    override fun onVideoStart() {
        AdLogger.log("onVideoStart")
        val ad = this.target as NativeVideoAd
        if (ad.eventCallback != null) {
            val adData = SparseArray<Any?>()
            com.bytedance.msdk.core.cn.b.n(60018, adData, -99999987, -99999985, Void::class.java)
            ad.eventCallback.apply(adData)
        }
    }

    override fun onVideoStop() { /* no-op */ }

    companion object {
        /**
         * Volatile so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: AdBridgeAdapter? = null

        @JvmStatic
        fun resolveInetAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
            // A direct connection resolves the URL host and uses the first address, throwing if
            // the list is empty; a proxy gives the address of its InetSocketAddress, which is null
            // if that address was never resolved.
            return when (proxy.type()) {
                Proxy.Type.DIRECT -> dns.lookup(url.host).first()
                else -> (proxy.address() as InetSocketAddress).address
            }
        }
    }
}
