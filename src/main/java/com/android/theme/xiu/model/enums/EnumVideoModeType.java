/*
 * Codes three display modes as 1 to 3; getCode, getValue and toString all return that code, and
 * there is no code-to-constant table.
 */
package com.android.theme.xiu.model.enums;

public enum EnumVideoModeType {
    小图模式(1),
    方图模式(2),
    全屏模式(3);

    private final int code;

    EnumVideoModeType(int code) {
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
