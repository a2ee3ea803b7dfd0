/*
 * Numbers ten setting targets from 1 (来电秀) to 10 (组件), with 全部 on 6 next to the specific targets.
 * getCode and getValue return the code, and toString returns it as a decimal string.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumVideoSetType {

    来电秀(1),
    壁纸(2),
    锁屏(3),
    其他设置(4),
    重力壁纸(5),
    全部(6),
    视频彩铃(7),
    聊天皮肤(8),
    主题(9),
    组件(10);

    private final int code;
    private static final SparseArray<EnumVideoSetType> byCode = new SparseArray<>();

    static {
        for (EnumVideoSetType type : values()) {
            // The codes are unique, so the table gets one entry per constant.
            byCode.put(type.code, type);
        }
    }

    EnumVideoSetType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }

    public int getValue() {
        return code;
    }
}
