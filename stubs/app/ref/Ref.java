package app.ref;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/** Stand-in for a tracked phantom reference of a library's reference-queue cleaner. */
public final class Ref extends PhantomReference<Object> {
    public Ref(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
