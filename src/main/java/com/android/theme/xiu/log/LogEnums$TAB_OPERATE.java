package com.android.theme.xiu.log;

/**
 * 记录按钮的tab操作
 */
public enum LogEnums$TAB_OPERATE {

    /**
     * Unlike the other log enums this has no code field; toString gives the constant name and
     * ordinal() follows declaration order, so inserting a constant shifts every later ordinal.
     */
    NORMAL,
    /**
     * 点击视频页面视频tab
     */
    ACCESS,
    /**
     * 观看视频详情页
     */
    PLAYER,
    /**
     * 在视频详情页设为视频壁纸
     */
    DETAIL_SET_VIDEO,

    /**
     * 在视频预览页设为视频壁纸
     */
    PREVIEW_SET_VIDEO,

    /**
     * 点赞视频
     */
    COLLECTION,

    /**
     * 取消点赞视频
     */
    CANCEL_COLLECTION,

    /**
     * 设置门户铃声
     */
    SET_RING_TONE,

    /**
     * 设为壁纸
     */
    WALL_PAPER,
    /**
     * 设置锁屏壁纸
     */
    LOCK_WALL_PAPER,

    /**
     * 设为铃声
     */
    SET_RING,

    /**
     * 点击创作按钮
     */
    CREATE,
    /**
     * 预览视频
     */
    PREVIEW,
    /**
     * 设为TA的视频壁纸
     */
    SET_VIDEO_TA,
    /**
     * 点击相似视频
     */
    SIMILAR_VIDEO,
    /**
     * 点击切换音乐
     */
    CHANGE_MUSIC,
    /**
     * 分享视频
     */
    SHARE,
    /**
     * 拍摄同款
     */
    SAME_PRODUCTION,

    SET_WE_CHAT,//设置微信气泡
    SET_CHARGE_VIDEO,//设置充电动画壁纸
    SET_WALLPAPER_AUTO,//设置自动换壁纸
    SET_WE_CHAT_SKIN,//微信皮肤
    SET_QQ_SKIN,//QQ皮肤
    SET_VRBT, // 设置回铃音
    SET_CHARGE_EFFECT, // 设置充电特效

    /**
     * New constants go before this semicolon.
     */
    ;

}
