/*
 * Packs many unrelated deferred jobs into one Runnable so callers can post them to a handler or
 * executor. Each instance fixes a job number at construction, and run() casts the stored payload
 * to the type that job expects and then acts on it. The jobs cover connection callbacks, toast
 * cancelling, a connectivity check, crash-report upload, ad teardown, view measurement on two
 * screens, a reference-queue loop, a device-id post and a task-queue drain loop. A payload of the
 * wrong type ends in a ClassCastException when run() executes.
 */
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.ad.ks.KsDrawAdBridge
import app.ad.ks.KsExpressLoader
import app.ad.ks.KsFeedLoader
import app.ad.ks.KsFullVideoLoader
import app.ad.ks.KsInterstitialLoader
import app.ad.ks.KsNativeAdBridge
import app.ad.ks.KsRewardVideoLoader
import app.ad.ks.KsSplashLoader
import app.banner.AbstractBanner
import app.bidding.BidBridge
import app.ads.AdBridgeAdapter
import app.callbacks.ActivityCallback
import app.crash.NpthGlobals
import app.device.DeviceIdPair
import app.executor.TaskExecutor
import common.ApiClient
import app.network.NetworkMonitor
import app.network.NetworkResult
import app.popup.CancelableToast
import app.ref.Ref
import app.request.RequestCallback
import app.tasks.TaskRunner
import app.toast.ToastHolder
import app.tracker.ReferenceCleaner
import app.util.CrashUploader
import app.util.TaskLog
import app.work.Holder
import com.bumptech.glide.LifecycleRequestManager
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.example.framework.home.ProtractorActivity
import com.example.framework.home.RulerActivity
import com.example.framework.manage.MyApplication
import com.example.framework.ui.WelcomeLogoActivity
import com.google.android.gms.common.ConnectionResult
import com.zaaach.citypicker.adapter.CityListAdapter
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import okhttp3.RequestBody.Companion.toRequestBody

// Runs one of several small posted jobs: [ordinal] picks the job, [payload] is the object it works on.
class FragmentHolder : Runnable {

    /**
     * Set once by a constructor and never changed; run() branches on it.
     */
    @JvmField
    val ordinal: Int
    /**
     * Mutable because job 10 writes false into another holder's payload, and job 7 may have its
     * Context set after construction.
     */
    @JvmField
    var payload: Any? = null

    /**
     * The source argument is not stored, and holders built here always get job 3.
     */
    constructor(source: ConnectionSource?, handle: ConnectionTask?) {
        ordinal = 3
        payload = handle
    }

    /**
     * Job 7 with no payload; a null Context makes the !! throw inside the inner try, so the check
     * reports the network as unavailable.
     */
    constructor() {
        ordinal = 7
    }

    constructor(ordinal: Int, payload: Any?) {
        this.ordinal = ordinal
        this.payload = payload
    }

    override fun run() {
        when (ordinal) {
            0 -> (payload as ApiConnection).handleConnected()
            1 -> {
                // Job 1 reaches the client through the callback's target, which must be an
                // ApiConnection.
                val client = ((payload as ActivityCallback).target as ApiConnection).client
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            2 -> {
                val holder = payload as ConnectionHolder
                val listener = holder.crsListener
                // Job 2 reports a sign-in-required ConnectionResult to the holder's failure
                // listener.
                listener.onConnectionFailed(ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED))
            }
            3 -> throw NullPointerException()
            4 -> {
                val ref = (payload as ToastHolder).reference
                // The toast is held by reference, so a null reference and an already cleared
                // referent both skip the cancel.
                val item: CancelableToast? = if (ref != null) ref.get() as CancelableToast? else null
                if (item != null) {
                    item.cancel()
                }
            }
            5 -> payload as CityListAdapter
            6 -> {
                val bridge = payload as BidBridge
                // Job 6 sends the win notice with the bid's cpm converted by toInt().
                bridge.payload.sendWinNotification(bridge.getCpm().toInt())
            }
            7 -> {
                val ctx = payload as Context?
                try {
                    // Job 7 builds a result from 0 and the context, and reports whether an active
                    // network is present.
                    val r = NetworkResult(0)
                    r.context = ctx
                    var available = true
                    try {
                        val connectivityManager = ctx!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        if (connectivityManager != null) {
                            val info = connectivityManager.activeNetworkInfo
                            // A missing or unavailable active network counts as offline, as does a
                            // missing ConnectivityManager or any exception.
                            if (info == null || !info.isAvailable) {
                                available = false
                            }
                        } else {
                            available = false
                        }
                    } catch (e: java.lang.Exception) {
                        available = false
                    }
                    r.report(available)
                } catch (e: Throwable) {
                    // Any failure while building or reporting the result is swallowed here.
                    NpthGlobals.appContext
                } finally {
                    // Pending monitor callbacks are dispatched whether the check succeeded or
                    // threw.
                    ActivityCallback.createWithHandler(NetworkMonitor.get()).dispatchPending()
                }
            }
            8 -> {
                val reportJson = payload as JSONObject
                // Job 8 flushes the buffered config before it tags and uploads the report.
                NpthGlobals.config.flushBuffers()
                try {
                    // A JSONException is only logged, and the upload still goes ahead without the
                    // tag.
                    reportJson.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    com.bytedance.sdk.component.utils.k_2.zw(e)
                }
                // The report is sent as a JSON string; the collection endpoint is fixed in code.
                CrashUploader.upload("https://apmplus.volces.com/apm/collect/crash", reportJson.toString(), true)
            }
            9 -> {
                (payload as AbstractBanner).handler.obtainMessage().sendToTarget()
            }
            // Job 10 overwrites the other holder's payload with false.
            10 -> (payload as FragmentHolder).payload = false
            11 -> {
                val manager = payload as LifecycleRequestManager
                // Job 11 registers the request manager as a listener on its own lifecycle.
                manager.lifecycle.addListener(manager)
            }
            12 -> {
                val bridge = payload as KsDrawAdBridge
                // The draw view is built only when an ad is loaded and the context is still alive;
                // render success then carries the container's current size.
                if (bridge.drawAd != null) {
                    val context = bridge.contextRef.get()
                    if (context != null) {
                        bridge.drawView = bridge.drawAd.getDrawView(context)
                        bridge.notifyRenderSuccess(bridge.container.getWidth(), bridge.container.getHeight())
                    }
                }
            }
            13 -> {
                val loader = payload as KsFeedLoader
                loader.destroy()
            }
            14 -> {
                val loader = payload as KsSplashLoader
                loader.destroy()
            }
            15 -> {
                val bridge = payload as KsNativeAdBridge
                // Jobs 15, 16, 18 and 19 detach the ad's listener before dropping the reference,
                // so the released ad no longer calls back into its owner.
                bridge.nativeAd?.setVideoPlayListener(null)
                bridge.nativeAd = null
            }
            16 -> {
                val loader = payload as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                loader.fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(null)
                loader.fullScreenVideoAd = null
            }
            17 -> {
                val loader = payload as KsExpressLoader
                loader.destroy()
            }
            18 -> {
                val loader = payload as KsInterstitialLoader
                loader.interstitialAd?.setAdInteractionListener(null)
                loader.interstitialAd = null
            }
            19 -> {
                val loader = payload as KsRewardVideoLoader
                loader.rewardVideoAd?.setRewardAdInteractionListener(null)
                loader.rewardVideoAd = null
            }
            20 -> {
                val activity = payload as ProtractorActivity
                // Job 20 pivots at bottom centre before rotating: a 400 by 200 view pivots at
                // (200, 200) and swings up by a quarter turn.
                activity.protractorImage.pivotX = activity.protractorImage.width / 2.0f
                activity.protractorImage.pivotY = activity.protractorImage.height.toFloat()
                activity.protractorImage.rotation = -90.0f
            }
            21 -> {
                val activity = payload as RulerActivity
                // Job 21 reads the measured width, so it must run after layout; before that the
                // width is 0.
                activity.rulerWidthPx = activity.rulerImage.width
                activity.updateMarkerPosition()
            }
            22 -> {
                val cleaner = payload as ReferenceCleaner
                // Blocks on the reference queue until its thread is interrupted.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, and each one is handed to
                        // the cleaner.
                        val ref = cleaner.reference.remove() as Ref
                        cleaner.clean(ref)
                    } catch (e: java.lang.InterruptedException) {
                        // Restores the interrupt flag and ends the loop.
                        java.lang.Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            23 -> {
                val adapter = payload as AdBridgeAdapter
                val activity = adapter.target as WelcomeLogoActivity
                // Job 23 reveals the status text and fills it with the app uuid.
                activity.statusText.setVisibility(View.VISIBLE)
                activity.statusText.setText(WelcomeLogoActivity.appUuid)
            }
            24 -> {
                // Job 24 posts only when the shared client has a client.
                if (!ApiClient.shared.hasNoClient()) {
                    val ids = payload as DeviceIdPair
                    // The JSON body is built by concatenation; uuid is sent empty, and code and
                    // source are fixed.
                    val json = "{\"oaid\":\"" + ids.oaid +
                            "\",\"ip\":\"" + WelcomeLogoActivity.clientIp +
                            "\",\"uuid\":\"\",\"imei\":\"" + ids.imei +
                            "\",\"code\":\"37000\",\"source\":\"xiaomi\",\"version\":\"" + MyApplication.appVersion +
                            "\",\"appName\":\"" + WelcomeLogoActivity.packageName + "\"}"
                    val body = json.toRequestBody(MyApplication.jsonMediaType)
                    // The response goes to a RequestCallback with job 16 that keeps this holder.
                    ApiClient.shared.post(body, MyApplication.setAppAgreementUrl, RequestCallback(16, this))
                }
            }
            25 -> {
                val dispatcher = payload as TaskRunner
                // Job 25 drains tasks until next() returns null; next() runs under the runner's
                // lock and the task runs outside it.
                while (true) {
                    val task = synchronized(dispatcher) {
                        dispatcher.next()
                    } ?: return
                    val queue = task.queue!!
                    // Timing is taken only when FINE logging is on; otherwise t0 stays -1 and is
                    // never read.
                    val log_fine = TaskRunner.logger.isLoggable(Level.FINE)
                    val t0: Long
                    if (log_fine) {
                        t0 = System.nanoTime()
                        TaskLog.log(task, queue, "starting")
                    } else {
                        t0 = -1L
                    }
                    try {
                        TaskRunner.run(dispatcher, task)
                    } catch (e: Throwable) {
                        try {
                            (dispatcher.backend.target as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (log_fine) {
                                TaskLog.log(task, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - t0))
                            }
                        }
                    }
                    if (log_fine) {
                        // Reached only after a run that did not throw.
                        TaskLog.log(task, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - t0))
                    }
                }
            }
            else -> {
                // Any other number wraps the holder in an AdBridgeAdapter with job 26 and hands it
                // to the holder's current action, which must be a TaskExecutor.
                val h = payload as Holder
                val currentAction = h.currentAction
                val newAction = AdBridgeAdapter(26, h)
                (currentAction as TaskExecutor).execute(newAction)
            }
        }
    }
}
