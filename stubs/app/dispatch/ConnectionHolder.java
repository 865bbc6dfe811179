package app.dispatch;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Stand-in for GMS's sign-in holder (renamed copy). */
public final class ConnectionHolder {
    public OnConnectionFailedListener crsListener;
}
