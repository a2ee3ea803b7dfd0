package com.galmevio.client.domain.enums;

/**
 * 开通会员的结果
 */
public enum EnumOpenVipResult implements IntValued {
    成功(1),
    失败(2);

    private final int value;

    EnumOpenVipResult(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
