/*
 * Holds one A/B test setting as a field name paired with an integer value, through plain getters
 * and setters that do no checking.
 */
package com.android.theme.xiu.model.entity;

/**
 * 类AB测试配置
 */
public class ABConfigInfo {
    private String field_name;
    private int value;

    public String getField_name() {
        return field_name;
    }

    public int getValue() {
        return value;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
