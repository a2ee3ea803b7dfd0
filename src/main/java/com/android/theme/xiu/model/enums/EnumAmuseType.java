/*
 * Constants with fixed consecutive codes 1 to 7. getValue returns the code and toString returns it
 * as decimal text rather than the constant name, so Enum.valueOf cannot read that text back.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumAmuseType {
    设重力壁纸(1),
    设锁屏(2),
    设纪念日壁纸(3),
    设聊天皮肤(4),
    设充电视频(5),
    设来电秀(6),
    设壁纸(7);

    private static final SparseArray<EnumAmuseType> typesByValue = new SparseArray<>();
    static {
        for (EnumAmuseType type : EnumAmuseType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumAmuseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
