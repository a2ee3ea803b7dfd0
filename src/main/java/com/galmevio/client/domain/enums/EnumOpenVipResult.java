package com.galmevio.client.domain.enums;

/**
 * 开通会员的结果
 */
public enum EnumOpenVipResult {
    成功(1),
    失败(2);

    private final int value;

    EnumOpenVipResult(int value) {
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
