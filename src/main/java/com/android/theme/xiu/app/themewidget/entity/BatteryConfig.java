package com.android.theme.xiu.app.themewidget.entity;

/**
 * Text settings of the battery widget, read from config.json in the widget folder. Offsets and
 * size are in dp; textColor is a color string and may be missing.
 */
public class BatteryConfig {
    String textColor;
    int textSize;
    int textX;
    int textY;

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextX() {
        return textX;
    }

    public int getTextY() {
        return textY;
    }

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
