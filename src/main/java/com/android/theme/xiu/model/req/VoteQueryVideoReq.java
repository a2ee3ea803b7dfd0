/*
 * Paged query for the videos under one vote item, identified by voteItemId.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询投票下的视频
 *
 */
public class VoteQueryVideoReq extends BaseQueryReq {
    private int voteItemId;

    /**
     * Calls the BaseQueryReq no-argument constructor implicitly, so no page number or size is
     * passed in.
     */
    public VoteQueryVideoReq(int voteItemId) {
        this.voteItemId = voteItemId;
    }

    public int getVoteItemId() {
        return voteItemId;
    }

    public void setVoteItemId(int voteItemId) {
        this.voteItemId = voteItemId;
    }

    public VoteQueryVideoReq(int pageNumber, int pageSize, int voteItemId) {
        super(pageNumber, pageSize);
        this.voteItemId = voteItemId;
    }
}
