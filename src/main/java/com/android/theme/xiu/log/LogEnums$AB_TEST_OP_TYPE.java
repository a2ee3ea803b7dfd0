package com.android.theme.xiu.log;

import android.util.SparseArray;

/**
 * AB测试上报事件类型
 */
public enum LogEnums$AB_TEST_OP_TYPE {
    SHOW(1), // 显示
    CLICK(2), // 点击

    ;

    LogEnums$AB_TEST_OP_TYPE(int code) {
        this.code = code;
    }

    /**
     * Code-to-constant index; codes must stay unique or a later constant replaces an earlier one
     * here.
     */
    private static final SparseArray<LogEnums$AB_TEST_OP_TYPE> byCode =
            new SparseArray<>();

    static {
        for (LogEnums$AB_TEST_OP_TYPE type: values()) {
            byCode.put(type.code, type);
        }
    }

    private final int code;

    public int getCode() {
        return code;
    }

    /**
     * Logs carry the numeric code, not the constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
