package com.galmevio.client.domain.enums;

/**
 * 铃声日志类型 (SaveLogReq.type).
 */
public enum EnumLogType implements IntValued {
    栏目操作(1),
    搜索操作(2),
    搜索(3),
    栏目访问(4);

    private final int value;

    EnumLogType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
