package com.galmevio.client.domain.enums;

/**
 * 查询用户信息的场景: sign-in or ordering.
 */
public enum EnumLoginType implements IntValued {
    登录(1),
    订购(2);

    private final int value;

    EnumLoginType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
