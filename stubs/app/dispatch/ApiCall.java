package app.dispatch;

import android.os.RemoteException;

import app.support.ResultBundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/** Stand-in for GMS's zag (a queued API call; renamed copy). */
public abstract class ApiCall {
    public final int kind;

    public ApiCall(int kind) {
        this.kind = kind;
    }

    public abstract boolean isAutoResolveEnabled(ApiConnection request);

    public abstract Feature[] getRequiredFeatures(ApiConnection request);

    public abstract void setFailure(Status status);

    public abstract void setException(RuntimeException e);

    public abstract void doExecute(ApiConnection request);

    public abstract void notifyResult(ResultBundle bundle, boolean autoResolve);

    /** A remote failure as status 19 (REMOTE_EXCEPTION). */
    public static Status toStatus(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
