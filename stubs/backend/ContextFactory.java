package backend;

import android.content.Context;

import app.config.ConfigPrefs;
import clock.ClockSource;

/** Stand-in for datatransport's CreationContextFactory (package-private in the real jar). */
public final class ContextFactory {
    public final Context context;
    public final ClockSource wallClock;
    public final ConfigPrefs monotonicClock;

    /**
     * Only keeps the three values; datatransport's class also has create(backendName).
     */
    public ContextFactory(Context context, ClockSource wallClock, ConfigPrefs monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
