package com.galmevio.base.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Web view of the help pages. Those pages run scripts, so they are switched on here; the rest is
 * CustomWebView's setup.
 */
public class CustomX5WebView extends CustomWebView {

    public CustomX5WebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public CustomX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
