/*
 * Fifteen constants with fixed codes; getValue returns the code and toString renders it as text.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumPermissionType {
    无障碍模式(1),
    通知使用权(2),
    写系统设置(3),
    自启动(4),
    悬浮窗(5),
    锁屏显示(6),
    后台弹出界面(7),
    拨打电话(8),
    访问手机识别码(9),
    访问通话记录(10),
    访问联系人(11),
    写删除联系人(12),
    /**
     * The codes jump here from 12 to 23, so code and ordinal differ: 允许通知 has ordinal 12 but code
     * 23.
     */
    允许通知(23),
    查看使用情况(24),
    快捷方式权限(25);

    private static final SparseArray<EnumPermissionType> typesByValue = new SparseArray<>();

    static {
        for (EnumPermissionType type : EnumPermissionType.values()) {
            typesByValue.put(type.value, type);
        }
    }

    private final int value;

    private EnumPermissionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
