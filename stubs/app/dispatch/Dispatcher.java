package app.dispatch;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx-coroutines' resumeCancellableWith (renamed copy). */
public final class Dispatcher {
    public static void resumeNow(Object value, Object continuation) {
        ((Continuation) continuation).resumeWith(value);
    }
}
