/*
 * Numbers each profile field from 1 (昵称) to 5 (出生日期). getCode and toString both expose that number
 * rather than the constant name.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumUserEditType {

    昵称(1),
    简介(2),
    头像(3),
    性别(4),
    出生日期(5);

    private final int code;
    private static final SparseArray<EnumUserEditType> byCode = new SparseArray<>();

    static {
        for (EnumUserEditType type : values()) {
            // The codes here are distinct, so the table holds one entry per constant.
            byCode.put(type.code, type);
        }
    }

    EnumUserEditType(int code) {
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
