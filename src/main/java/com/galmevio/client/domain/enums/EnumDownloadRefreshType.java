package com.galmevio.client.domain.enums;

/**
 * 铃声下载进度的刷新类型
 */
public enum EnumDownloadRefreshType {
    下载前初始化(1),
    下载成功(2),
    下载失败(3),
    铃音文件已存在(4);

    private final int value;

    EnumDownloadRefreshType(int value) {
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
