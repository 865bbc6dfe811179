// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsDrawAd); compile-only.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    View getDrawView(Context context);
}
