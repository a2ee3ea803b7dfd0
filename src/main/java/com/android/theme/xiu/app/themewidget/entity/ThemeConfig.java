/*
 * Holds a theme's business type and two counts, bgCount and suitCount, with plain accessors and no
 * checks.
 */
package com.android.theme.xiu.app.themewidget.entity;

public class ThemeConfig {

    // 1多模块，2简约模式
    private int bizType;
    /**
     * The counts are stored as given; nothing here links them to bizType or rejects negatives. An
     * unset bizType reads 0, which is neither of the two values its comment lists.
     */
    private int bgCount;
    private int suitCount;

    public int getBgCount() {
        return bgCount;
    }

    public int getBizType() {
        return bizType;
    }

    public int getSuitCount() {
        return suitCount;
    }

    public void setBgCount(int bgCount) {
        this.bgCount = bgCount;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setSuitCount(int suitCount) {
        this.suitCount = suitCount;
    }
}
