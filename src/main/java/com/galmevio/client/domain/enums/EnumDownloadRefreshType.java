package com.galmevio.client.domain.enums;

/**
 * 铃声下载进度的刷新类型
 */
public enum EnumDownloadRefreshType implements IntValued {
    下载前初始化(1),
    下载成功(2),
    下载失败(3),
    铃音文件已存在(4);

    private final int value;

    EnumDownloadRefreshType(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }
}
