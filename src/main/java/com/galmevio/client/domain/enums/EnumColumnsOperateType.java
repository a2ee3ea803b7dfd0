package com.galmevio.client.domain.enums;

/**
 * 栏目操作类型 (SaveLogReq.columns_operate_type).
 */
public enum EnumColumnsOperateType implements IntValued {
    访问(1);

    private final int value;

    EnumColumnsOperateType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
