/*
 * Carries out deferred work for interstitial and reward ads, Google API connection results, task
 * listeners, provider injection, recognition results, resource delivery, advertising ID lookup, ML
 * Kit operations and job completion. run casts obj1 and obj2 to the types the chosen switchId
 * expects, so the creator must put matching objects in the right slots or a ClassCastException is
 * thrown. The only state shared between runs is in the held objects, several of which are changed
 * under their own locks.
 */
package ads.task;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.example.framework.MainActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ad.ks.KsInterstitialHolder;
import app.ads.AdEventAdapter;
import app.result.listeners.ImageRecognizeTask;
import app.select.TypedItem;
import app.callbacks.ActivityCallback;
import components.DeferredHandler;
import components.EmptyProviders;
import components.OptionalProvider;
import common.AppData;
import engine.CallbackEntry;
import engine.CallbackList;
import engine.EngineJob;
import engine.ResourceCallbackException;
import errors.IdentifierException;
import gmsapi.ApiClientHolder;
import gmsapi.ConnectionReporter;
import identifier.AdvertisingIdFetcher;
import identifier.ErrorPostRunnable;
import inject.ComponentProvider;
import mlkit.MlKitTaskException;
import request.ResourceRequest;
import app.tasks.ListenerHolder;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

// Runs one of several deferred actions, chosen by switchId, on the two objects it holds.
public final class DispatchRunnable implements Runnable {
    /**
     * What obj1 and obj2 hold depends entirely on switchId; each case in run casts them to its own
     * types.
     */
    public final Object obj1;
    public final Object obj2;
    public final int switchId;

    /**
     * This overload takes the two objects in reverse order and ignores the boolean, which only
     * tells it apart from the other constructor.
     */
    public DispatchRunnable(Object obj2, Object obj1, int switchId, boolean dummy) {
        this.switchId = switchId;
        this.obj2 = obj2;
        this.obj1 = obj1;
    }

    public DispatchRunnable(int switchId, Object obj1, Object obj2) {
        this.switchId = switchId;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public final void run() {
        switch (this.switchId) {
            case 0:
                // The ad is loaded before the finished notice is sent, so the notice comes only
                // after load returns.
                InterstitialHolder interstitialToLoad = (InterstitialHolder) this.obj1;
                Context context = (Context) this.obj2;
                interstitialToLoad.load(context);
                ServiceUtil.notifyFinished(context, DispatchRunnable.class.getName());
                return;

            case 1:
                ConnectionReporter reporter = (ConnectionReporter) this.obj1;
                // If no client holder is registered for this API key, the result is dropped and
                // nothing else happens.
                ApiClientHolder connectionHolder = (ApiClientHolder) reporter.manager.clients.get(reporter.apiKey);
                if (connectionHolder != null) {
                    ConnectionResult connResult = (ConnectionResult) this.obj2;
                    // On success, clients that need sign-in get their remote service only once an
                    // account accessor is set, while the others connect at once with their
                    // connectionless scopes.
                    if (connResult.getErrorCode() == ConnectionResult.SUCCESS) {
                        reporter.serviceConnected = true;
                        Api.Client client = reporter.client;
                        if (client.requiresSignIn()) {
                            if (reporter.serviceConnected) {
                                IAccountAccessor accessor = reporter.accountAccessor;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, reporter.scopes);
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                            } catch (SecurityException ex) {
                                // A SecurityException from the broker disconnects the client and
                                // is reported to the holder as DEVELOPER_ERROR.
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                                client.disconnect("Failed to get service from broker.");
                                connectionHolder.handleConnectionFailed(new ConnectionResult(ConnectionResult.DEVELOPER_ERROR), null);
                            }
                        }
                    } else {
                        // Any error code other than SUCCESS goes straight to the holder's failure
                        // handling.
                        connectionHolder.handleConnectionFailed(connResult, null);
                    }
                }
                return;

            case 2:
                InterstitialHolder interstitialToShow = (InterstitialHolder) this.obj1;
                Activity activity = (Activity) this.obj2;
                UnifiedInterstitialAD ad = interstitialToShow.interstitialAd;
                if (ad != null) {
                    ad.showFullScreenAD(activity);
                }
                return;

            case 3:
                RewardVideoHolder rewardHolder = (RewardVideoHolder) this.obj1;
                Activity activity2 = (Activity) this.obj2;
                if (rewardHolder.rewardAd != null) {
                    // With server bidding, the ad's own ECPM is set back as its bid price before
                    // it is shown.
                    if (rewardHolder.adSlot.isServerBidding()) {
                        LiteAbstractAD liteAd = rewardHolder.rewardAd;
                        liteAd.setBidECPM(liteAd.getECPM());
                    }
                    rewardHolder.rewardAd.showAD(activity2);
                }
                return;

            case 4:
                ListenerHolder listenerHolder = (ListenerHolder) this.obj1;
                // The listener is called while holding listenerHolder.lock, so the call is
                // serialized with any other code that synchronizes on that lock.
                synchronized (listenerHolder.lock) {
                    Task completedTask = (Task) this.obj2;
                    ((OnCompleteListener) listenerHolder.listener).onComplete(completedTask);
                }
                return;

            case 5:
                ComponentProvider provider = (ComponentProvider) this.obj1;
                OptionalProvider slot = (OptionalProvider) this.obj2;
                // A slot accepts one provider; a delegate other than EMPTY means provide already
                // ran, so a second call throws.
                if (slot.delegate != EmptyProviders.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler waitingHandler;
                // The waiting handler is read and cleared and the delegate set in one locked step,
                // so only this call takes that handler, which is then called outside the lock.
                synchronized (slot) {
                    waitingHandler = slot.handler;
                    slot.handler = null;
                    slot.delegate = provider;
                }
                // The handlers that waited for a provider are told of the new one.
                waitingHandler.handle(provider);
                return;

            case 6:
                KsInterstitialHolder ksHolder = (KsInterstitialHolder) this.obj1;
                Activity activity3 = (Activity) this.obj2;
                if (ksHolder.interstitialAd != null) {
                    // Sound is turned on exactly when the holder is not muted.
                    boolean muteState = ksHolder.isMuted();
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(!muteState).build();
                    ksHolder.interstitialAd.showInterstitialAd(activity3, config);
                }
                return;

            case 7:
                ActivityCallback callback = (ActivityCallback) this.obj1;
                ImageRecognizeTask task = (ImageRecognizeTask) callback.target;
                task.activity.resultView.setText((String) this.obj2);
                // The new id is one above the typeId of the first record, or 1 when the list is
                // empty; a first record with typeId 7 gives id 8.
                int id = AppData.records.size() > 0 ? AppData.records.get(0).typeId + 1 : 1;
                task.activity.selectedIndex = 0;
                // The record holds the recognized text and today's date as yyyy-MM-dd in the
                // default locale, such as 2000-01-31.
                TypedItem typeItem = new TypedItem(id, MainActivity.mode,
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                        (String) this.obj2);
                Uri uri = task.imageUri;
                // The subtitle is the image URI as a string, or null when no image URI is set.
                typeItem.subtitle = uri != null ? uri.toString() : null;
                AppData.add(typeItem);
                return;

            case 8:
                ResourceRequest req = (ResourceRequest) this.obj2;
                // The request lock is taken before the job lock, so other code that takes both
                // must use the same order.
                req.stateVerifier.verify();
                EngineJob engineJob = (EngineJob) this.obj1;
                synchronized (req.lock) {
                    synchronized (engineJob) {
                        CallbackList callbacks = engineJob.callbacks;
                        // The entry is built only to test membership, so a match depends on
                        // CallbackEntry equality for this request and Tasks.EXECUTOR.
                        CallbackEntry entry = new CallbackEntry(req, Tasks.EXECUTOR);
                        if (callbacks.entries.contains(entry)) {
                            // The resource is acquired before it is handed over, so the request
                            // holds a reference while it uses it.
                            engineJob.resource.acquire();
                            try {
                                req.onResourceReady(engineJob.resource, engineJob.dataSource, engineJob.fromAlternateKey);
                            } catch (Throwable t) {
                                // Any failure in the request's callback is rethrown wrapped in
                                // ResourceCallbackException.
                                throw new ResourceCallbackException(t);
                            }
                            engineJob.removeCallback(req);
                        }
                        // The pending count drops by one even when the request was no longer
                        // registered.
                        engineJob.decrementPending();
                    }
                }
                return;

            case 9:
                AdEventAdapter adapter = (AdEventAdapter) this.obj2;
                AdvertisingIdFetcher fetcher = (AdvertisingIdFetcher) this.obj1;
                Handler worker = fetcher.handler;
                try {
                    // The lookup runs on the calling thread; every outcome is posted to the
                    // fetcher's handler so the adapter is called there.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(fetcher.context);
                    if (info == null) {
                        IdentifierException errorObj = new IdentifierException("Advertising identifier info is null");
                        worker.post(new ErrorPostRunnable(adapter, errorObj, 1));
                        return;
                    }
                    // When the user limits ad tracking, an error is posted and the ID is never
                    // read.
                    if (info.isLimitAdTrackingEnabled()) {
                        IdentifierException errorObj = new IdentifierException("User has disabled advertising identifier");
                        worker.post(new ErrorPostRunnable(adapter, errorObj, 1));
                    } else {
                        String adId = info.getId();
                        // Only this path delivers the advertising ID to the adapter.
                        worker.post(new CallbackRunnable(adapter, adId, 9, false));
                    }
                } catch (IOException ioe) {
                    IdentifierException errorObj = new IdentifierException(ioe);
                    worker.post(new ErrorPostRunnable(adapter, errorObj, 1));
                }
                return;

            case 10:
                TaskCompletionSource asyncOp = (TaskCompletionSource) this.obj1;
                Callable<Object> op = (Callable<Object>) this.obj2;
                Task task2 = asyncOp.task;
                Object opResult;
                try {
                    opResult = op.call();
                } catch (MlKitTaskException e) {
                    task2.setException(e);
                    return;
                } catch (Exception e) {
                    task2.setException(new MlKitTaskException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                // The result is set only when the callable returns normally; every failure path
                // returns before this line.
                asyncOp.setResult(opResult);
                return;

            default:
                ((JobInfoSchedulerService) this.obj2).jobFinished((JobParameters) this.obj1, false);
                return;
        }
    }
}
