/*
 * Relays native-ad interaction events to the bridge's mediation ad. A click becomes event code
 * 1009 and a show becomes 1008. Each code is packed into a fresh SparseArray and passed to
 * mGMAd.apply. Download-tip dialog events are ignored.
 */
package app.ad.ks;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeInteractionListener implements KsNativeAd.AdInteractionListener {
    public final KsNativeAdBridge bridge;

    public KsNativeInteractionListener(KsNativeAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
        // Returns false for every call without using the given listener.
        return false;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd ad) {
        // With no mediation ad attached the click is dropped; it is not queued for later delivery.
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            // The event code, the empty array and two fixed numbers go through one helper call,
            // and apply then receives that same array.
            com.bytedance.msdk.core.cn.b.n(1009, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    @Override
    public final void onAdShow(KsNativeAd ad) {
        // Follows the same path as a click, but with event code 1008.
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            com.bytedance.msdk.core.cn.b.n(1008, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
        // No-op
    }

    @Override
    public final void onDownloadTipsDialogShow() {
        // No-op
    }
}
