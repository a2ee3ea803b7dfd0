package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 抠图结果
 */
public class AiMattingResult implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

}
