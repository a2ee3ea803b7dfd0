package com.android.theme.xiu.app.themewidget.entity;

/**
 * Title text and its color for the large iOS-style panel widget, read from config.json in the
 * widget folder. Either may be missing.
 */
public class IosPanelLargeConfig {
    String text;
    String textColor;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }
}
