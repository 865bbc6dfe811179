// Stand-in for the GroMore Kuaishou adapter's draw ad bridge (renamed adapter internal app.ad.ks.KsDrawAdBridge); compile-only.
package app.ad.ks;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

public final class KsDrawAdBridge {
    public KsDrawAd drawAd;
    public WeakReference<Context> contextRef;
    public View drawView;
    public View container;

    /** Nothing listens for render results here. */
    public void notifyRenderSuccess(int width, int height) {
    }
}
