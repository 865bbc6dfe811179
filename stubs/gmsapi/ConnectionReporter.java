package gmsapi;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for GMS GoogleApiManager's connection-progress reporter (renamed copy). */
public final class ConnectionReporter {
    public Manager manager;
    public Object apiKey;
    public boolean serviceConnected;
    public Api.Client client;
    public IAccountAccessor accountAccessor;
    public Set scopes;

    /** Stand-in for GoogleApiManager: api key to ApiClientHolder. */
    public static final class Manager {
        public final Map clients = new HashMap();
    }
}
