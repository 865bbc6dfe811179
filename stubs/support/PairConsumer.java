package support;

import android.os.RemoteException;

/** Stand-in for GMS's RemoteCall (renamed copy): runs a call against a client and completion source. */
public interface PairConsumer {
    void accept(Object client, Object completionSource) throws RemoteException;
}
