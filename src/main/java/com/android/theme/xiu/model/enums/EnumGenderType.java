/*
 * Two constants coded 1 and 2, with fromValue converting an int back through a SparseArray filled
 * once at class load.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumGenderType {
    男士(1),
    女士(2);

    private static final SparseArray<EnumGenderType> typesByValue = new SparseArray<>();
    static {
        for (EnumGenderType type : EnumGenderType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    public static EnumGenderType fromValue(int value) {
        EnumGenderType type = typesByValue.get(Integer.valueOf(value));
        // Any code other than 1 or 2, including 0, resolves to 男士 rather than null.
        if (type == null) {
            return EnumGenderType.男士;
        }
        return type;
    }
    
    private final int value;
    private EnumGenderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
