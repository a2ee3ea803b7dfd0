package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 模板图层: one image or text layer of a template, placed in dp.
 */
public class TemplateLayerInfo implements Serializable {
    private int layerType;
    private int width;
    private int length;
    private int xCoord;
    private int yCoord;
    private int angle;
    private String imgUrl;
    private int fontSize;
    private String fontColor;
    private String text;
    private int filterType;

    public int getLayerType() {
        return layerType;
    }

    public int getWidth() {
        return width;
    }

    public int getLength() {
        return length;
    }

    public int getxCoord() {
        return xCoord;
    }

    public int getyCoord() {
        return yCoord;
    }

    public int getAngle() {
        return angle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getText() {
        return text;
    }

    public int getFilterType() {
        return filterType;
    }

}
