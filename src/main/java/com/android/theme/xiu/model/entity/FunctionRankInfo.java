/*
 * Holds one ranked function entry: an int id and functionType, a name, and a list of preview image
 * URL strings.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class FunctionRankInfo {
    private int id;
    private String name;
    private int functionType;
    /**
     * The setter stores the list by reference without copying it, and the getter returns that same
     * list, which is null until set.
     */
    private List<String> previewImgList;// 预览图


    public int getFunctionType() {
        return functionType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPreviewImgList() {
        return previewImgList;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewImgList(List<String> previewImgList) {
        this.previewImgList = previewImgList;
    }

    /**
     * Lists previewImgList before functionType, the reverse of declaration order, and prints the
     * list through its own toString.
     */
    @Override
    public String toString() {
        return "FunctionRankInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", previewImgList=" + previewImgList +
                ", functionType=" + functionType +
                '}';
    }
}
