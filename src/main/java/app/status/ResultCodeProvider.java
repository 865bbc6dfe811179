/*
 * Version source whose local version is a stored code and whose remote version is always 0, with a
 * lazily created shared instance.
 */
package app.status;

import android.content.Context;

import app.module.VersionSource;

public final class ResultCodeProvider implements VersionSource {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance; that
     * shared instance keeps code 0.
     */
    public static volatile ResultCodeProvider instance;
    public int code;
    public ResultCodeProvider(Throwable cause) {
        // Built from a Throwable, the code is fixed at 207 and the cause's message is read but not
        // kept.
        this.code = 207;
        cause.getMessage();
    }

    public ResultCodeProvider(int code) {
        this.code = code;
    }

    /**
     * The second argument has no effect.
     */
    public ResultCodeProvider(int code, int other) {
        this.code = code;
    }

    public ResultCodeProvider() {

    }

    public static ResultCodeProvider getInstance() {
        if (instance == null) {
            synchronized (ResultCodeProvider.class) {
                if (instance == null) {
                    instance = new ResultCodeProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public int getLocalVersion(Context context, String targetRemoteAddress) {
        return this.code;
    }

    @Override
    public int getRemoteVersion(Context context, String targetApplicationId, boolean minFlag) {
        return 0;
    }
}
