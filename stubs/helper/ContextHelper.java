// Stand-in for a Glide internal that AdEventAdapter kind 16 holds (not in the real jar under a public name): the context it was made for.
package helper;

import android.content.Context;

public final class ContextHelper {
    public final Context context;
    public final int kind;

    public ContextHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
