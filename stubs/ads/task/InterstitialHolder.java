// Stand-in for the GroMore GDT adapter's interstitial bridge (renamed adapter internal ads.task.InterstitialHolder); compile-only.
package ads.task;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialHolder extends MediationBaseAdBridge {
    public UnifiedInterstitialAD interstitialAd;
    public int rewardAmount;
    public String rewardName;

    public Object getResult() {
        return interstitialAd;
    }

    /** No GDT network here: nothing is loaded. */
    public void load(Context context) {
    }
}
