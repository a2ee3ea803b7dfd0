/*
 * Codes two UI constants, 弹框引导 as 1 and 评论引导 as 2. getCode exposes the number and toString exposes
 * it as text.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumWebPayUI {

    弹框引导(1),
    评论引导(2);

    private final int code;
    private static final SparseArray<EnumWebPayUI> byCode = new SparseArray<>();

    static {
        // Keys the table by each constant's code at class load.
        for (EnumWebPayUI ui : values()) {
            byCode.put(ui.code, ui);
        }
    }

    EnumWebPayUI(int code) {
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
