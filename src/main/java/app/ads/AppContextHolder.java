/*
 * Keeps the Application in a static field so code without its own Context can reach it, and
 * getContext fails fast while that field is unset.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import io.github.inflationx.calligraphy3.TypefaceUtils;

/**
 * 保存全局的Context
 */
public abstract class AppContextHolder {
    /**
     * getContext throws while this is null.
     */
    public static Application application;

    /**
     * With a non-empty font path, loads the typeface from the app's assets through getContext;
     * otherwise returns null.
     */
    public static Typeface loadTypeface() {
        String customFont = "";
        if (!TextUtils.isEmpty(customFont)) {
            return TypefaceUtils.load(AppContextHolder.getContext().getAssets(), customFont);
        } else {
            return null;
        }
    }

    /**
     * 获得全局Context
     *
     * @return 全局Context
     */
    public static Context getContext() {
        if (application == null) {
            throw new ExceptionInInitializerError("请先在全局Application中调用 XUI.init() 初始化！");
        }
        return application;
    }
}
