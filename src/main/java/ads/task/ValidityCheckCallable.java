/*
 * Reports whether the holder's interstitial ad can be used: 2 when the ad exists and isValid() is
 * true, otherwise 4, including when no ad is loaded.
 */
package ads.task;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class ValidityCheckCallable implements Callable {
    public final InterstitialHolder owner;

    public ValidityCheckCallable(InterstitialHolder holder) {
        this.owner = holder;
    }

    @Override
    public Object call() {
        LiteAbstractAD ad = this.owner.interstitialAd;
        return (ad != null && ad.isValid()) ? 2 : 4;
    }
}
