/*
 * Holds one positioned template layer as a Serializable bean: image URL or text, font settings,
 * coordinates, size, rotation, layer and filter types, a selection flag, and the ImageView or
 * TextView bound to it. copyFromInfo fills the data fields from a TemplateLayerInfo. The view
 * references and the selection flag are not part of that copy, so callers attach them afterwards
 * through their setters.
 */
package com.android.theme.xiu.model.entity;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class TemplateObjectInfo implements Serializable {

    private int angle;//角度

    /**
     * Not copied by copyFromInfo, so every new instance starts unselected.
     */
    private boolean isSelect;

    private int filterType; // 滤镜类型

    private int layerType; // 图层

    /**
     * A live view reference rather than layer data; it stays null after copyFromInfo until
     * setImageView is called.
     */
    private ImageView imageView;//对应的View

    private TextView textView;

    private String fontColor;

    private String imgUrl; //小图片地址

    private int length; //长

    private String text; //文本内容

    private int width; //宽

    private int xCoord; //x坐标

    private int yCoord; //y坐标

    private int fontSize; //字体大小

    /**
     * Copies eleven values one at a time through the setters, while imageView, textView and
     * isSelect keep their defaults (null, null and false). Any field added to both classes needs
     * its own line here, or copies will lose it. A null templateLayerInfo throws
     * NullPointerException at the first getter call.
     */
    public static TemplateObjectInfo copyFromInfo(TemplateLayerInfo templateLayerInfo) {
        TemplateObjectInfo output = new TemplateObjectInfo();
        output.setImgUrl(templateLayerInfo.getImgUrl());
        output.setText(templateLayerInfo.getText());
        output.setFontSize(templateLayerInfo.getFontSize());
        output.setFontColor(templateLayerInfo.getFontColor());
        output.setxCoord(templateLayerInfo.getxCoord());
        output.setyCoord(templateLayerInfo.getyCoord());
        output.setLength(templateLayerInfo.getLength());
        output.setWidth(templateLayerInfo.getWidth());
        output.setAngle(templateLayerInfo.getAngle());
        output.setLayerType(templateLayerInfo.getLayerType());
        output.setFilterType(templateLayerInfo.getFilterType());
        return output;
    }

    public int getLayerType() {
        return layerType;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getxCoord() {
        return xCoord;
    }

    public void setxCoord(int xCoord) {
        this.xCoord = xCoord;
    }

    public int getyCoord() {
        return yCoord;
    }

    public void setyCoord(int yCoord) {
        this.yCoord = yCoord;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

}
