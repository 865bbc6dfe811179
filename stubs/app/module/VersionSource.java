// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions (renamed copy; the real one has obfuscated members).
package app.module;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
