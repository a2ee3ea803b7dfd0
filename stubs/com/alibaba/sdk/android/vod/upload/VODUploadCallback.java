// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.VODUploadCallback), not served by any registry.
// Upload events, delivered on the main thread; each does nothing unless overridden.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {
    /** The file is about to go up; the receiver sets its auth and address on the client here. */
    public void onUploadStarted(UploadFileInfo info) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    public void onUploadRetry(String code, String message) {
    }

    public void onUploadRetryResume() {
    }

    public void onUploadTokenExpired() {
    }
}
