// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.model.VodInfo), not served by any registry.
// The media settings sent along with an upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private Boolean isProcess;
    private Boolean isShowWaterMark;
    private Integer priority;

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setIsShowWaterMark(Boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Boolean getIsProcess() {
        return isProcess;
    }

    public Boolean getIsShowWaterMark() {
        return isShowWaterMark;
    }

    public Integer getPriority() {
        return priority;
    }
}
