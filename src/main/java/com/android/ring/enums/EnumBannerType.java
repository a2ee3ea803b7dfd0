package com.android.ring.enums;

/**
 * 铃声页 banner 的类型 (BannerItem.type).
 */
public enum EnumBannerType {
    合辑(1),
    H5(2);

    private final int value;

    EnumBannerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return value;
    }

    public int b() {
        return value;
    }
}
