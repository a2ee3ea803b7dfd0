/*
 * Codes three status constants as 1, 2 and 3, from 返回编辑 to 发布成功, and reports that code through
 * getCode, getType, getValue and toString.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumVideoStatusType {
    返回编辑(1),
    保存草稿(2),
    发布成功(3);

    private final int code;
    private static final SparseArray<EnumVideoStatusType> byCode = new SparseArray<>();

    static {
        // Keyed by code at class load; a later put on the same key would replace the earlier
        // constant.
        for (EnumVideoStatusType type : values()) {
            byCode.put(type.code, type);
        }
    }

    EnumVideoStatusType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }

    public int getType() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
