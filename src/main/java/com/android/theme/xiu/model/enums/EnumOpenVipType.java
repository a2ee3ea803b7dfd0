/*
 * Four constants coded 1 to 4; getValue returns the code and toString returns the same code as
 * decimal text, e.g. 登录刷新 prints 4.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumOpenVipType {
    老用户引导(1),
    七日失效(2),
    去广告(3),
    登录刷新(4);

    private static final SparseArray<EnumOpenVipType> typesByValue = new SparseArray<>();
    static {
        for (EnumOpenVipType type : EnumOpenVipType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumOpenVipType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
