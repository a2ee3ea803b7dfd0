/*
 * Maps integer codes 1 to 5 to constants and back, with fromValue resolving codes through a
 * SparseArray built once from values() during class initialization.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumAgeType {
    未选择(1),
    二十岁以下(2),
    二十岁到三十岁(3),
    三十岁到四十岁(4),
    四十岁以上(5);

    private static final SparseArray<EnumAgeType> typesByValue = new SparseArray<>();
    static {
        for (EnumAgeType type : EnumAgeType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    public static EnumAgeType fromValue(int value) {
        EnumAgeType type = typesByValue.get(Integer.valueOf(value));
        // Out-of-range codes such as 0 or 6 resolve to 未选择 (code 1) instead of null.
        if (type == null) {
            return EnumAgeType.未选择;
        }
        return type;
    }
    
    private final int value;
    private EnumAgeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
