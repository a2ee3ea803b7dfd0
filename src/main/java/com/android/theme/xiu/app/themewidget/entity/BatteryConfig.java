package com.android.theme.xiu.app.themewidget.entity;

import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;

/**
 * Text settings of the battery widget, read from config.json in the widget folder: the TextConfig
 * fields the widget reads. Offsets and size are in dp; textColor is a color string and may be
 * missing.
 */
public class BatteryConfig extends TextConfig {

    @Override
    public String toString() {
        return "BatteryConfig{" +
                "textColor='" + textColor + '\'' +
                ", textSize=" + textSize +
                ", textX=" + textX +
                ", textY=" + textY +
                '}';
    }
}
