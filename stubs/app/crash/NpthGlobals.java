package app.crash;

import android.content.Context;

/** Stand-in for npth's globals (CSJ's crash SDK; renamed copy). */
public final class NpthGlobals {
    public static final Config config = new Config();
    public static Context appContext;

    /** Stand-in for npth's config: the provider and the log buffers. */
    public static final class Config {
        public Object provider;

        /** No buffered crash logs are kept here. */
        public void flushBuffers() {
        }
    }
}
