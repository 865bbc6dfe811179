package gmscallbacks;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for GMS BaseGmsClient.BaseOnConnectionFailedListener (renamed copy). */
public interface ConnectionFailedCallback {
    void onFailed(ConnectionResult result);
}
