package app.crash;

/** Stand-in for npth's config provider (renamed copy). */
public final class ConfigProvider {
    public String deviceId;
}
