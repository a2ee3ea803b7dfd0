/*
 * Constants carrying fixed integer codes, read through getValue or as decimal text through
 * toString. The codes skip 2 and the last constant uses -1, so no constant's ordinal equals its
 * code.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumShowType {
    壁纸(1),
    来电秀(3),
    聊天皮肤(4),
    重力壁纸(5),
    头像(6),
    文字锁屏(7),
    动态昵称(8),
    互动锁屏(9),
    静态朋友圈套图(10),
    动态朋友圈套图(11),
    时间壁纸(12),
    充电视频(13),
    创作模版(14),
    主题(15),
    锁屏(16),
    键盘皮肤(17),
    创作模版制作(18),
    息屏显示(19),
    充电特效(20),
    提示音(21),
    充电提示音(22),
    更多主题入口(23),
    小组件(24),
    组件合集入口(25),
    热词(26),
    节日头像(27),
    跑马灯(28),
    创作壁纸(29),
    刘海屏模板(30),
    皮肤套装入口(31),
    话题(32),
    宠物(33),
    ai人物(34),
    提示音套装(35),
    微信套装(36),
    动态壁纸入口(-1);

    private static final SparseArray<EnumShowType> typesByValue = new SparseArray<>();
    static {
        // The negative code -1 is a valid SparseArray key, so this loop registers 动态壁纸入口 like
        // every other constant.
        for (EnumShowType type : EnumShowType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumShowType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
