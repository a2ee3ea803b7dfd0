package com.android.ring.enums;

import com.galmevio.client.domain.enums.IntValued;

/**
 * 铃声页 banner 的类型 (BannerItem.type).
 */
public enum EnumBannerType implements IntValued {
    合辑(1),
    H5(2);

    private final int value;

    EnumBannerType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
