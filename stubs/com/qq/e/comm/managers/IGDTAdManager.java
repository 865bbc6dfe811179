// Stand-in for Tencent GDT's manager (com.qq.e.comm.managers.IGDTAdManager); compile-only.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public interface IGDTAdManager {
    int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener);
}
