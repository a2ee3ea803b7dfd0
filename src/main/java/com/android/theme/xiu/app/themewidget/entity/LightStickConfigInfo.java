package com.android.theme.xiu.app.themewidget.entity;

import java.io.Serializable;

/**
 * 荧光棒组件配置: the animation file it plays.
 */
public class LightStickConfigInfo implements Serializable {
    private String animationPath;

    public LightStickConfigInfo(String animationPath) {
        this.animationPath = animationPath;
    }

    public String getAnimationPath() {
        return animationPath;
    }

}
