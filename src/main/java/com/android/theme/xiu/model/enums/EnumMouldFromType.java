/*
 * Six constants with consecutive codes 1 to 6, each stored in a final field; getValue returns the
 * code and toString renders it as text, e.g. 搜索 prints 6.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumMouldFromType {
    创作模块(1),
    推荐栏目(2),
    精选栏目(3),
    原创栏目(4),
    分类(5),
    搜索(6);

    private static final SparseArray<EnumMouldFromType> typesByValue = new SparseArray<>();
    static {
        for (EnumMouldFromType type : EnumMouldFromType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumMouldFromType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
