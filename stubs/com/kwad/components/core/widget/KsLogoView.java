// Stand-in for the Kuaishou ad SDK (com.kwad), which no registry serves.
// Written from the app's calls only: init succeeds, nothing shows an ad.
package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The SDK's ad-logo badge inside its splash view; a plain FrameLayout here. */
public class KsLogoView extends FrameLayout {

    public KsLogoView(Context context) {
        super(context);
    }

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
