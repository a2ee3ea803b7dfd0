package com.galmevio.client.domain.enums;

/**
 * 咪咕彩铃的设置方式
 */
public enum EnumMiguVrbtSetTye implements IntValued {
    主叫(1),
    被叫(2),
    主被叫(3);

    private final int value;

    EnumMiguVrbtSetTye(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
