package com.galmevio.client.domain.enums;

/**
 * 支付方式: 运营商话费, 支付宝, 微信.
 */
public enum EnumPayType implements IntValued {
    运营商(1),
    支付宝(2),
    微信(3);

    private final int value;

    EnumPayType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
