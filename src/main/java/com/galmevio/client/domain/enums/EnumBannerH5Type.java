package com.galmevio.client.domain.enums;

/**
 * H5 类 banner 的打开方式 (BannerItem.h5_type).
 */
public enum EnumBannerH5Type implements IntValued {
    H5页面(1),
    直接下载(2);

    private final int value;

    EnumBannerH5Type(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
