package app.ad.ks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

/**
 * Maps feed ad interaction events onto mediation event codes for the attached mediation ad.
 */
public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final KsFeedAdBridge bridge;

    public KsFeedInteractionListener(KsFeedAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
        // No-op
    }

    @Override
    public final void onDownloadTipsDialogShow() {
        // No-op
    }

    // Forwards an ad event code to the mediation ad, if one is attached
    private static void emit(MediationBaseAdBridge bridge, int event) {
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            // The two negative numbers and Void.class are passed as given; keep them identical to
            // the other event emitters.
            com.bytedance.msdk.core.cn.b.n(event, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    @Override
    public final void onAdClicked() {
        // Click, show and dislike use codes 1009, 1008 and 1014; the native listener uses the same
        // click and show codes.
        emit(this.bridge, 1009); // constant for click
    }

    @Override
    public final void onAdShow() {
        emit(this.bridge, 1008); // constant for show
    }

    @Override
    public final void onDislikeClicked() {
        emit(this.bridge, 1014); // constant for dislike
    }
}
