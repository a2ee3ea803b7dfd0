package com.galmevio.client.domain.enums;

/**
 * 进入铃声列表页的来源 (extra "type").
 */
public enum EnumHeadType implements IntValued {
    搜索操作(1),
    banner(2),
    快捷入口(3);

    private final int value;

    EnumHeadType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
