package app.network;

import android.content.Context;

/** Stand-in for npth's network check result (renamed copy). */
public final class NetworkResult {
    public final int kind;
    public Context context;
    public boolean available;

    public NetworkResult(int kind) {
        this.kind = kind;
    }

    public void report(boolean available) {
        this.available = available;
    }
}
