package app.device;

import app.dispatch.Dispatcher;
import app.support.EmptyValue;
import app.task.CoroutineTask;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {

    public static void startCoroutine(Function2 function2, CoroutineTask receiver, CoroutineTask completion) {
        try {
            Dispatcher.resumeNow(EmptyValue.INSTANCE, CoroutineFactory.intercept(CoroutineFactory.create(receiver, completion, function2)));
        } catch (Throwable th) {
            // The completion learns of the failure first, then the same throwable still propagates
            // to the caller.
            completion.resumeWith(Failures.of(th));
            throw th;
        }
    }
}
