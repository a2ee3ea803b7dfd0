/*
 * Assigns each time-interval constant a code from 1 to 5 and returns it from getCode and from
 * toString, so 一天 appears as "1".
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumTimeType {

    一天(1),
    一小时(2),
    十分钟(3),
    五分钟(4),
    一分钟(5);

    private final int code;
    private static final SparseArray<EnumTimeType> byCode = new SparseArray<>();

    static {
        for (EnumTimeType type : values()) {
            // Keys the table by code; put replaces the value on a repeated key.
            byCode.put(type.code, type);
        }
    }

    EnumTimeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }

}
