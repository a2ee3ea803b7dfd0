/*
 * Serializable holder for one compilation: an int id plus name, play count and image URL strings,
 * with no logic beyond getters and setters.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * describe：精选合辑
 */
public class CompilationInfo implements Serializable {

    /**
     * Every field is an int or a String, and both are serializable, so the object can go through
     * Java serialization as a whole.
     */
    private int compilationId;
    private String compilationName;
    /**
     * The play count is a String rather than a number, so it is kept exactly as supplied, and
     * sorting or arithmetic needs parsing first.
     */
    private String compilationPlayCount;
    private String compilationImgUrl;

    public int getCompilationId() {
        return compilationId;
    }

    public String getCompilationImgUrl() {
        return compilationImgUrl;
    }

    public String getCompilationName() {
        return compilationName;
    }

    public String getCompilationPlayCount() {
        return compilationPlayCount;
    }

    public void setCompilationId(int compilationId) {
        this.compilationId = compilationId;
    }

    public void setCompilationImgUrl(String compilationImgUrl) {
        this.compilationImgUrl = compilationImgUrl;
    }

    public void setCompilationName(String compilationName) {
        this.compilationName = compilationName;
    }

    public void setCompilationPlayCount(String compilationPlayCount) {
        this.compilationPlayCount = compilationPlayCount;
    }
}
