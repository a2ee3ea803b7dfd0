/*
 * Eleven constants coded 1 to 11. getCode duplicates getValue, and toString yields the code as
 * decimal text, e.g. 头像 prints 11, so string concatenation shows the number and not the name.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumMouldLogType {
    来电秀(1),
    铃声(2),
    壁纸(3),
    创作(4),
    我的喜欢(5),
    我的作品(6),
    设置历史(7),
    榜单(8),
    合集(9),
    趣味(10),
    头像(11);

    private static final SparseArray<EnumMouldLogType> typesByValue = new SparseArray<>();
    static {
        for (EnumMouldLogType type : EnumMouldLogType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumMouldLogType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }

    public int getCode() {
        return value;
    }
}
