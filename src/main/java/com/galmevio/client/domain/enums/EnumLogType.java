package com.galmevio.client.domain.enums;

/**
 * 铃声日志类型 (SaveLogReq.type).
 */
public enum EnumLogType {
    栏目操作(1),
    搜索操作(2),
    搜索(3),
    栏目访问(4);

    private final int value;

    EnumLogType(int value) {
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
