/*
 * Four constants coded 1 to 4; the leading underscore in _3D壁纸 is needed because a Java identifier
 * cannot start with a digit.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumChargeResourceType {
    视频(1),
    图片(2),
    铃声(3),
    _3D壁纸(4);

    private static final SparseArray<EnumChargeResourceType> typesByValue = new SparseArray<>();
    static {
        for (EnumChargeResourceType type : EnumChargeResourceType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    /**
     * The code is final and set once per constant; both getValue and toString read it.
     */
    private final int value;
    private EnumChargeResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
