package com.galmevio.client.domain.enums;

/**
 * 铃声操作类型 (SaveLogReq.ring_operate_type).
 */
public enum EnumRingOperateType implements IntValued {
    收藏(1),
    取消收藏(2);

    private final int value;

    EnumRingOperateType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
