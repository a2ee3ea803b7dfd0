/*
 * Sixteen constants with consecutive codes 1 to 16. The code lives in a final field read by
 * getValue, and toString renders it as decimal text, so concatenating a constant into a string
 * yields its number, e.g. 设QQ皮肤 gives 16.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumNotifyMsgLogType {
    推送(1),
    到达(2),
    打开(3),
    播放(4),
    详情页_设来电秀(5),
    预览页_设来电秀(6),
    收藏(7),
    取消收藏(8),
    设桌面(9),
    设锁屏(10),
    设铃声(11),
    设微信来电(12),
    设充电视频(13),
    设桌面自动换(14),
    设微信皮肤(15),
    设QQ皮肤(16);

    private static final SparseArray<EnumNotifyMsgLogType> typesByValue = new SparseArray<>();
    static {
        for (EnumNotifyMsgLogType type : EnumNotifyMsgLogType.values()) {
            typesByValue.put(type.value, type);
        }
    }
    
    private final int value;
    private EnumNotifyMsgLogType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public String toString() {
        return String.valueOf(value);
    }
}
