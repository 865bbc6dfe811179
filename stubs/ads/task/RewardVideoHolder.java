// Stand-in for the GroMore GDT adapter's reward video bridge (renamed adapter internal ads.task.RewardVideoHolder); compile-only.
package ads.task;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public final class RewardVideoHolder {
    public static final class Slot {
        public boolean serverBidding;

        public boolean isServerBidding() {
            return serverBidding;
        }
    }

    public RewardVideoAD rewardAd;
    public Slot adSlot;
}
