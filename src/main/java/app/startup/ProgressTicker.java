package app.startup;

/**
 * Kind 0 adds the timer's next step to its progress every 200 ms and stops the timer after the
 * last one; kind 1 starts the timer.
 */
public final class ProgressTicker implements Runnable {
    public final ProgressTimer timer;
    public final int kind;
    /**
     * The index is kept on the instance, so the same ticker reposting itself moves forward, while
     * a new ticker starts at 0.
     */
    public int index;

    public ProgressTicker(ProgressTimer timer, int kind) {
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            timer.start();
            return;
        }
        if (index < timer.counts.size()) {
            // Counts 10, 20 and 30 give progress 10, 30 and 60. The fourth run, 600 ms after the
            // first, stops the timer.
            timer.progress += (int) timer.counts.get(index++);
            timer.updateProgress(timer.progress);
            timer.handler.postDelayed(this, 200L);
        } else {
            timer.stop();
        }
    }
}
