// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback), not served by any registry.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public abstract class ResumableVODUploadCallback extends VODUploadCallback {
    /** After onUploadSucceed, with the server's answer. */
    public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
    }
}
