/*
 * Eleven constants with consecutive codes 1 to 11, each code held in a final field; getValue
 * returns it and toString renders it as decimal text, e.g. 来电秀 prints 11.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumShareType {
    微信好友(1),
    微信朋友圈(2),
    QQ好友(3),
    QQ空间(4),
    保存本地(5),
    快手(6),
    抖音(7),
    充电视频(8),
    微信来电(9),
    删除(10),
    来电秀(11);

    private static final SparseArray<EnumShareType> typesByValue = new SparseArray<>();
    static {
        for (EnumShareType type : EnumShareType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumShareType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
