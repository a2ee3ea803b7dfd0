/*
 * Four constants coded 1 to 4. getValue, getCode and getType are interchangeable accessors that
 * return the same code, and toString gives that code as decimal text, e.g. 全部 prints 3.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumCollectQueryType {
    视频(1),
    图片(2),
    全部(3),
    重力壁纸(4);

    private static final SparseArray<EnumCollectQueryType> typesByValue = new SparseArray<>();
    static {
        for (EnumCollectQueryType type : EnumCollectQueryType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumCollectQueryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }

    public int getCode() {
        return value;
    }

    public int getType() {
        return value;
    }
}
