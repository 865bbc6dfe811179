package app.dispatch;

import com.google.android.gms.common.api.Api;

/** Stand-in for GMS's per-API connection (renamed copy). */
public final class ApiConnection {
    public Api.Client client;

    /** No Play services run here: there is nothing to connect to. */
    public void init2() {
    }
}
