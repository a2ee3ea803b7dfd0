package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * AI绘画风格
 */
public class AiImgStyleInfo implements Serializable {
    private Integer id;
    private String name;
    private String code;
    private boolean select;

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
}
