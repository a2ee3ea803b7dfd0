package com.galmevio.client.domain.enums;

/**
 * 进入铃声列表页的来源 (extra "type").
 */
public enum EnumHeadType {
    搜索操作(1),
    banner(2),
    快捷入口(3);

    private final int value;

    EnumHeadType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return value;
    }

    public int b() {
        return value;
    }
}
