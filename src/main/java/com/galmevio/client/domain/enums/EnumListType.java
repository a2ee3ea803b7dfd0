package com.galmevio.client.domain.enums;

/**
 * 列表类型: which list WallpaperFunnyListActivity shows (extra "data_type", sent as the list type).
 */
public enum EnumListType implements IntValued {
    AI绘画相关作品(1),
    今日主推(2),
    趣味(3),
    首页功能入口(4),
    时间渐变壁纸(5),
    主题(6),
    组件(7),
    键盘皮肤(8),
    息屏显示(9),
    充电特效(10),
    提示音(11),
    节日头像(12),
    微信昵称(13),
    朋友圈背景(14),
    分类(15),
    微信套装(16),
    重力壁纸(17),
    功能榜单(18),
    视频彩铃(19),
    头像(20),
    来电秀(21),
    搜索热榜(22);

    private final int value;

    EnumListType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
