/*
 * Holds one photo path for a rotating photo display, plus an optional package name to jump to.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class RotatePhotoConfig {

    //轮播照片路径
    private String photoPath;

    //跳转包名
    private String packageName;

    /**
     * Only the path is supplied here; packageName stays null until setPackageName is called.
     */
    public RotatePhotoConfig(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public String toString() {
        // Prints only photoPath; packageName is not shown.
        return "RotatePhotoConfig{" +
                "photoPath='" + photoPath + '\'' +
                '}';
    }
}
