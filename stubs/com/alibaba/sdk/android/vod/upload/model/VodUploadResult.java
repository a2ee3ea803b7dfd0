// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.model.VodUploadResult), not served by any registry.
// What the server answered to a finished upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
    private final String response;

    public VodUploadResult(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
