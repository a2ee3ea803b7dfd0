/*
 * Gives each tab constant a fixed int code, negative for one group and positive from 1 to 13 for
 * another. getCode, getType and getValue all return that same code. toString also returns the
 * code, so 收藏 prints as "-1".
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumTabType {
    收藏(-1),
    本地视频(-2),
    搜索(-3),
    推送(-4),
    创作(-5),
    我设置的来电秀(-6),
    换配乐(-7),
    最热来电秀(-8),
    最热壁纸(-9),
    最热铃声(-10),
    合集(-11),
    热点(-12),
    锁屏(-13),
    壁纸(-14),
    铃声来电秀(-15),
    我的设置历史(-16),
    草稿箱(-17),
    发布详情(-18),
    分享详情(-19),
    秀友原创(-20),
    我设置的铃声(-21),
    去水印(-22),
    原创作者主页(-23),
    影集模板(-24),
    图片上传(-25),
    /**
     * The negative codes skip from -25 to -30 and from -32 to -40, so those values have no
     * constant.
     */
    头条小说(-30),
    搜索推荐(-31),
    我的下载(-32),
    动态壁纸(-40),
    静态壁纸(-41),
    重力壁纸(-42),
    热榜(-43),
    趣味(-44),
    分类(-45),
    头像(-46),
    视频彩铃(-47),
    今日主推(-48),
    AI绘画作品(-49),
    互动壁纸(-50),
    热门壁纸(-51),
    DIY壁纸(-52),
    来电壁纸(-53),
    聊天皮肤(-54),
    首页功能入口(-55),
    首页创作(-56),
    二维码壁纸(-57),
    节日专栏(-58),
    情侣壁纸(-59),
    时间壁纸(-60),
    动静混合(-61),
    微信昵称(-62),
    互动锁屏(-63),
    主题推荐壁纸(-64),
    首页同类壁纸(-65),
    发现模块(-66),
    投票壁纸(-67),
    列表栏目(1),
    分类栏目(2),
    精选(3),
    推荐(4),
    做同款(5),
    同分类(6),
    同标签(7),
    铃声搜索(8),
    铃声列表(9),
    热门主题(10),
    热门视频(11),
    其他设置(12),
    专属壁纸弹窗(13);

    private final int code;
    /**
     * Filled at class load; SparseArray accepts negative int keys, and the codes are all distinct,
     * so each constant here has its own entry.
     */
    private static final SparseArray<EnumTabType> byCode = new SparseArray<>();

    static {
        for (EnumTabType type : values()) {
            byCode.put(type.code, type);
        }
    }

    EnumTabType(int code) {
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
