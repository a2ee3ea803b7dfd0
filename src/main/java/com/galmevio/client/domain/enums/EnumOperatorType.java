package com.galmevio.client.domain.enums;

/**
 * 运营商类型 (User.operator_type; 0 = unknown).
 */
public enum EnumOperatorType implements IntValued {
    移动(1),
    联通(2),
    电信(3);

    private final int value;

    EnumOperatorType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
