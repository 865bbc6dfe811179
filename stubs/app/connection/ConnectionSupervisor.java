// Stand-in for GMS's GmsClientSupervisorImpl (renamed copy): the shared bindings by key, the handler that times
// out and drops them (HandlerCallback 0), and the binder that binds and unbinds.
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionSupervisor {
    public final HashMap<ServiceKey, ServiceConnectionRecord> records = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final Binder binder = new Binder();
    public final long bindTimeoutMillis = 5000L;

    public ConnectionSupervisor(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, new HandlerCallback(0, this));
    }

    public static final class Binder {
        public boolean bind(Context context, String tag, Intent intent, ServiceConnection connection, int flags, Executor executor) {
            return executor == null ? context.bindService(intent, connection, flags) : context.bindService(intent, flags, executor, connection);
        }

        public void unbindService(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
