// Stand-in for ML Kit's internal recognised-text parcel (zzvf), as app.text.RecognitionResult reads it.
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.List;

public final class zzvf {
    /** The whole text. */
    public final String a;
    /** Its lines, in reading order. */
    public final List<String> b;

    public zzvf(String a, List<String> b) {
        this.a = a;
        this.b = b;
    }
}
