/*
 * Carries the settings for drawing one piece of text: its content, x/y position, size, colour
 * string, font style, bold, centred and alignment flags, gradient start and end colours, and a
 * maximum width. Most fields are public and also have getters and setters, so direct field writes
 * and setter calls change the same state. isGradient alone is package-private, so code outside
 * this package reaches it only through isGradient() and setGradient().
 */
package com.android.theme.xiu.app.themewidget.entity.baseconfig;

public class TextConfig {
    /**
     * Public so subclasses such as FunctionTextConfig can read it directly.
     */
    public String text;
    public int textX;
    public int textY;
    public int textSize;
    public String textColor;

    public String fontStyle; //字体样式
    public boolean isBold;
    public boolean isCentered;
    public String alignStyle;
    /**
     * Package-private, unlike its siblings; FunctionTextConfig can see it only because it shares
     * this package.
     */
    boolean isGradient;
    public String startColor;
    public String endColor;
    public int maxWidth;

    public String getAlignStyle() {
        return alignStyle;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getText() {
        return text;
    }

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

    public boolean isBold() {
        return isBold;
    }

    public boolean isCentered() {
        return isCentered;
    }

    public boolean isGradient() {
        return isGradient;
    }

    public void setAlignStyle(String alignStyle) {
        this.alignStyle = alignStyle;
    }

    /**
     * The JavaBean-style accessor names drop the "is", so the bold, centered and gradient
     * properties map onto isBold, isCentered and isGradient.
     */
    public void setBold(boolean bold) {
        isBold = bold;
    }

    public void setCentered(boolean centered) {
        isCentered = centered;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setText(String text) {
        this.text = text;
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
     * The output covers text, position, size, colour, bold, centred, alignment and max width; font
     * style, gradient and the start and end colours are not printed.
     */
    @Override
    public String toString() {
        return "TextConfig{" +
                "text='" + text + '\'' +
                ", textX=" + textX +
                ", textY=" + textY +
                ", textSize=" + textSize +
                ", textColor='" + textColor + '\'' +
                ", isBold=" + isBold +
                ", isCentered=" + isCentered +
                ", alignStyle='" + alignStyle + '\'' +
                ", maxWidth=" + maxWidth +
                '}';
    }
}
