/*
 * Two constants coded 1 and 2; getValue returns the code and toString returns it as decimal text,
 * so concatenating 不显示 into a string yields 2.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumShowStatus {
    显示(1),
    不显示(2);

    private static final SparseArray<EnumShowStatus> typesByValue = new SparseArray<>();
    static {
        for (EnumShowStatus type : EnumShowStatus.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumShowStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
