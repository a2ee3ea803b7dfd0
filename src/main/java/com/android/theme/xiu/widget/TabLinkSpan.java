/*
 * Clickable tag text, drawn bold in a given colour with no underline or background. A click with a
 * listener set stores tabName as the title in AppConfig2, then reports the EnumTabType.同标签 code
 * with sameTab to VideoActionListener.
 */
package com.android.theme.xiu.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.theme.xiu.model.enums.EnumTabType;

import app.callback.VideoActionListener;
import app.account.AppConfig2;

/**
 * 标签文字的span，同时handle click事件
 */

public class TabLinkSpan extends ClickableSpan {

    private VideoActionListener listener;
    private String tabName;
    private boolean sameTab;
    private int color;

    public TabLinkSpan(String tabName, boolean sameTab, int color,
                       VideoActionListener listener) {
        this.tabName = tabName;
        this.sameTab = sameTab;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            // Stored before onPositionChanged, so the title is in place during that call; a null
            // listener skips both.
            AppConfig2.getInstance().setTitle(tabName);
            listener.onPositionChanged(EnumTabType.同标签.getCode(),
                    sameTab);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.bgColor = 0;
    }
}
