// Stand-in for Tencent GDT (com.qq.e.ads.rewardvideo.RewardVideoAD); compile-only.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

public abstract class RewardVideoAD extends LiteAbstractAD {
    public abstract void showAD(Activity activity);
}
