/*
 * A WebView that keeps link navigations inside itself and turns on JavaScript, DOM storage and
 * zoom. Only the two constructors that take an AttributeSet apply the client and settings, so the
 * context-only constructor leaves the WebView's defaults.
 */
package com.android.theme.xiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class IcShowWebView extends WebView {

    public IcShowWebView(Context context) {
        super(context);
    }

    /**
     * Loading the URL here and returning true marks the navigation as handled, so links open in
     * this same view and are not passed to another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    private void initSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setDomStorageEnabled(true); // 存储
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 支持内置变焦
        // FAR selects the zoomed-out default density for the initial page scale.
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // getContentHeight is in CSS pixels, so it is multiplied by getScale before comparing with
        // view pixels; the bottom counts as reached when the visible bottom is within one pixel of
        // the scaled content height.
        float contentHeight = getContentHeight() * getScale();
        float currentHeight = getHeight() + getScrollY();
        // 未滚动到底部时读取当前滚动位置
        if (!(Math.abs(contentHeight - currentHeight) < 1)) {
            getScrollY();
        }
    }

    public void setOnScrollChangeCallback(OnScrollChangeCallback callback) {
    }

    public interface OnScrollChangeCallback {

    }

    public IcShowWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWebViewClient(webViewClient);
        initSettings();
        this.setClickable(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public IcShowWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setWebViewClient(webViewClient);
        initSettings();
        this.setClickable(true);
    }
}
