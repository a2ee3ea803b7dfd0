/*
 * Rank-list request that carries one fromType value, fixed at construction.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询榜单列表
 */
public class RankListReq extends BaseReq {
    private int fromType;
    public RankListReq(int fromType) {
        this.fromType=fromType;
    }
}
