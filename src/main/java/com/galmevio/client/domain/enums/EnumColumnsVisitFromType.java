package com.galmevio.client.domain.enums;

/**
 * 栏目访问来源 (SaveLogReq.columns_visit_from).
 */
public enum EnumColumnsVisitFromType implements IntValued {
    热词(1);

    private final int value;

    EnumColumnsVisitFromType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
