package com.android.theme.xiu.log;

import android.util.SparseArray;

/**
 * The codes the operation logs report: set results, set targets, tab operations, personalized
 * recommendation and AB test events.
 */
public final class LogEnums {

    private LogEnums() {
    }

    /**
     * AB测试上报事件类型
     */
    public enum AB_TEST_OP_TYPE {
        SHOW(1), // 显示
        CLICK(2), // 点击

        ;

        AB_TEST_OP_TYPE(int code) {
            this.code = code;
        }

        /**
         * Code-to-constant index; codes must stay unique or a later constant replaces an earlier one
         * here.
         */
        private static final SparseArray<AB_TEST_OP_TYPE> byCode =
                new SparseArray<>();

        static {
            for (AB_TEST_OP_TYPE type: values()) {
                byCode.put(type.code, type);
            }
        }

        private final int code;

        public int getCode() {
            return code;
        }

        /**
         * Logs carry the numeric code, not the constant name.
         */
        @Override
        public String toString() {
            return String.valueOf(code);
        }
    }

    /**
     * 记录个性化推荐相关的操作
     */
    public enum PERSONALIZED_OP_TYPE {
        /**
         * toString reports these codes, so renaming a constant leaves logged data unchanged but
         * renumbering alters it.
         */
        展示年龄段选择页面(1),
        关闭年龄段选择页面(2),
        选择年龄段(3),
        展示性别选择页面(4),
        性别选择页面点击返回(5),
        选择性别(6),
        关闭个性化推荐(7),
        开启个性化推荐(8),
        跳过年龄段选择页面(9),
        展示分类内容推荐页面(10),
        分类内容推荐页面立即推荐(11),
        关闭分类内容推荐页面(12),
        详情页展示分类内容推荐页面(13),
        详情页展示分类内容推荐页面立即推荐(14),
        关闭详情页分类内容推荐页面(15),
        展示分类内容推荐引导弹窗(16),
        关闭分类内容推荐引导弹窗(17),
        点击分类内容推荐引导内查看更多(18)
        ;

        PERSONALIZED_OP_TYPE(int code) {
            this.code = code;
        }

        /**
         * Filled once at class load; a duplicated code would keep only the last constant.
         */
        private static final SparseArray<PERSONALIZED_OP_TYPE> byCode =
                new SparseArray<>();

        static {
            for (PERSONALIZED_OP_TYPE type: values()) {
                byCode.put(type.code, type);
            }
        }

        private final int code;

        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            return String.valueOf(code);
        }
    }

    /**
     * 记录设置状态
     */
    public enum SET_STATE {
        NORMAL(0),        // 常规状态
        UN_SETTING(1),     // 设置中
        BREAK_SETTING(2),  // 中断设置
        SETTING_SUCCESS(3), // 设置成功
        SETTING_FAILED(4), // 设置失败
        ;

        SET_STATE(int code) {
            this.code = code;
        }

        /**
         * Codes must stay unique, otherwise fromCode returns whichever constant was put last.
         */
        private static final SparseArray<SET_STATE> byCode =
                new SparseArray<>();

        static {
            for (SET_STATE type: values()) {
                byCode.put(type.code, type);
            }
        }

        private final int code;

        /**
         * Any code not listed, e.g. fromCode(9), returns NORMAL rather than null.
         */
        public static SET_STATE fromCode(int code) {
            SET_STATE state = byCode.get(code);
            return null == state ? NORMAL : state;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            return String.valueOf(code);
        }
    }

    /**
     * 记录操作标签类型
     */
    public enum SET_TAB {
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

        SET_TAB(int code) {
            this.code = code;
        }

        private static final SparseArray<SET_TAB> byCode =
                new SparseArray<>();

        static {
            for (SET_TAB type: values()) {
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

    /**
     * 记录按钮的tab操作
     */
    public enum TAB_OPERATE {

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
}
