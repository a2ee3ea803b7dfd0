/*
 * Codes three callback kinds as 1, 2 and 3, and returns the code from getCode, getType, getValue
 * and toString alike, so HandleClick prints as "1".
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumVideoSetCallBackType {

    HandleClick(1),
    ShowAdTip(2),
    OnAdClose(3);

    private final int code;
    private static final SparseArray<EnumVideoSetCallBackType> byCode = new SparseArray<>();

    static {
        // Builds the code-to-constant table once, when the class loads.
        for (EnumVideoSetCallBackType type : values()) {
            byCode.put(type.code, type);
        }
    }

    EnumVideoSetCallBackType(int code) {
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
