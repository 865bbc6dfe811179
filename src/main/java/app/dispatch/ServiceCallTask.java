package app.dispatch;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.ads.AdEventAdapter;
import app.support.ResultBundle;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

import java.util.Map;

/**
 * Runs the call builder's remote operation against a client and completes the shared
 * TaskCompletionSource with its result or error.
 */
public final class ServiceCallTask extends ApiCall {
    public final TaskCompletionSource source;
    public final ApiCallBuilder builder;
    public final StatusExceptionMapper exceptionMapper;

    public ServiceCallTask(int i,
                           ApiCallBuilder builder,
                           TaskCompletionSource source,
                           StatusExceptionMapper exceptionMapper) {
        super(i);
        this.source = source;
        this.builder = builder;
        this.exceptionMapper = exceptionMapper;
        // A call of kind 2 rejects builders with auto-resolve on; with null features autoResolve is
        // already false, so those builders always pass.
        if (i == 2 && builder.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean isAutoResolveEnabled(ApiConnection request) {
        return this.builder.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection request) {
        return (Feature[]) this.builder.features;
    }

    @Override
    public final void setFailure(Status status) {
        // A status with a resolution selects ResolvableApiException; otherwise a plain
        // ApiException is used.
        ApiException error = status.hasResolution()
                ? new ResolvableApiException(status)
                : new ApiException(status);
        this.source.setException(error);
    }

    @Override
    public final void setException(RuntimeException e) {
        this.source.setException(e);
    }

    @Override
    public final void doExecute(ApiConnection request) {
        // DeadObjectException must be caught before RemoteException, its superclass; other remote
        // errors become a failed status, and runtime errors fail the task directly.
        try {
            ((RemoteCall) ((AdEventAdapter) this.builder.payload).target).accept(
                    request.client,
                    this.source
            );
        } catch (DeadObjectException dead) {
            // Propagated unchanged instead of being reported as a failure
            throw sneakyThrow(dead);
        } catch (RemoteException remote) {
            setFailure(ApiCall.toStatus(remote));
        } catch (RuntimeException runtime) {
            this.source.setException(runtime);
        }
    }

    @Override
    public final void notifyResult(ResultBundle bundle, boolean autoResolve) {
        ((Map) bundle.results).put(this.source, autoResolve);
        // The bundle's results map records the autoResolve flag for this source before the
        // completion listener is queued.
        TaskCompletionSource src = this.source;
        ResultBundle completion = new ResultBundle(2, bundle, src);
        Task task = src.task;
        // Runs at once if the task is already complete, else when it completes.
        task.addListener(Tasks.EXECUTOR, completion);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception object is thrown unwrapped.
        throw (T) thrown;
    }
}
