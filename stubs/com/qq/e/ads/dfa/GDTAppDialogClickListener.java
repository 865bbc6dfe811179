// Stand-in for Tencent GDT (com.qq.e.ads.dfa.GDTAppDialogClickListener); compile-only.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int type);
}
