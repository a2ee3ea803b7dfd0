/*
 * Codes five constants as 1 to 5 and 组件套装 as 100, leaving 6 to 99 unassigned. getCode, getValue
 * and toString all return that code, toString as text such as "100".
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumWidgetType {
    小号(1),
    中号(2),
    大号(3),
    特小号_2x1(4),
    特小号_1x2(5),
    组件套装(100);

    private final int code;
    private static final SparseArray<EnumWidgetType> byCode = new SparseArray<>();

    static {
        for (EnumWidgetType type : values()) {
            // SparseArray keeps its keys sorted, so 100 is stored after 5 whatever the gap between
            // them.
            byCode.put(type.code, type);
        }
    }

    EnumWidgetType(int code) {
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
