package com.galmevio.client.domain.enums;

/**
 * 铃声业务类型
 */
public enum EnumBizType implements IntValued {
    收藏(1),
    取消收藏(2),
    下载(3);

    private final int value;

    EnumBizType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
