/*
 * Five states coded 0 to 4, so the codes start at 0 rather than 1; getValue yields the code and
 * toString gives its decimal text.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumCheckResult {
    未发布(0),
    待审核(1),
    审核中(2),
    审核通过(3),
    审核未通过(4);

    private static final SparseArray<EnumCheckResult> typesByValue = new SparseArray<>();
    static {
        for (EnumCheckResult type : EnumCheckResult.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumCheckResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
