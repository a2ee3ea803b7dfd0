/*
 * Wraps a single preview video URL string; toString prints it under the label VrbtPreviewVideo
 * rather than the class name, which matters when searching logs.
 */
package com.android.theme.xiu.model.entity;

public class DiyPreviewVideo {
    private String previewVideoUrl;//视频预览地址

    public String getPreviewVideoUrl() {
        return previewVideoUrl;
    }

    public void setPreviewVideoUrl(String previewVideoUrl) {
        this.previewVideoUrl = previewVideoUrl;
    }

    @Override
    public String toString() {
        return "VrbtPreviewVideo{" +
                "previewVideoUrl='" + previewVideoUrl + '\'' +
                '}';
    }
}
