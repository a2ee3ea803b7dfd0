/*
 * Three constants coded 1 to 3. The code is held in a final field, returned by getValue and
 * rendered by toString as decimal text, e.g. 虎年 prints 3.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

/**
 * 自定义button
 */

public enum EnumCustomBtnType {
    默认(1),
    锦鲤(2),
    虎年(3);

    private static final SparseArray<EnumCustomBtnType> typesByValue = new SparseArray<>();
    static {
        for (EnumCustomBtnType type : EnumCustomBtnType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumCustomBtnType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
