/*
 * Holds the result of an AI image request: a status code, a return message, an image URL and
 * optional video information.
 */
package com.android.theme.xiu.model.entity;

public class AiImgResult {
    private String return_msg;
    private int status;
    private String imgUrl;
    private Video videoInfo;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The field videoInfo is reached through getVideo and setVideo, so accessor-based mapping sees
     * the name video.
     */
    public Video getVideo() {
        return videoInfo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideo(Video videoInfo) {
        this.videoInfo = videoInfo;
    }
}
