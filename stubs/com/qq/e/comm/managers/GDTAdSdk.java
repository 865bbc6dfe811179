// Stand-in for Tencent GDT's SDK entry (com.qq.e.comm.managers.GDTAdSdk); no GDT here, so no dialog is ever shown (0).
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static IGDTAdManager getGDTAdManger() {
        return listener -> 0;
    }
}
