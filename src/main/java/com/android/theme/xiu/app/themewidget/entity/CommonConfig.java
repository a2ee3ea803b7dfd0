/*
 * Gathers everything one widget's general config may carry. That covers a single draw config and a
 * list of them, lists of function text, image, text, switchable text and switchable image configs,
 * image package names and paths, background color and transparency, a target time and a name. It
 * also holds video-related state: a changed flag, a WidgetListInfo and a path. The class only
 * stores and returns values; no method checks, copies or fills them. Each reference field stays
 * null until set, and each list getter returns the very list that was set, so a caller that edits
 * it also edits this object.
 */
package com.android.theme.xiu.app.themewidget.entity;

import com.android.theme.xiu.app.themewidget.entity.baseconfig.DrawConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.FunctionTextConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.TextConfig;
import com.android.theme.xiu.model.entity.WidgetListInfo;

import java.util.List;

/**
 * 通用配置类
 */
public class CommonConfig {
    /**
     * Kept alongside the single mDrawConfig below; nothing here keeps the two in step, so setting
     * one leaves the other unchanged.
     */
    List<DrawConfig> mDrawConfigs;//绘制配置

    private DrawConfig mDrawConfig;//绘制配置
    private boolean isDynamic;//是否动态
    private List<FunctionTextConfig> mFunctionTextConfigs;//通用功能文本
    private List<ImageConfig> mImageConfigs;//通用图片配置
    private List<TextConfig> mTextConfigs;//通用文本配置
    private List<TextConfig> mEditTextConfigs;//通用可以切换配置
    private List<ImageConfig> mImageChangeConfigs;//通用图片可以切换配置
    /**
     * packages and paths are separate lists, and this class never checks that they match in length
     * or order.
     */
    List<String> packages;//所有的图片对应包名
    List<String> paths;//所有的图片存储的地址
    /**
     * Stored as text with no parsing. isTransparent is a separate flag, so a bgColor may be set
     * while isTransparent is true.
     */
    String bgColor;//背景颜色
    boolean isTransparent;//是否透明背景
    /**
     * Kept as a string rather than a time type, so its format is whatever the setter received.
     */
    String targetTime;//目标时间
    String name;//配置名称
    //视频类配置
    public boolean isChanged;
    /**
     * Together with path below and the isChanged flag above, this makes up the video-related
     * group. isChanged is public, so it can change through setChanged or by direct assignment.
     */
    WidgetListInfo widgetListInfo;
    String path;

    public String getBgColor() {
        return bgColor;
    }

    public String getName() {
        return name;
    }

    public List<String> getPackages() {
        return packages;
    }

    public String getPath() {
        return path;
    }

    public List<String> getPaths() {
        return paths;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public WidgetListInfo getWidgetListInfo() {
        return widgetListInfo;
    }

    public DrawConfig getmDrawConfig() {
        return mDrawConfig;
    }

    public List<DrawConfig> getmDrawConfigs() {
        return mDrawConfigs;
    }

    public List<TextConfig> getmEditTextConfigs() {
        return mEditTextConfigs;
    }

    public List<FunctionTextConfig> getmFunctionTextConfigs() {
        return mFunctionTextConfigs;
    }

    public List<ImageConfig> getmImageChangeConfigs() {
        return mImageChangeConfigs;
    }

    public List<ImageConfig> getmImageConfigs() {
        return mImageConfigs;
    }

    public List<TextConfig> getmTextConfigs() {
        return mTextConfigs;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public boolean isTransparent() {
        return isTransparent;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackages(List<String> packages) {
        this.packages = packages;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    public void setWidgetListInfo(WidgetListInfo widgetListInfo) {
        this.widgetListInfo = widgetListInfo;
    }

    public void setmDrawConfig(DrawConfig mDrawConfig) {
        this.mDrawConfig = mDrawConfig;
    }

    public void setmDrawConfigs(List<DrawConfig> mDrawConfigs) {
        this.mDrawConfigs = mDrawConfigs;
    }

    public void setmEditTextConfigs(List<TextConfig> mEditTextConfigs) {
        this.mEditTextConfigs = mEditTextConfigs;
    }

    public void setmFunctionTextConfigs(List<FunctionTextConfig> mFunctionTextConfigs) {
        this.mFunctionTextConfigs = mFunctionTextConfigs;
    }

    public void setmImageChangeConfigs(List<ImageConfig> mImageChangeConfigs) {
        this.mImageChangeConfigs = mImageChangeConfigs;
    }

    public void setmImageConfigs(List<ImageConfig> mImageConfigs) {
        this.mImageConfigs = mImageConfigs;
    }

    public void setmTextConfigs(List<TextConfig> mTextConfigs) {
        this.mTextConfigs = mTextConfigs;
    }

    /**
     * Prints only part of the state. It leaves out mDrawConfigs, mEditTextConfigs,
     * mImageChangeConfigs, targetTime, isChanged, widgetListInfo and path, so a log line from here
     * does not show them. Nested configs and lists print through their own toString, and a null
     * one prints as "null".
     */
    @Override
    public String toString() {
        return "CommonConfig{" +
                "isDynamic=" + isDynamic +
                ", mDrawConfig=" + mDrawConfig +
                ", mFunctionTextConfigs=" + mFunctionTextConfigs +
                ", mImageConfigs=" + mImageConfigs +
                ", mTextConfigs=" + mTextConfigs +
                ", packages=" + packages +
                ", paths=" + paths +
                ", bgColor='" + bgColor + '\'' +
                ", isTransparent=" + isTransparent +
                ", name='" + name + '\'' +
                '}';
    }
}
