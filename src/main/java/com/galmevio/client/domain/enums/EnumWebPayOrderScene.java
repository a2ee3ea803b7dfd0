package com.galmevio.client.domain.enums;

/**
 * 网页支付订购场景 (sent as webpay_order_scene).
 */
public enum EnumWebPayOrderScene implements IntValued {
    会员中心(1),
    浮动订购入口(2),
    运营商支付失败(3),
    订购互联网主套餐(4),
    取消订购(5),
    取消运营商支付(6),
    取消互联网主套餐支付(7),
    多选套餐(8),
    详情页套餐入口(9),
    冷启动订购入口(10),
    取消多选套餐(11);

    private final int value;

    EnumWebPayOrderScene(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
