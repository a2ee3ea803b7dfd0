/*
 * Mutable configuration holder that combines a Category, an int frequency and two boolean flags,
 * each exposed through one getter and setter.
 */
package com.android.theme.xiu.model.entity;

public class ConfigInfo {
    private Category category;
    private int frequency;
    private boolean hasGuide;
    private boolean show_comment_guide;

    public Category getCategory() {
        return category;
    }

    public int getFrequency() {
        return frequency;
    }

    public boolean getHasGuide() {
        return hasGuide;
    }

    /**
     * Read accessor for show_comment_guide; like hasGuide, it is false when never set.
     */
    public boolean isShowCommentGuide() {
        return show_comment_guide;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setFrequency(int value) {
        this.frequency = value;
    }

    /**
     * Whatever the parameter is called, the value is stored in hasGuide, which getHasGuide
     * returns.
     */
    public void setHasGuide(boolean usedExist) {
        this.hasGuide = usedExist;
    }

    public void setShowCommentGuide(boolean show_comment_guide) {
        this.show_comment_guide = show_comment_guide;
    }
}
