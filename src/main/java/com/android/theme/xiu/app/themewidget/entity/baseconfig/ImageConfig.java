package com.android.theme.xiu.app.themewidget.entity.baseconfig;

/**
 * One picture a widget draws: the file name inside the widget folder, its design position and
 * rotation. A non-empty functionDetail names a picture chosen at draw time (e.g. "draw_wifi_png").
 */
public class ImageConfig {
    private String name;
    private int x;
    private int y;
    private float rotateAngel;
    private String functionDetail;

    public String getFunctionDetail() {
        return functionDetail;
    }

    public String getName() {
        return name;
    }

    public float getRotateAngel() {
        return rotateAngel;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "ImageConfig{" +
                "name='" + name + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", rotateAngel=" + rotateAngel +
                ", functionDetail='" + functionDetail + '\'' +
                '}';
    }
}
