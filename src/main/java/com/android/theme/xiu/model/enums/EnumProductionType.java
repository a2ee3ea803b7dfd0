/*
 * Ten constants coded 0 to 10 with no code 8, so ordinal and code diverge from AI绘画 onward
 * (ordinal 8, code 9); getValue returns the code and toString renders it as text.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumProductionType {
    未知(0),
    创作_本地视频(1),
    创作_本地图片(2),
    做同款(3),
    创作_去水印(4),
    创作_模板(5),
    草稿箱(6),
    热门主题(7),
    AI绘画(9),
    复合模板壁纸(10);

    private static final SparseArray<EnumProductionType> typesByValue = new SparseArray<>();
    static {
        for (EnumProductionType type : EnumProductionType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumProductionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
