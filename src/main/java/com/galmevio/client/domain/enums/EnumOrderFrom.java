package com.galmevio.client.domain.enums;

/**
 * 订购来源: the feature a VIP order or unlock starts from (sent as order_from).
 */
public enum EnumOrderFrom implements IntValued {
    未知(0),
    其他(1),
    会员中心(2),
    浮动入口(3),
    首页通用(4),
    插屏后引导开会员(5),
    设来电秀(6),
    设微信来电秀(7),
    设壁纸(8),
    自动换壁纸(9),
    设时间渐变壁纸(10),
    设3D壁纸(11),
    设锁屏(12),
    设文字锁屏(13),
    设充电视频(14),
    充电套装(15),
    设铃声(16),
    设视频彩铃(17),
    设提示音(18),
    保存本地(19),
    设微信QQ皮肤(20),
    微信套装(21),
    设主题(22),
    设小组件(23),
    设桌面宠物(24),
    设头像(25),
    设节日头像(26),
    设动态昵称(27);

    private final int value;

    EnumOrderFrom(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
