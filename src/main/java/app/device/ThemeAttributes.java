/*
 * Each method reads one attribute from a context's theme, returning the caller's default when the
 * attribute is unset. The TypedArray is recycled in finally, so it is released even when the read
 * throws.
 */
package app.device;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttributes {
    /**
     * Calls obtainStyledAttributes on the Context rather than on its Theme; for a plain attribute
     * array both resolve against the context's current theme.
     */
    public static float getThemeFloat(Context context, int idRes, float defaultValue) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{idRes});
        try {
            return ta.getFloat(0, defaultValue);
        } finally {
            ta.recycle();
        }
    }

    public static boolean getThemeBoolean(Context context, int idRes, boolean defaultValue) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{idRes});
        try {
            return ta.getBoolean(0, defaultValue);
        } finally {
            ta.recycle();
        }
    }

    public static int getThemeColor(Context context, int idRes, int defaultValue) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{idRes});
        try {
            return ta.getColor(0, defaultValue);
        } finally {
            ta.recycle();
        }
    }

    /**
     * The dimension is converted to whole pixels with rounding, so a resolved 1.5px gives 2.
     */
    public static int getThemeDimensionPixelSize(Context context, int idRes, int defaultValue) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{idRes});
        try {
            return ta.getDimensionPixelSize(0, defaultValue);
        } finally {
            ta.recycle();
        }
    }
}
