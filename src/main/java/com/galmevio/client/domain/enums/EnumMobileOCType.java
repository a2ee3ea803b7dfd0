package com.galmevio.client.domain.enums;

/**
 * 移动订购页的类型 (config oc_type).
 */
public enum EnumMobileOCType implements IntValued {
    HZ_CRBT(1),
    SW_CRBT(2),
    SW_TONE(3),
    HZ_TONE(4),
    HZ_VRBT(5);

    private final int value;

    EnumMobileOCType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
