package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * 移动订购页的参数, sent to the page as JSON (read through the getters).
 */
public class MobileSdkParam implements Serializable {
    private String appId;
    private String appKey;
    private String mobile;
    private String versionCode;
    private String deviceCode;

    public MobileSdkParam(String appId, String appKey, String mobile, String versionCode, String deviceCode) {
        this.appId = appId;
        this.appKey = appKey;
        this.mobile = mobile;
        this.versionCode = versionCode;
        this.deviceCode = deviceCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }
}
