package gmsclient;

import gmsinternal.AccountAccessor;

import java.util.Set;

/** Stand-in for GMS Api.Client (renamed copy). */
public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accountAccessor, Set scopes);

    Set getDefaultScopes();

    void disconnect(String reason);
}
