package com.galmevio.client.domain.enums;

/**
 * 支付结果 (上报用).
 */
public enum EnumPayResult implements IntValued {
    成功(1),
    失败(2);

    private final int value;

    EnumPayResult(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
