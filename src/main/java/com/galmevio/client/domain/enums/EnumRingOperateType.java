package com.galmevio.client.domain.enums;

/**
 * 铃声操作类型 (SaveLogReq.ring_operate_type).
 */
public enum EnumRingOperateType {
    收藏(1),
    取消收藏(2);

    private final int value;

    EnumRingOperateType(int value) {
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
