// Stand-in for the Android_CN_OAID device-id library's result post (renamed copy): hands the found id to the listener.
package ads.task;

import device.DeviceIdListener;

public final class CallbackRunnable implements Runnable {
    public final DeviceIdListener listener;
    public final String id;
    public final int kind;

    public CallbackRunnable(DeviceIdListener listener, String id, int kind, boolean unused) {
        this.listener = listener;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.checkOaidEmpty(id);
    }
}
