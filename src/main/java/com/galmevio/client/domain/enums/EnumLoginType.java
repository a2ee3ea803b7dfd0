package com.galmevio.client.domain.enums;

/**
 * 查询用户信息的场景: sign-in or ordering.
 */
public enum EnumLoginType {
    登录(1),
    订购(2);

    private final int value;

    EnumLoginType(int value) {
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
