package connection;

/** Stand-in for GMS BaseGmsClient's service access (renamed copy). */
public class BaseClient {
    public Object service;

    public Object getService() {
        // Unlike BaseGmsClient, a suspended connection gives no DeadObjectException here.
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
