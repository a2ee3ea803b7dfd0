/*
 * Pairs one text, word, with the int labelType of the label it belongs to; both are plain fields.
 */
package com.android.theme.xiu.model.entity;

/**
 * 微语微博标签
 */
public class WeiboItem {
    private int labelType;    //所属标签类型
    private String word;     //微语内容

    public int getLabelType() {
        return labelType;
    }

    public String getWord() {
        return word;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
