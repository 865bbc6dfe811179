package install;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.tasks.TaskCompletionSource;

/** Stand-in for GMS's IStatusCallback stub (renamed copy): the binder the service answers on. */
public final class StatusCallback extends Binder implements IInterface {
    public final TaskCompletionSource source;

    public StatusCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
