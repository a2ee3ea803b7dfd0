/*
 * Vote request that carries the item id, its display name and the source location, with an
 * optional preCheck flag.
 */
package com.android.theme.xiu.model.req;

public class DoVoteReq extends BaseReq {

    /**
     * 用于投票的项目id
     */
    private Integer voteItemId;

    /**
     * 用于投票的，页面展示的名称
     */
    private String voteName;

    /**
     * 投票来源位置
     */
    private Integer voteLocation;

    /**
     * 是否预检查投票
     */

    private boolean preCheck;

    /**
     * The three-argument form leaves preCheck false. The boxed Integer arguments are stored as
     * given, so a null value is kept.
     */
    public DoVoteReq(Integer voteItemId, String voteName, Integer voteLocation) {
        this.voteItemId = voteItemId;
        this.voteName = voteName;
        this.voteLocation = voteLocation;
    }

    /**
     * Identical to the three-argument constructor except that it also sets preCheck.
     */
    public DoVoteReq(Integer voteItemId, String voteName, Integer voteLocation,boolean preCheck) {
        this.voteItemId = voteItemId;
        this.voteName = voteName;
        this.voteLocation = voteLocation;
        this.preCheck = preCheck;
    }

    /**
     * Returns the boxed value, which is null if null was passed in.
     */
    public Integer getVoteItemId() {
        return voteItemId;
    }

    public Integer getVoteLocation() {
        return voteLocation;
    }

    public String getVoteName() {
        return voteName;
    }

    public boolean isPreCheck() {
        return preCheck;
    }

    public void setPreCheck(boolean preCheck) {
        this.preCheck = preCheck;
    }

    public void setVoteItemId(Integer voteItemId) {
        this.voteItemId = voteItemId;
    }

    public void setVoteLocation(Integer voteLocation) {
        this.voteLocation = voteLocation;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }
}
