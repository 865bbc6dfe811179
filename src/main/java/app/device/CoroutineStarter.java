/*
 * Creates a coroutine from a two-argument suspend function, intercepts it and hands it to
 * Dispatcher.resumeNow with Unit. Any throwable raised on the way is first delivered to completion
 * as a failure result and then rethrown to the caller.
 */
package app.device;

import app.dispatch.Dispatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {

    public static void startCoroutine(Function2 function2, Continuation<Object> receiver, Continuation<Object> completion) {
        try {
            Dispatcher.resumeNow(Unit.INSTANCE, IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion)));
        } catch (Throwable th) {
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
