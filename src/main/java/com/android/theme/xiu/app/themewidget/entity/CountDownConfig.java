/*
 * Holds the content and layout settings for a countdown display. It has seven numbered text slots,
 * a title, a background image path, a target date and a dynamic flag, plus a separate set of
 * left-days and target-date style fields. Each slot is split into content, X, Y, size and color
 * fields, each with its own getter and setter. Nothing here is computed or validated, so any value
 * a caller sets is kept exactly as given. Fields never set keep Java defaults: null for strings, 0
 * for ints and false for booleans.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class CountDownConfig {

    // 倒计天数
    private String text1;
    /**
     * Position and style of slot 1. X, Y and size are plain ints with no unit or range enforced
     * here. Slots 2 to 7 repeat the same pattern of content, Y, size, color and X.
     */
    private int text1Y;
    private int text1Size;
    /**
     * Colors are kept as Strings rather than parsed values, and nothing in this class parses or
     * checks their format.
     */
    private String text1Color;
    private int text1X;

    // 目标日期
    private String text2; //文字
    private int text2Y;
    private int text2Size;
    private String text2Color;
    private int text2X;

    // “距离”
    private String text3; //文字
    private int text3Y;
    private int text3Size;
    private String text3Color;
    private int text3X;

    // “天”
    private String text4; //文字
    private int text4Y;
    private int text4Size;
    private String text4Color;
    private int text4X;

    // 剩余天数（包含小数点）
    private String text5; //文字
    /**
     * Because text5 is a String, how many decimal places are shown depends entirely on whoever
     * formats and sets it; this class does no rounding.
     */
    private int text5Y;
    private int text5Size;
    private String text5Color;
    private int text5X;

    // “还有”
    private String text6; //文字
    private int text6Y;
    private int text6Size;
    private String text6Color;
    private int text6X;

    // 目标日期中文 日期
    private String text7; //文字
    private int text7Y;
    private int text7Size;
    private String text7Color;
    private int text7X;

    // 标题
    private String title;
    private int titleY;
    private int titleSize;
    /**
     * textColor sits in the title group but has no title prefix. Its accessors are getTextColor
     * and setTextColor, and it is one of only three fields printed by toString.
     */
    private String textColor;
    /**
     * The field keeps the "is" prefix while its accessors are isTitleCenter() and
     * setTitleCenter(). A JavaBeans property derived from the accessors is therefore named
     * titleCenter, while a mapper that matches by field name sees isTitleCenter.
     */
    private boolean isTitleCenter;
    private int titleX;

    //背景图路径
    private String path;

    /**
     * targetDate is a String with no parsing or format check here, so a malformed date is stored
     * unchanged. It can be filled through the two-argument constructor or setTargetDate.
     */
    private String targetDate;
    /**
     * Same naming split as isTitleCenter: the accessors isDynamic() and setDynamic() describe a
     * property named dynamic.
     */
    private boolean isDynamic;


    /**
     * Second, independent group of layout fields for a left-days value, the target date and a
     * centered left-days text. Setting these leaves text1 to text7 and the title untouched, and
     * the reverse also holds.
     */
    private int textLeftDaysX;
    private int textLeftDaysY;
    private int textLeftDaysSize;
    private String textLeftDaysColor;
    private String textTargetDateColor;
    private int textTargetDateSize;
    private int textTargetDateX;
    private int textTargetDateY;
    private int textLeftDaysCenterY;
    private String textLeftDaysCenterColor;
    private int textLeftDaysCenterSize;
    private int textLeftDaysCenterX;
    /**
     * textLeftDaysCenterMaxWidth is only stored and returned; nothing in this class applies it as
     * a limit.
     */
    private int textLeftDaysCenterMaxWidth;

    /**
     * The no-argument constructor leaves every field at its default, so all values must arrive
     * through setters.
     */
    public CountDownConfig() {
    }

    /**
     * Fills only targetDate and title. Every position, size, color, path and flag stays at 0, null
     * or false until set separately.
     */
    public CountDownConfig(String targetDate, String title) {
        this.targetDate = targetDate;
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public String getTargetDate() {
        return targetDate;
    }

    /**
     * The slot getters and setters are direct field reads and writes with no copy, check or
     * default substitution. A null text or color set earlier comes back as null.
     */
    public String getText1() {
        return text1;
    }

    public String getText1Color() {
        return text1Color;
    }

    public int getText1Size() {
        return text1Size;
    }

    public int getText1X() {
        return text1X;
    }

    public int getText1Y() {
        return text1Y;
    }

    public String getText2() {
        return text2;
    }

    public String getText2Color() {
        return text2Color;
    }

    public int getText2Size() {
        return text2Size;
    }

    public int getText2X() {
        return text2X;
    }

    public int getText2Y() {
        return text2Y;
    }

    public String getText3() {
        return text3;
    }

    public String getText3Color() {
        return text3Color;
    }

    public int getText3Size() {
        return text3Size;
    }

    public int getText3X() {
        return text3X;
    }

    public int getText3Y() {
        return text3Y;
    }

    public String getText4() {
        return text4;
    }

    public String getText4Color() {
        return text4Color;
    }

    public int getText4Size() {
        return text4Size;
    }

    public int getText4X() {
        return text4X;
    }

    public int getText4Y() {
        return text4Y;
    }

    public String getText5() {
        return text5;
    }

    public String getText5Color() {
        return text5Color;
    }

    public int getText5Size() {
        return text5Size;
    }

    public int getText5X() {
        return text5X;
    }

    public int getText5Y() {
        return text5Y;
    }

    public String getText6() {
        return text6;
    }

    public String getText6Color() {
        return text6Color;
    }

    public int getText6Size() {
        return text6Size;
    }

    public int getText6X() {
        return text6X;
    }

    public int getText6Y() {
        return text6Y;
    }

    public String getText7() {
        return text7;
    }

    public String getText7Color() {
        return text7Color;
    }

    public int getText7Size() {
        return text7Size;
    }

    public int getText7X() {
        return text7X;
    }

    public int getText7Y() {
        return text7Y;
    }


    /**
     * Title accessors follow the same plain read/write pattern; the title can also be set once
     * through the two-argument constructor.
     */
    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleX() {
        return titleX;
    }

    public int getTitleY() {
        return titleY;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public boolean isTitleCenter() {
        return isTitleCenter;
    }

    /**
     * Writes only the isDynamic field; no other setting changes with it.
     */
    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    /**
     * Stores the background image path as given; nothing here checks that the file exists.
     */
    public void setPath(String path) {
        this.path = path;
    }


    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText1Color(String text1Color) {
        this.text1Color = text1Color;
    }

    public void setText1Size(int text1Size) {
        this.text1Size = text1Size;
    }

    public void setText1X(int text1X) {
        this.text1X = text1X;
    }

    public void setText1Y(int text1Y) {
        this.text1Y = text1Y;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText2Color(String text2Color) {
        this.text2Color = text2Color;
    }

    public void setText2Size(int text2Size) {
        this.text2Size = text2Size;
    }

    public void setText2X(int text2X) {
        this.text2X = text2X;
    }

    public void setText2Y(int text2Y) {
        this.text2Y = text2Y;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText3Color(String text3Color) {
        this.text3Color = text3Color;
    }

    public void setText3Size(int text3Size) {
        this.text3Size = text3Size;
    }

    public void setText3X(int text3X) {
        this.text3X = text3X;
    }

    public void setText3Y(int text3Y) {
        this.text3Y = text3Y;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setText4Color(String text4Color) {
        this.text4Color = text4Color;
    }

    public void setText4Size(int text4Size) {
        this.text4Size = text4Size;
    }

    public void setText4X(int text4X) {
        this.text4X = text4X;
    }

    public void setText4Y(int text4Y) {
        this.text4Y = text4Y;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setText5Color(String text5Color) {
        this.text5Color = text5Color;
    }

    public void setText5Size(int text5Size) {
        this.text5Size = text5Size;
    }

    public void setText5X(int text5X) {
        this.text5X = text5X;
    }

    public void setText5Y(int text5Y) {
        this.text5Y = text5Y;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setText6Color(String text6Color) {
        this.text6Color = text6Color;
    }

    public void setText6Size(int text6Size) {
        this.text6Size = text6Size;
    }

    public void setText6X(int text6X) {
        this.text6X = text6X;
    }

    public void setText6Y(int text6Y) {
        this.text6Y = text6Y;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public void setText7Color(String text7Color) {
        this.text7Color = text7Color;
    }

    public void setText7Size(int text7Size) {
        this.text7Size = text7Size;
    }

    public void setText7X(int text7X) {
        this.text7X = text7X;
    }

    public void setText7Y(int text7Y) {
        this.text7Y = text7Y;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleCenter(boolean titleCenter) {
        isTitleCenter = titleCenter;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleX(int titleX) {
        this.titleX = titleX;
    }

    public void setTitleY(int titleY) {
        this.titleY = titleY;
    }

    /**
     * Accessors for the second layout group are plain reads and writes with no validation,
     * matching the slot accessors.
     */
    public int getTextLeftDaysX() {
        return textLeftDaysX;
    }

    public void setTextLeftDaysX(int textLeftDaysX) {
        this.textLeftDaysX = textLeftDaysX;
    }

    public int getTextLeftDaysY() {
        return textLeftDaysY;
    }

    public void setTextLeftDaysY(int textLeftDaysY) {
        this.textLeftDaysY = textLeftDaysY;
    }

    public int getTextLeftDaysSize() {
        return textLeftDaysSize;
    }

    public void setTextLeftDaysSize(int textLeftDaysSize) {
        this.textLeftDaysSize = textLeftDaysSize;
    }

    public String getTextLeftDaysColor() {
        return textLeftDaysColor;
    }

    public void setTextLeftDaysColor(String textLeftDaysColor) {
        this.textLeftDaysColor = textLeftDaysColor;
    }

    public String getTextTargetDateColor() {
        return textTargetDateColor;
    }

    public void setTextTargetDateColor(String textTargetDateColor) {
        this.textTargetDateColor = textTargetDateColor;
    }

    public int getTextTargetDateSize() {
        return textTargetDateSize;
    }

    public void setTextTargetDateSize(int textTargetDateSize) {
        this.textTargetDateSize = textTargetDateSize;
    }

    public int getTextTargetDateX() {
        return textTargetDateX;
    }

    public void setTextTargetDateX(int textTargetDateX) {
        this.textTargetDateX = textTargetDateX;
    }

    public int getTextTargetDateY() {
        return textTargetDateY;
    }

    public void setTextTargetDateY(int textTargetDateY) {
        this.textTargetDateY = textTargetDateY;
    }

    public int getTextLeftDaysCenterY() {
        return textLeftDaysCenterY;
    }

    public void setTextLeftDaysCenterY(int textLeftDaysCenterY) {
        this.textLeftDaysCenterY = textLeftDaysCenterY;
    }

    public String getTextLeftDaysCenterColor() {
        return textLeftDaysCenterColor;
    }

    public void setTextLeftDaysCenterColor(String textLeftDaysCenterColor) {
        this.textLeftDaysCenterColor = textLeftDaysCenterColor;
    }

    public int getTextLeftDaysCenterSize() {
        return textLeftDaysCenterSize;
    }

    public void setTextLeftDaysCenterSize(int textLeftDaysCenterSize) {
        this.textLeftDaysCenterSize = textLeftDaysCenterSize;
    }

    public int getTextLeftDaysCenterX() {
        return textLeftDaysCenterX;
    }

    public void setTextLeftDaysCenterX(int textLeftDaysCenterX) {
        this.textLeftDaysCenterX = textLeftDaysCenterX;
    }

    public int getTextLeftDaysCenterMaxWidth() {
        return textLeftDaysCenterMaxWidth;
    }

    public void setTextLeftDaysCenterMaxWidth(int textLeftDaysCenterMaxWidth) {
        this.textLeftDaysCenterMaxWidth = textLeftDaysCenterMaxWidth;
    }

    @Override
    public String toString() {
        // Prints only targetDate, title and textColor, so a logged instance shows no slot text,
        // position, size, path or flag. For example, a config built with targetDate null and title
        // "Exam" prints CountDownConfig{targetDate='null', title='Exam', textColor='null'},
        // because string concatenation turns null into the text null.
        return "CountDownConfig{" +
                "targetDate='" + targetDate + '\'' +
                ", title='" + title + '\'' +
                ", textColor='" + textColor + '\'' +
                '}';
    }
}
