package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 跳转横幅
 */
public class JumpBannerInfo implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

}
