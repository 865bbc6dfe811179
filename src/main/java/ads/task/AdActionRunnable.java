/*
 * Runs one of two actions on an InterstitialHolder's ad: id 0 destroys the ad and clears the
 * holder's field, and any other id sends the holder's CPM, truncated to int, as a win
 * notification.
 */
package ads.task;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class AdActionRunnable implements Runnable {
    public final InterstitialHolder owner;
    public final int actionId;

    public AdActionRunnable(InterstitialHolder holder, int actionId) {
        this.actionId = actionId;
        this.owner = holder;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                UnifiedInterstitialAD ad = this.owner.interstitialAd;
                if (ad != null) {
                    ad.destroy();
                    // Clearing the field makes later null checks on the holder skip the destroyed
                    // ad.
                    this.owner.interstitialAd = null;
                }
                break;
            }
            default: {
                // There is no null check here, so a non-zero id needs a loaded ad.
                UnifiedInterstitialAD ad = this.owner.interstitialAd;
                int cpm = (int) this.owner.getCpm();
                ad.sendWinNotification(cpm);
                break;
            }
        }
    }
}
