/*
 * Holds a target date string, a title text and two photo paths. They are filled either all at once
 * by the four-argument constructor or one by one through setters after using the empty
 * constructor.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class LoveDayConfig {

    //目标日期
    String targetDate;
    //文字
    String title;
    //照片路径
    String photoPathOne;
    /**
     * Like the other three fields, photoPathTwo has package access, so code in this package can
     * assign it directly without going through the setter.
     */
    String photoPathTwo;

    public LoveDayConfig() {
    }

    /**
     * Argument order is date, title, first photo, second photo. All four parameters are Strings,
     * so swapping two of them still compiles.
     */
    public LoveDayConfig(String targetDate, String title, String photoPathOne, String photoPathTwo) {
        this.targetDate = targetDate;
        this.title = title;
        this.photoPathOne = photoPathOne;
        this.photoPathTwo = photoPathTwo;
    }

    public String getPhotoPathOne() {
        return photoPathOne;
    }

    public String getPhotoPathTwo() {
        return photoPathTwo;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getTitle() {
        return title;
    }

    public void setPhotoPathOne(String photoPathOne) {
        this.photoPathOne = photoPathOne;
    }

    public void setPhotoPathTwo(String photoPathTwo) {
        this.photoPathTwo = photoPathTwo;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints all four fields; any field that is null appears as the text null.
        return "LoveDayConfig{" +
                "targetDate='" + targetDate + '\'' +
                ", title='" + title + '\'' +
                ", photoPathOne='" + photoPathOne + '\'' +
                ", photoPathTwo='" + photoPathTwo + '\'' +
                '}';
    }
}
