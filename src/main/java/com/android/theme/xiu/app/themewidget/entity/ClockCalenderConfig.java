/*
 * Holds a dynamic flag and three color strings for text, the selected weekday background and
 * selected text. There is no explicit constructor, so a new instance starts with isDynamic false
 * and all colors null.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class ClockCalenderConfig {
    boolean isDynamic;//是否是动态

    private String textColor;//文本颜色
    private String weekTextSelectBgColor;//周文本选中背景颜色
    private String textSelectColor;//文本选中时的颜色


    public String getTextColor() {
        return textColor;
    }

    public String getTextSelectColor() {
        return textSelectColor;
    }

    public String getWeekTextSelectBgColor() {
        return weekTextSelectBgColor;
    }

    /**
     * The isDynamic/setDynamic pair exposes the flag as a property named dynamic. The field itself
     * has package access and can also be read directly within this package.
     */
    public boolean isDynamic() {
        return isDynamic;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSelectColor(String textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public void setWeekTextSelectBgColor(String weekTextSelectBgColor) {
        this.weekTextSelectBgColor = weekTextSelectBgColor;
    }







    @Override
    public String toString() {
        return "ClockCalenderConfig{" +
                "textColor='" + textColor + '\'' +
                ", weekTextSelectBgColor='" + weekTextSelectBgColor + '\'' +
                ", textSelectColor='" + textSelectColor + '\'' +
                ", isDynamic=" + isDynamic +
                '}';
    }
}
