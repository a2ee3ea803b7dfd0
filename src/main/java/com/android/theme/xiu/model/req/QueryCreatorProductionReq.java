package com.android.theme.xiu.model.req;

/**
 * 创作者作品分页请求
 */
public class QueryCreatorProductionReq extends BaseQueryReq {
    private String creatorId;

    public QueryCreatorProductionReq(Integer pageIndex, Integer pageSize, String creatorId) {
        super(pageIndex, pageSize);
        this.creatorId = creatorId;
    }

}
