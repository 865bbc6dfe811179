// Stand-in for Tencent GDT (com.qq.e.ads.nativ.NativeADEventListener); compile-only.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
