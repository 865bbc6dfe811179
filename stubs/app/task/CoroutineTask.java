// Stand-in for kotlin.coroutines.Continuation under its copied name.
package app.task;

import kotlin.coroutines.Continuation;

public interface CoroutineTask extends Continuation<Object> {
}
