/*
 * Request for one rank's details, identified by the rankId given at construction.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询榜单信息
 */
public class RankReq extends BaseReq {
    private int rankId;

    public RankReq(int rankId) {
        this.rankId = rankId;
    }
}
