package com.android.theme.xiu.log;

import android.util.SparseArray;

/**
 * 记录设置状态
 */
public enum LogEnums$SET_STATE {
    NORMAL(0),        // 常规状态
    UN_SETTING(1),     // 设置中
    BREAK_SETTING(2),  // 中断设置
    SETTING_SUCCESS(3), // 设置成功
    SETTING_FAILED(4), // 设置失败
    ;

    LogEnums$SET_STATE(int code) {
        this.code = code;
    }

    /**
     * Codes must stay unique, otherwise fromCode returns whichever constant was put last.
     */
    private static final SparseArray<LogEnums$SET_STATE> byCode =
            new SparseArray<>();

    static {
        for (LogEnums$SET_STATE type: values()) {
            byCode.put(type.code, type);
        }
    }

    private final int code;

    /**
     * Any code not listed, e.g. fromCode(9), returns NORMAL rather than null.
     */
    public static LogEnums$SET_STATE fromCode(int code) {
        LogEnums$SET_STATE state = byCode.get(code);
        return null == state ? NORMAL : state;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
