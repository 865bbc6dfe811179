/*
 * Tracks one keyed service binding for a supervisor and fans its callbacks out to the client
 * connections stored in connections. connect() starts a bind and schedules a timeout message on
 * the supervisor's handler. Whichever callback arrives first cancels that timeout, updates binder,
 * name and state under the records lock, and notifies every client.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionRecord implements ServiceConnection {
    public final ConnectionSupervisor supervisor;
    public final HashMap<ServiceConnection, ServiceConnection> connections;
    /**
     * Set to 3 while a bind is pending, to 1 once connected, and to 2 when idle or disconnected.
     */
    public int state;
    public boolean bound;
    public IBinder service;
    public final ServiceKey key;
    public ComponentName componentName;

    public ServiceConnectionRecord(ConnectionSupervisor supervisor, ServiceKey key) {
        super();
        this.supervisor = supervisor;
        this.key = key;
        this.connections = new HashMap<>();
        this.state = 2;
    }

    public final void connect(String s, Executor executor) {
        this.state = 3;
        StrictMode.VmPolicy vm = StrictMode.getVmPolicy();
        // On API 31 and above the VM policy is relaxed to permit unsafe intent launches during the
        // bind, and the finally block restores the saved policy whether or not bind throws.
        if(Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vm).permitUnsafeIntentLaunch().build());
        }
        try {
            this.bound = this.supervisor.binder.bind(this.supervisor.context, s, this.key.toIntent(this.supervisor.context), this, 4225, executor);
            if(this.bound) {
                // The timeout uses what 1 with the key as obj, exactly what both callbacks remove,
                // so a callback arriving first cancels it.
                Message message = this.supervisor.handler.obtainMessage(1, this.key);
                Handler handler = this.supervisor.handler;
                handler.sendMessageDelayed(message, this.supervisor.bindTimeoutMillis);
                return;
            }
            // After a failed bind the record returns to state 2 and unbindService is still tried;
            // its IllegalArgumentException is swallowed.
            this.state = 2;
            try {
                this.supervisor.binder.unbindService(this.supervisor.context, this);
            }
            catch(IllegalArgumentException ignored) {
                // The service was never bound.
            }
        }
        finally {
            StrictMode.setVmPolicy(vm);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        this.onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized(this.supervisor.records) {
            Handler handler = this.supervisor.handler;
            handler.removeMessages(1, this.key);
            this.service = binder;
            this.componentName = name;
            for(Object connection: this.connections.values()) {
                ((ServiceConnection)connection).onServiceConnected(name, binder);
            }
            // State 1 is set only after all clients are notified, still inside the lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized(this.supervisor.records) {
            Handler handler = this.supervisor.handler;
            handler.removeMessages(1, this.key);
            this.service = null;
            this.componentName = name;
            for(Object connection: this.connections.values()) {
                ((ServiceConnection)connection).onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
