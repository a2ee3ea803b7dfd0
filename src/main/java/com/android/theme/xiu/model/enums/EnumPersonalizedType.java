/*
 * Fifteen constants coded 1 to 15, resolved from an int by fromValue through a SparseArray filled
 * once at class load.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumPersonalizedType {
    未选择(1),
    二十岁以下(2),
    二十到三十岁(3),
    三十到四十岁(4),
    四十岁以上(5),
    男(6),
    女(7),
    二十岁以下男(8),
    二十岁以下女(9),
    二十到三十岁男(10),
    二十到三十岁女(11),
    三十到四十岁男(12),
    三十到四十岁女(13),
    四十岁以上男(14),
    四十岁以上女(15);

    private static final SparseArray<EnumPersonalizedType> typesByValue = new SparseArray<>();
    static {
        for (EnumPersonalizedType type : EnumPersonalizedType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    public static EnumPersonalizedType fromValue(int value) {
        EnumPersonalizedType type = typesByValue.get(Integer.valueOf(value));
        // Codes outside 1 to 15 fall back to 未选择, e.g. fromValue(16) returns the constant coded 1.
        if (type == null) {
            return EnumPersonalizedType.未选择;
        }
        return type;
    }
    
    private final int value;

    /**
     * No access modifier is needed here because enum constructors are implicitly private.
     */
    EnumPersonalizedType(int value) {
        this.value = value;
    }

    /**
     * This type has no getValue, so toString is its only member that exposes the code, as decimal
     * text.
     */
    public String toString() {
        return String.valueOf(value);
    }
}
