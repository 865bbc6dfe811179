/*
 * Drives one source to a result and one to an error while every listener of both tasks appends to
 * the same list, so the final list shows exactly which callbacks fired and in what order.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A TaskCompletionSource completes its task once; listeners run on the direct executor. */
public class TaskCompletionSourceTest {

    @Test
    public void completesOnceWithResultOrErrorAndRunsListeners() {
        List<Object> seen = new ArrayList<>();

        TaskCompletionSource ok = new TaskCompletionSource();
        // The casts choose which listener interface seen::add implements; only the one matching
        // the outcome may fire.
        ok.task.addListener(Tasks.EXECUTOR, (SuccessCallback) seen::add);
        ok.task.addListener(Tasks.EXECUTOR, (ErrorCallback) seen::add);
        ok.setResult("text");
        // The direct executor ran the success listener before setResult returned.
        assertEquals(Arrays.asList("text"), seen);
        assertTrue(ok.task.isSuccessful());
        // Once complete, trySetException answers false while setResult and setException throw
        // TaskStateException, and the first value stays.
        assertFalse(ok.trySetException(new Exception("late")));
        try {
            ok.setResult("again");
            fail("a second result must be refused");
        } catch (TaskStateException expected) {
        }
        assertSame("text", ok.task.result);

        TaskCompletionSource bad = new TaskCompletionSource();
        Exception error = new Exception("no text");
        bad.task.addListener(Tasks.EXECUTOR, (SuccessCallback) seen::add);
        bad.task.addListener(Tasks.EXECUTOR, (ErrorCallback) seen::add);
        assertTrue(bad.trySetException(error));
        assertFalse(bad.task.isSuccessful());
        assertFalse(bad.trySetException(new Exception("second")));
        try {
            bad.setException(new Exception("third"));
            fail("a second error must be refused");
        } catch (TaskStateException expected) {
        }
        // A listener added after completion runs at once.
        bad.task.addListener(Tasks.EXECUTOR, (ErrorCallback) seen::add);
        // "text" comes from ok's success listener, then error twice from bad's two error
        // listeners; bad's success listener adds nothing.
        assertEquals(Arrays.asList("text", error, error), seen);
        assertSame(error, bad.task.exception);
    }
}
