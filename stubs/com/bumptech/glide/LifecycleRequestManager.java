package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Stand-in for Glide's RequestManager as its add-to-lifecycle task sees it (the real lifecycle
 * field is package-private): lifecycle is the one the manager listens to.
 */
public class LifecycleRequestManager implements LifecycleListener {
    public Lifecycle lifecycle;

    /**
     * Empty here; Glide's RequestManager resumes, pauses and clears its requests in these.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
