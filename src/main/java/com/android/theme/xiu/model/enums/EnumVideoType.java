/*
 * Maps the three video kinds listed in the class comment to codes 0, 1 and 2. getCode, getValue
 * and toString all return that code, so 普通视频 prints as "0".
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

/**
 * (0 普通视频，1 导流视频，2 广告视频)
 */
public enum EnumVideoType {

    普通视频(0),
    导流视频(1),
    广告视频(2);

    private final int code;
    private static final SparseArray<EnumVideoType> byCode = new SparseArray<>();

    static {
        for (EnumVideoType type : values()) {
            byCode.put(type.code, type);
        }
    }

    EnumVideoType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }

    public int getValue() {
        return code;
    }
}
