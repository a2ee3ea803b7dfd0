package com.android.theme.xiu.model.req;

/**
 * 删除作品请求: the uploaded work by its media id.
 */
public class DeleteProductionReq extends BaseReq {
    private String mediaId;

    public DeleteProductionReq(String mediaId) {
        this.mediaId = mediaId;
    }

}
