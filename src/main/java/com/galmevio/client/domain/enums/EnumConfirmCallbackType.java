package com.galmevio.client.domain.enums;

/**
 * 确认弹窗的回调类型
 */
public enum EnumConfirmCallbackType implements IntValued {
    确认(1),
    取消(2),
    开彩铃功能确认(3);

    private final int value;

    EnumConfirmCallbackType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
