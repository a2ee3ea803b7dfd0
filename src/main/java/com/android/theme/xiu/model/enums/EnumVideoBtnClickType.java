/*
 * Gives each button action a fixed int code. 视频失效 and 下载 take -1 and -2, and the rest run from 1
 * to 28 without gaps. getCode, getType, getValue and toString all report that same code, toString
 * as its decimal string.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumVideoBtnClickType {
    视频失效(-1),
    下载(-2),
    设来电秀(1),
    设壁纸(2),
    设铃声(3),
    指定联系人(4),
    本地视频创作(5),
    设锁屏(6),
    指定联系人设铃声(7),
    设闹铃(8),
    保存相册(9),
    设微信来电(10),
    设充电视频(11),
    自动换(12),
    设微信皮肤(13),
    设QQ皮肤(14),
    设小组件(15),
    设视频彩铃(16),
    设文字锁屏(17),
    设动态昵称(18),
    设微信朋友圈(19),
    设键盘皮肤(20),
    设主题(21),
    设息屏显示(22),
    充电特效(23),
    换图片(24),
    跑马灯(25),
    红包二维码弹窗(26),
    设置桌面宠物(27),
    皮肤套装(28);

    private final int code;
    private static final SparseArray<EnumVideoBtnClickType> byCode = new SparseArray<>();

    static {
        for (EnumVideoBtnClickType type : values()) {
            // Filled once at class load and keyed by code, so key 28, for example, holds 皮肤套装.
            byCode.put(type.code, type);
        }
    }

    EnumVideoBtnClickType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }

    public int getType() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
