package app.tracker;

import app.ref.Ref;

import java.lang.ref.ReferenceQueue;

/** Stand-in for a library's reference-queue cleaner: the queue and the clean-up of one reference. */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> reference = new ReferenceQueue<>();

    public void clean(Ref ref) {
        ref.clear();
    }
}
