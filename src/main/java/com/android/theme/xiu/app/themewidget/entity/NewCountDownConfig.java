/*
 * Describes a countdown layout built from composed pieces. TextConfig entries cover the target
 * date, days left and title, and further lists hold extra TextConfig and ImageConfig entries plus
 * background paths. Every setter assigns the reference directly with no copy. A list passed in is
 * therefore the same list returned later, and changes made to it through either side show through.
 */
package com.android.theme.xiu.app.themewidget.entity;

import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;

import java.util.List;

public class NewCountDownConfig {

    // 目标日期
    TextConfig targetDate;
    //剩余天数
    TextConfig textLeftDays;
    /**
     * mTextConfigs has package access while mImageConfigs is private. The accessors for both keep
     * the m prefix in their names, such as getmTextConfigs and setmImageConfigs.
     */
    List<TextConfig> mTextConfigs;
    TextConfig textTitle;
    private List<ImageConfig> mImageConfigs;
    //背景图路径
    List<String> paths;

    /**
     * Returns null until setPaths is called; there is no empty-list default.
     */
    public List<String> getPaths() {
        return paths;
    }

    public TextConfig getTargetDate() {
        return targetDate;
    }

    public TextConfig getTextLeftDays() {
        return textLeftDays;
    }

    public TextConfig getTextTitle() {
        return textTitle;
    }

    public List<ImageConfig> getmImageConfigs() {
        return mImageConfigs;
    }

    public List<TextConfig> getmTextConfigs() {
        return mTextConfigs;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setTargetDate(TextConfig targetDate) {
        this.targetDate = targetDate;
    }

    public void setTextLeftDays(TextConfig textLeftDays) {
        this.textLeftDays = textLeftDays;
    }

    public void setTextTitle(TextConfig textTitle) {
        this.textTitle = textTitle;
    }

    public void setmImageConfigs(List<ImageConfig> mImageConfigs) {
        this.mImageConfigs = mImageConfigs;
    }

    public void setmTextConfigs(List<TextConfig> mTextConfigs) {
        this.mTextConfigs = mTextConfigs;
    }

    @Override
    public String toString() {
        // Prints mTextConfigs, targetDate and textLeftDays using TextConfig's own toString.
        // textTitle, the image configs and the paths are left out.
        return "NewCountDownConfig{" +
                "mTextConfigs=" + mTextConfigs +
                ", targetDate=" + targetDate +
                ", textLeftDays=" + textLeftDays +
                '}';
    }
}
