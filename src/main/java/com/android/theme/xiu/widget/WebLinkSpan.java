package com.android.theme.xiu.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.theme.xiu.app.webview.WebViewActivity;

import app.util2.DeviceInfo;
import app.util2.UrlUtils;

/**
 * 点击后打开网页的span，同时handle click事件
 */
public class WebLinkSpan extends ClickableSpan {
    private String url;
    private String title;
    private int color;

    public WebLinkSpan(String title, String usrl, int color) {
        this.url = usrl;
        this.title = title;
        this.color = color;
    }

    /**
     * Builds the final URL by plain concatenation: the UrlUtils base, then url, then the channel
     * app id, then "&is_new=true". url must therefore end so that the id can follow it directly.
     */
    private void openWebPage(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_url", UrlUtils.getBaseUrl("http://api.vendor.example:9001") + url +
                DeviceInfo.getInstance().getChannelAppId() + "&is_new=true");
        context.startActivity(intent);
    }

    @Override
    public void onClick(View widget) {
        openWebPage(widget.getContext());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link look with the given color, no underline and a zero background
        // color.
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.bgColor = 0;
    }
}
