/*
 * Describes one installed app for a list: its name, icon, package name, an icon URL, an added flag
 * and a pinyin key. The three-argument constructor derives the pinyin from the name through
 * DialerUtils.toPinyin, while the no-argument constructor leaves it null until setPinyin is
 * called. setAppName never recomputes the pinyin, so renaming an app keeps its old key.
 */
package com.android.theme.xiu.model.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import app.util2.DialerUtils;

public class AppInfo implements Serializable {
    private String appName;
    /**
     * Drawable does not implement Serializable, so Java serialization of an instance succeeds only
     * while this field is null; a non-null icon makes it throw NotSerializableException.
     */
    private Drawable appIcon;
    private String packageName;
    private String appChangeIconUrl;
    private boolean hasAdd;
    private String pinyin;


    public AppInfo() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppChangeIconUrl() {
        return appChangeIconUrl;
    }

    public void setAppChangeIconUrl(String appChangeIconUrl) {
        this.appChangeIconUrl = appChangeIconUrl;
    }

    public boolean isHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appName='" + appName + '\'' +
                ", appIcon=" + appIcon +
                ", packageName='" + packageName + '\'' +
                ", appChangeIconUrl='" + appChangeIconUrl + '\'' +
                ", hasAdd=" + hasAdd +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }

    public AppInfo(String appName, Drawable appIcon, String packageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.packageName = packageName;
        // Runs after the name is assigned and derives the pinyin from the same argument;
        // appChangeIconUrl and hasAdd keep their defaults, null and false.
        this.pinyin = DialerUtils.toPinyin(appName);
    }
}
