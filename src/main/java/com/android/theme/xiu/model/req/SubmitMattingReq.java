/*
 * Submits a matting job for one media id with a style; both are set only through the constructor.
 */
package com.android.theme.xiu.model.req;

/**
 * 抠像提交
 *
 */
public class SubmitMattingReq extends BaseReq {

    /**
     * 媒体ID
     */
    private String media_id;
    /**
     * 风格
     */
    private String style;

    public SubmitMattingReq( String media_id, String style) {
        this.media_id = media_id;
        this.style = style;
    }
}
