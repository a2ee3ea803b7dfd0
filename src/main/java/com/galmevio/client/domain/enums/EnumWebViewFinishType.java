package com.galmevio.client.domain.enums;

/**
 * 网页关闭后的去向 (extra "finish_type").
 */
public enum EnumWebViewFinishType implements IntValued {
    普通页面(1);

    private final int value;

    EnumWebViewFinishType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
