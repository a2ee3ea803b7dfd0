/*
 * Holds the settings for drawing a calendar on a canvas: week or month view, origin, size,
 * background color, day text color and size, selected-text color, and the weekday row's color,
 * size and label format. The class only stores values, and toString prints every field. Fields
 * have package access, so classes in this package may read them without the getters. Colors are
 * plain strings that nothing here parses or checks.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class CalendarDrawConfig {
    String calendarType;//日历类型（周/月）
    String selectTextColor;//选中的文本字体颜色
    /**
     * x and y are ints while width and height are floats, so the origin can only be set in whole
     * units while the width and height may be fractional.
     */
    int x;//日历在画布上的x坐标起点
    int y;//日历在画布上的y坐标起点

    /**
     * This is an int, while weekDayTextSize below is a float, so a fractional size such as 12.5
     * can be kept for the weekday row but not for the day text.
     */
    int textSize;//文本字体大小
    String textColor;//文本颜色


    float width;//日历的宽度
    float height;//日历的高度
    String backgroundColor;//日历的背景颜色

    String weekDayColor;//星期文本颜色
    float weekDayTextSize;//星期文本字体大小
    String weekFormat;//星期字符显示方式

    /**
     * After this constructor, numeric fields start at 0 and strings at null until their setters
     * run.
     */
    public CalendarDrawConfig() {
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCalendarType() {
        return calendarType;
    }

    public float getHeight() {
        return height;
    }

    public String getSelectTextColor() {
        return selectTextColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getWeekDayColor() {
        return weekDayColor;
    }

    public float getWeekDayTextSize() {
        return weekDayTextSize;
    }

    public String getWeekFormat() {
        return weekFormat;
    }

    public float getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSelectTextColor(String selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setWeekDayColor(String weekDayColor) {
        this.weekDayColor = weekDayColor;
    }

    public void setWeekDayTextSize(float weekDayTextSize) {
        this.weekDayTextSize = weekDayTextSize;
    }

    public void setWeekFormat(String weekFormat) {
        this.weekFormat = weekFormat;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "CalendarDrawConfig{" +
                "calendarType='" + calendarType + '\'' +
                ", selectTextColor='" + selectTextColor + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", textSize=" + textSize +
                ", textColor='" + textColor + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", weekDayColor='" + weekDayColor + '\'' +
                ", weekDayTextSize=" + weekDayTextSize +
                ", weekFormat='" + weekFormat + '\'' +
                '}';
    }
}
