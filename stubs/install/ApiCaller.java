package install;

/** Stand-in for GMS ModuleInstallClientImpl (renamed copy). */
public final class ApiCaller {
}
