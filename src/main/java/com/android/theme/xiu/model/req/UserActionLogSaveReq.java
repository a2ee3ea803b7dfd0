/*
 * Builds one user-action log entry: an event path, a VIP flag and a request time captured when the
 * object is made, and an optional map of extra properties. Callers either pass a map to the
 * constructor or chain buildProperties calls, which create the map on first use. toString prints
 * the entry together with fields inherited from BaseReq.
 */
package com.android.theme.xiu.model.req;

import java.util.HashMap;
import java.util.Map;

import app.util2.DeviceInfo;

/**
 * 保存用户行为日志
 *
 */
public class UserActionLogSaveReq extends BaseReq {

    /**
     * 事件路径
     */
    private String ev_path;
    /**
     * vip
     */
    private boolean vip;
    /**
     * 时间
     */
    private long request_time;
    /**
     * 扩展数据
     */
    private Map<String, Object> properties;

    public UserActionLogSaveReq(String ev_path) {
       this(ev_path,null);
    }

    /**
     * vip and request_time are taken at this moment, so they describe when the request was built,
     * not when it is sent. The given map is kept as the same reference. A null map stays null
     * until buildProperties is called.
     */
    public UserActionLogSaveReq(String ev_path,Map<String, Object> properties) {
        this.ev_path = ev_path;
        this.vip = DeviceInfo.isVip();
        this.request_time=System.currentTimeMillis();
        this.properties = properties;
    }




    public UserActionLogSaveReq buildProperties(String key, Object value) {
        if (null == properties) {
            properties = new HashMap<>();
        }
        // A repeated key replaces the earlier value. Returning this lets calls chain, as in new
        // UserActionLogSaveReq(path).buildProperties("a", 1).buildProperties("b", 2).
        properties.put(key, value);
        return this;
    }

    public String getEv_path() {
        return ev_path;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public long getRequest_time() {
        return request_time;
    }

    public boolean isVip() {
        return vip;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setRequest_time(long request_time) {
        this.request_time = request_time;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        return "UserActionLogSaveReq{" +
                "ev_path='" + ev_path + '\'' +
                ", vip=" + vip +
                ", properties=" + properties +
                ", last_update_time='" + last_update_time + '\'' +
                ", gender=" + gender +
                ", rom_version='" + rom_version + '\'' +
                ", uid='" + uid + '\'' +
                ", new_user=" + new_user +
                ", oaid=" + super.getOaid() +
                ", operator_type=" + super.getOperator_type() +
                '}';
    }
}
