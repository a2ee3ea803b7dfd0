package com.galmevio.client.domain.enums;

/**
 * 栏目操作类型 (SaveLogReq.columns_operate_type).
 */
public enum EnumColumnsOperateType {
    访问(1);

    private final int value;

    EnumColumnsOperateType(int value) {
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
