package com.android.theme.xiu.log;

import android.util.SparseArray;

/**
 * 记录操作标签类型
 */
public enum LogEnums$SET_TAB {
    /**
     * Codes run 0 to 15 in declaration order and are what toString sends, so a new entry needs an
     * unused number.
     */
    SET_VIDEO(0),        // 视频详情页点击设为壁纸
    SET_WALL_PAPER(1),   // 壁纸详情设为壁纸
    SET_RING(2),         // 设置铃声
    SET_LOCK_SCREEN(3),  // 设为锁屏
    SET_WE_CHAT(4),      // 微信红包
    SET_CHARGE_VIDEO(5), // 充电动画
    SET_WALLPAPER_AUTO(6),// 自动更换桌面
    SET_WE_CHAT_SKIN(7), // 微信皮肤
    SET_QQ_SKIN(8),      // QQ皮肤
    DOWNLOAD_LOCAL(9),      // 下载到本地
    SET_VRBT(10),//设置回铃音
    SET_NICK_NAME(11),//设置个性昵称
    SET_TEXT_LOCK_SCREEN(12),//设置字体锁屏
    SET_WECHAT_GROUP(13),//设置微信群
    SET_OFF_SCREEN(14),//设置熄屏
    SET_CHARGE_EFFECT(15),//设置充电动画
    ;

    LogEnums$SET_TAB(int code) {
        this.code = code;
    }

    private static final SparseArray<LogEnums$SET_TAB> byCode =
            new SparseArray<>();

    static {
        for (LogEnums$SET_TAB type: values()) {
            byCode.put(type.code, type);
        }
    }

    private final int code;

    /**
     * String concatenation in logs yields the code, e.g. "5" for SET_CHARGE_VIDEO.
     */
    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
