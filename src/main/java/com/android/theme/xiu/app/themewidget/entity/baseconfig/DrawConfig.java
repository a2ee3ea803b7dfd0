package com.android.theme.xiu.app.themewidget.entity.baseconfig;

/**
 * One shape a widget draws from its config: a rect, arc or circle chosen by name, at design
 * units (x, y) that the caller scales. Colors are "#rrggbb" strings; color may be null.
 */
public class DrawConfig {
    private String name;
    private int x;
    private int y;
    private int width;
    private int height;
    private int cornerRadius;
    private String color;
    private int radius;
    private float startAngle;
    private float sweepAngle;
    private int strokeWidth;
    private String startColor;
    private String endColor;

    public String getColor() {
        return color;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getEndColor() {
        return endColor;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public int getRadius() {
        return radius;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public String getStartColor() {
        return startColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        return "DrawConfig{" +
                "name='" + name + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", cornerRadius=" + cornerRadius +
                ", color='" + color + '\'' +
                ", radius=" + radius +
                ", startAngle=" + startAngle +
                ", sweepAngle=" + sweepAngle +
                ", strokeWidth=" + strokeWidth +
                '}';
    }
}
