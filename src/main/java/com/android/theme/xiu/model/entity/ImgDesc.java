package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 图片描述: the text the server wrote for an image (AI drawing prompt).
 */
public class ImgDesc implements Serializable {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
