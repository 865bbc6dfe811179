// Stand-in for Tencent GDT (com.qq.e.ads.nativ.NativeUnifiedADData); compile-only.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
