/*
 * Pairs a photo path with an animation path for one widget configuration. Both constructors store
 * values as given, and toString prints both paths.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class BajiConfig {
    private String photoPath;//照片路径
    private String animationPath;//动画路径

    public BajiConfig(String photoPath, String animationPath) {
        this.photoPath = photoPath;
        this.animationPath = animationPath;
    }

    public String getAnimationPath() {
        return animationPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setAnimationPath(String animationPath) {
        this.animationPath = animationPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }


    @Override
    public String toString() {
        return "BajiConfig{" +
                "photoPath='" + photoPath + '\'' +
                ", animationPath='" + animationPath + '\'' +
                '}';
    }

    /**
     * Leaves both paths null until the setters or the two-argument constructor supply them.
     */
    public BajiConfig() {
    }


}
