// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.model.UploadFileInfo), not served by any registry.
// One file in the upload queue, with where it goes.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    public static final String STATUS_WAITING = "WAITING";
    public static final String STATUS_UPLOADING = "UPLOADING";
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILURE = "FAIlURE";
    public static final String STATUS_CANCELED = "CANCELED";

    private final String filePath;
    private final VodInfo vodInfo;
    private String status = STATUS_WAITING;
    private String uploadAuth;
    private String uploadAddress;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }
}
