package com.galmevio.client.domain.enums;

/**
 * 咪咕彩铃订单的支付方式
 */
public enum EnumMiguWebPayType implements IntValued {
    支付宝(1),
    微信(2);

    private final int value;

    EnumMiguWebPayType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
