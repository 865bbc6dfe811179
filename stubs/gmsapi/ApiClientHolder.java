package gmsapi;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for GMS GoogleApiManager's per-API client holder (renamed copy). */
public final class ApiClientHolder {
    public ConnectionResult failure;

    public void handleConnectionFailed(ConnectionResult result, Exception e) {
        failure = result;
    }
}
