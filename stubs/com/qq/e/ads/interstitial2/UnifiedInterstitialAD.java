// Stand-in for Tencent GDT (com.qq.e.ads.interstitial2.UnifiedInterstitialAD); compile-only.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

public abstract class UnifiedInterstitialAD extends LiteAbstractAD {
    public abstract void showFullScreenAD(Activity activity);
}
