package app.support;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for GMS's pending-call tracker (renamed copy): results maps each pending completion
 * source to its auto-resolve flag. Kind 2 is the listener that drops source from owner's map once
 * its task completes.
 */
public final class ResultBundle implements OnCompleteListener {
    public final int kind;
    public final ResultBundle owner;
    public final Object source;
    public final Map results = Collections.synchronizedMap(new WeakHashMap());

    public ResultBundle(int kind, ResultBundle owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        owner.results.remove(source);
    }
}
