package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 二维码/情侣壁纸模板: background, inner image and where the code sits (dp).
 */
public class QrTemplate implements Serializable {
    private int id;
    private String name;
    private String outImgUrl;
    private String innerImgUrl;
    private int width;
    private int length;
    private int xCoord;
    private int yCoord;
    private int sideLength;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOutImgUrl() {
        return outImgUrl;
    }

    public String getInnerImgUrl() {
        return innerImgUrl;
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

    public int getSideLength() {
        return sideLength;
    }

}
