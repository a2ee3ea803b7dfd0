// Stand-in for the chanven pull-to-refresh library (com.chanven.lib.cptr.PtrClassicFrameLayout), not served by any registry.
// The classic variant of PtrFrameLayout; the app uses it as is.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
