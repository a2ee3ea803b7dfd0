package com.galmevio.client.domain.enums;

/**
 * 栏目访问来源 (SaveLogReq.columns_visit_from).
 */
public enum EnumColumnsVisitFromType {
    热词(1);

    private final int value;

    EnumColumnsVisitFromType(int value) {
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
