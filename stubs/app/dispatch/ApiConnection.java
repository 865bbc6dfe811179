package app.dispatch;

import gmsclient.ApiClient;

/** Stand-in for GMS's per-API connection (renamed copy). */
public final class ApiConnection {
    public ApiClient client;

    /** No Play services run here: there is nothing to connect to. */
    public void init2() {
    }
}
