// Stand-in for the GroMore Kuaishou adapter's feed loader (renamed adapter internal app.ad.ks.KsFeedLoader); no Kuaishou network here.
package app.ad.ks;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import java.lang.ref.WeakReference;

import mediation.AdLoader;

public final class KsFeedLoader {
    public AdLoader callback;
    public Context context;
    public MediationAdSlotValueSet slotValues;
    public boolean released;
    public WeakReference<Context> contextRef;

    /** There is no Kuaishou SDK to ask, so the load answers "no ad". */
    public void load(Context context, MediationAdSlotValueSet slotValues) {
        this.context = context;
        this.slotValues = slotValues;
        this.contextRef = new WeakReference<>(context);
        new FeedAdLoadListener(this).onError(40003, "no ad");
    }

    public void destroy() {
        released = true;
    }
}
