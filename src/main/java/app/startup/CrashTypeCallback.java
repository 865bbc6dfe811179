/*
 * Gives the Umeng crash reporter a fixed custom text for each crash type it reports.
 */
package app.startup;

import com.umeng.umcrash.IUMCrashCallbackWithType;

public final class CrashTypeCallback implements IUMCrashCallbackWithType {
    @Override
    public final String onCallback(CrashType type) {
        // Native, Java, ANR, custom-log and block crashes each get their own text, and any other
        // type gets null.
        switch (type) {
            case CRASH_TYPE_NATIVE:
                return "Native 崩溃时register的自定义内容字符串";
            case CRASH_TYPE_JAVA:
                return "JAVA 崩溃时register的自定义内容字符串";
            case CRASH_TYPE_ANR:
                return "ANR 时register的自定义内容字符串";
            case CRASH_TYPE_CUSTOM_LOG:
                return "自定义错误 register的自定义内容字符串";
            case CRASH_TYPE_BLOCK:
                return "卡顿 时register的自定义内容字符串";
            default:
                return null;
        }
    }
}
