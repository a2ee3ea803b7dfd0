package com.android.theme.xiu.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same tab row under the name some screens and layouts use.
 */
public class TabHorizontalScrollView extends TabHorizontalScrollView1 {

    public TabHorizontalScrollView(Context context) {
        super(context);
    }

    public TabHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
