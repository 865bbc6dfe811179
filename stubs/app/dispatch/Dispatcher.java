package app.dispatch;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx-coroutines' resumeCancellableWith (renamed copy). */
public final class Dispatcher {
    /**
     * Resumes at once on the calling thread; resumeCancellableWith may dispatch elsewhere or see
     * cancellation.
     */
    public static void resumeNow(Object value, Continuation continuation) {
        continuation.resumeWith(value);
    }
}
