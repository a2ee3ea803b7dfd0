/*
 * Submits an image-generation job from a text description and a style code, both fixed at
 * construction.
 */
package com.android.theme.xiu.model.req;

/**
 * 提交图片生成
 *
 */
public class SubmitImgReq extends BaseReq {

    /**
     * 描述
     */
    private String desc;
    /**
     * 风格码
     */
    private String style_code;

    public SubmitImgReq( String desc, String style_code) {
        this.desc = desc;
        this.style_code = style_code;
    }
}
