/*
 * Runnable that starts a KsFeedLoader load using the application context. After load returns, it
 * releases this task's key in AdThreadUtil.
 */
package app.ad.ks;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class LoadAdTask implements Runnable {
    public final KsFeedLoader loader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public LoadAdTask(KsFeedLoader loader, Context context, MediationAdSlotValueSet slotValues) {
        this.loader = loader;
        this.context = context;
        this.slotValues = slotValues;
    }

    @Override
    public final void run() {
        // The application context is passed to the loader instead of the stored context, so the
        // context the task was built with is not handed on.
        Context appContext = context.getApplicationContext();
        loader.load(appContext, slotValues);

        // The class name is used as the key, so every LoadAdTask releases the same key.
        String key = LoadAdTask.class.getName();
        AdThreadUtil.release(context.getApplicationContext(), key);
    }
}
