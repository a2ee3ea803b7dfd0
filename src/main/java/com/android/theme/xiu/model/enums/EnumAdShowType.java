/*
 * Maps integer codes to constants. A SparseArray keyed by code is filled once at class load,
 * fromValue reads it, and getValue, getCode, getType and toString all expose the same code.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumAdShowType {
    开屏(1),
    详情页沉浸式视频(3),
    铃声列表信息流(9),
    解锁功能激励视频(20),
    首页插屏(40),
    视频图片列表信息流(41),
    新用户特权弹窗激励视频(62),
    其他tab页插屏(63),
    详情页退出插屏(64),
    我的tab插屏(66),
    横屏视频图片信息流(67),
    搜索返回插屏(68),
    分类banner(69),
    仅付费解锁激励视频(71),
    激励后插屏(72),
    第二开屏(73),
    关闭特权后插屏(74);

    private static final SparseArray<EnumAdShowType> typesByValue = new SparseArray<>();
    static {
        for (EnumAdShowType type : EnumAdShowType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    public static EnumAdShowType fromValue(int value) {
        EnumAdShowType type = typesByValue.get(Integer.valueOf(value));
        // Unknown codes fall back to a default instead of returning null, e.g. fromValue(2) gives
        // 开屏 (code 1).
        if (type == null) {
            return EnumAdShowType.开屏;
        }
        return type;
    }
    
    private final int value;
    private EnumAdShowType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    /**
     * Returns the code rather than the constant name, so Enum.valueOf cannot parse this output.
     */
    public String toString() {
        return String.valueOf(value);
    }

    public int getCode() {
        return value;
    }

    public int getType() {
        return value;
    }
}
