/*
 * Adds a target count and a current count to the text styling inherited from TextConfig, so one
 * object carries both. toString reads text, textX, textY, textSize, textColor and isBold straight
 * from TextConfig, which is in another package, so those fields must be protected or public there.
 */
package com.android.theme.xiu.app.themewidget.entity;

import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;

public class ClockInConfig extends TextConfig {
    int targetNum;//目标运动数据
    int currentNum;//当前运动数据

    public int getCurrentNum() {
        return currentNum;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }


    @Override
    public String toString() {
        return "ClockInConfig{" +
                "targetNum=" + targetNum +
                ", currentNum=" + currentNum +
                ", text='" + text + '\'' +
                ", textX=" + textX +
                ", textY=" + textY +
                ", textSize=" + textSize +
                ", textColor='" + textColor + '\'' +
                ", isBold=" + isBold +
                '}';
    }

}
