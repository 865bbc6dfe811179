package app.dispatch;

import com.google.android.gms.common.api.Api;

/** Stand-in for GMS's per-API connection (renamed copy). */
public final class ApiConnection {
    public Api.Client client;

    /** Handles a made connection; no Play services run here, so none is ever made. */
    public void handleConnected() {
    }
}
