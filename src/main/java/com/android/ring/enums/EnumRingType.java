package com.android.ring.enums;

/**
 * 铃声类型: a plain ring, or a call-show video with its ring.
 */
public enum EnumRingType {
    铃声(1),
    来电秀(2);

    private final int value;

    EnumRingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
