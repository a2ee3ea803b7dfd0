/*
 * Each constant has a fixed integer code, exposed by getValue and as decimal text by toString; the
 * codes are not contiguous and jump from 10 to 20 for the last constant.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumAdType {
    穿山甲(1),
    谷歌(2),
    广点通(3),
    聚合(4),
    京东(5),
    穿山甲_广点通(6),
    快手(7),
    百度(8),
    华为(9),
    VIVO(10),
    应用内(20);

    private static final SparseArray<EnumAdType> typesByValue = new SparseArray<>();
    static {
        for (EnumAdType type : EnumAdType.values()) {
            typesByValue.put(type.value, type);
        }
    }

    private final int value;
    private EnumAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
