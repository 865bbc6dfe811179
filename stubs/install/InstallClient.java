package install;

import connection.BaseClient;

/** Stand-in for GMS's module-install client (renamed copy). */
public final class InstallClient extends BaseClient {
}
