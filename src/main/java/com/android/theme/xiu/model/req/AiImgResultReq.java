/*
 * Request that carries a single requestId, given at construction, on top of the inherited BaseReq
 * fields.
 */
package com.android.theme.xiu.model.req;

public class AiImgResultReq extends BaseReq{
    private String requestId;

    public AiImgResultReq(String requestId) {
        this.requestId = requestId;
    }
}
