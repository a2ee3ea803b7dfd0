package com.galmevio.client.domain.entity;

import com.android.ring.entity.RingItem;
import java.io.Serializable;

/**
 * 客户端调用移动订购页 (H5) 的参数: the page function to call and its arguments, sent as JSON
 * (read through the getters).
 */
public class H5Param implements Serializable {
    private String func_name;
    private String mobile;
    private String ring_id;
    private String mobile_code;
    private int order_from;
    private String tag;
    private RingItem ring;

    public H5Param(String func_name) {
        this.func_name = func_name;
    }

    public H5Param(String func_name, String mobile) {
        this.func_name = func_name;
        this.mobile = mobile;
    }

    public H5Param(String func_name, String mobile, int order_from) {
        this.func_name = func_name;
        this.mobile = mobile;
        this.order_from = order_from;
    }

    public H5Param(String func_name, String mobile, String ring_id, String mobile_code) {
        this.func_name = func_name;
        this.mobile = mobile;
        this.ring_id = ring_id;
        this.mobile_code = mobile_code;
    }

    public H5Param(String func_name, String mobile, String ring_id, String mobile_code, int order_from) {
        this.func_name = func_name;
        this.mobile = mobile;
        this.ring_id = ring_id;
        this.mobile_code = mobile_code;
        this.order_from = order_from;
    }

    public H5Param(String func_name, String mobile, String tag, RingItem ring) {
        this.func_name = func_name;
        this.mobile = mobile;
        this.tag = tag;
        this.ring = ring;
    }

    public String getFunc_name() {
        return func_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRing_id() {
        return ring_id;
    }

    public String getMobile_code() {
        return mobile_code;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getTag() {
        return tag;
    }

    public RingItem getRing() {
        return ring;
    }
}
