// Stand-in for the Android_CN_OAID device-id library's error post (renamed copy): the listener learns that no id came.
package identifier;

import device.DeviceIdListener;

public final class ErrorPostRunnable implements Runnable {
    public final DeviceIdListener listener;
    public final Exception error;
    public final int kind;

    public ErrorPostRunnable(DeviceIdListener listener, Exception error, int kind) {
        this.listener = listener;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.ensureGuid();
    }
}
