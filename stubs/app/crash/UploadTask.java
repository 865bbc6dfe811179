// Stand-in for the CSJ crash SDK's (npth) crash-upload runnable, which is not available.
package app.crash;

/** Kind 1 uploads stored crash logs; this stand-in keeps none, so there is nothing to send. */
public final class UploadTask implements Runnable {
    public final int kind;

    public UploadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
