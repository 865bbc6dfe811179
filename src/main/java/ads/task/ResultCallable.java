/*
 * Exposes the holder's getResult() as a Callable, so the value can be computed wherever the task
 * is run.
 */
package ads.task;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final InterstitialHolder owner;

    public ResultCallable(InterstitialHolder holder) {
        this.owner = holder;
    }

    @Override
    public Object call() {
        return this.owner.getResult();
    }
}
