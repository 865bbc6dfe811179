package threads;

import java.util.concurrent.ThreadFactory;

/** Stand-in for OkHttp's daemon thread factory (renamed copy). */
public final class AppThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "OkHttp TaskRunner");
        thread.setDaemon(true);
        return thread;
    }
}
