// Stand-in for kotlin-stdlib's createFailure (renamed copy): a failed Result that a Continuation reads as a failure.
package app.device;

import kotlin.ResultKt;

public final class Failures {
    public static Object of(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
