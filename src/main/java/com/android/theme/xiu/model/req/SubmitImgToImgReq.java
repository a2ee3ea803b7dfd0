/*
 * Submits an image-to-image job for an uploaded media id in a chosen style code; both are set only
 * through the constructor.
 */
package com.android.theme.xiu.model.req;

/**
 * 图生图
 *
 */
public class SubmitImgToImgReq extends BaseReq {

    /**
     * 媒体ID
     */
    private String media_id;

    /**
     * 风格码
     */

    private String style_code;

    public SubmitImgToImgReq(String media_id, String style_code) {
        this.media_id = media_id;
        this.style_code = style_code;
    }
}
