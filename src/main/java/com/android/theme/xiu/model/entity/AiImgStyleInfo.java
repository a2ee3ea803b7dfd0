package com.android.theme.xiu.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * AI绘画风格
 */
public class AiImgStyleInfo implements Serializable {
    private Integer id;
    private String name;
    private String code;
    private boolean select;
    private List<AiImgStyleInfo> childList;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 子风格
     */
    public List<AiImgStyleInfo> getChildList() {
        return childList;
    }
}
