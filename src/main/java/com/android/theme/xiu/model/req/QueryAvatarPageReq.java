/*
 * Paged avatar query that sends a column id and a source type along with the page index and size
 * handed to BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询头像列表请求类
 */
public class QueryAvatarPageReq extends BaseQueryReq {

    /**
     * Column the avatars are drawn from; it stays 0 until the four-argument constructor or the
     * setter supplies it.
     */
    private int avatarColumnsId;
    /**
     * 来源类型
     */
    private int fromType;


    /**
     * QueryAvatarPageReq 默认构造方法
     */
    public QueryAvatarPageReq() {

    }

    public int getAvatarColumnsId() {
        return avatarColumnsId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setAvatarColumnsId(int avatarColumnsId) {
        this.avatarColumnsId = avatarColumnsId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * QueryAvatarPageReq 用于分页列表的构造方法
     *
     * @param pageIndex
     * @param pageSize
     */
    public QueryAvatarPageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * The createColumnsId argument is stored in avatarColumnsId; the names differ, but it is the
     * same value.
     */
    public QueryAvatarPageReq(Integer pageIndex, Integer pageSize, int createColumnsId, int fromType) {
        super(pageIndex, pageSize);
        this.avatarColumnsId = createColumnsId;
        this.fromType = fromType;
    }
}
