// Stand-in for the Kuaishou ad SDK (com.kwad), which no registry serves.
// Written from the app's calls only: init succeeds, nothing shows an ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A draw (full-screen feed) ad; never produced by the stand-in. */
public interface KsDrawAd {
    View getDrawView(Context context);
}
