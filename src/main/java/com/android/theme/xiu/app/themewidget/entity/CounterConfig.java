/*
 * Holds where and how a counter value is drawn: X and Y position, text size, a color string and a
 * horizontal-centering flag. Each is read and written through plain accessors with no checks.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class CounterConfig {

    private int textX;
    private int textY;
    private int textSize;
    private String textColor;
    private boolean isXCenter;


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

    public boolean isXCenter() {
        return isXCenter;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextX(int textX) {
        this.textX = textX;
    }

    public void setTextY(int textY) {
        this.textY = textY;
    }

    /**
     * The field is isXCenter while the accessors are isXCenter() and setXCenter(). Accessor-based
     * and field-based mappers therefore see different property names.
     */
    public void setXCenter(boolean XCenter) {
        isXCenter = XCenter;
    }

    @Override
    public String toString() {
        // Leaves out isXCenter, so two configs that differ only in centering print identically.
        return "CounterConfig{" +
                "textX=" + textX +
                ", textY=" + textY +
                ", textSize=" + textSize +
                ", textColor='" + textColor + '\'' +
                '}';
    }

}
