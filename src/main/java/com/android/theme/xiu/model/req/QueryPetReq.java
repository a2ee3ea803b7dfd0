package com.android.theme.xiu.model.req;

/**
 * 桌面宠物分页请求
 */
public class QueryPetReq extends BaseQueryReq {
    private int petType;

    public QueryPetReq(Integer pageIndex, Integer pageSize, int petType) {
        super(pageIndex, pageSize);
        this.petType = petType;
    }

}
