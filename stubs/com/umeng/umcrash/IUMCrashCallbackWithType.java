// Stand-in for umeng's crash callback interface (com.umeng.umcrash.IUMCrashCallbackWithType; the served umeng apm lacks it).
package com.umeng.umcrash;

public interface IUMCrashCallbackWithType {
    enum CrashType {CRASH_TYPE_NATIVE, CRASH_TYPE_JAVA, CRASH_TYPE_ANR, CRASH_TYPE_CUSTOM_LOG, CRASH_TYPE_BLOCK}

    String onCallback(CrashType type);
}
