/*
 * Request to save a created video, holding a mobile number and the video's name, type and URL.
 */
package com.android.theme.xiu.model.req;

/**
 * 保存创造
 *
 */
public class SaveCreateReq extends BaseReq {
    private static final long serialVersionUID = 1L;

    /**
     * 手机号
     */
    private String mobile;
    /**
     * 视频名称
     */
    private String video_name;
    /**
     * 视频类型
     */
    private int video_type;
    /**
     * 视频链接
     */
    private String video_url;

    /**
     * Overrides the BaseReq accessor, so reading mobile through a BaseReq reference returns this
     * class's own mobile field.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    public String getVideo_name() {
        return video_name;
    }

    public int getVideo_type() {
        return video_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * Paired with getMobile: writes through a BaseReq reference land in this class's field, so the
     * getter and setter stay on the same value.
     */
    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
