/*
 * Paged recommended-wallpaper query that carries one enterId on top of the paging fields from
 * BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

/**
 * 推荐壁纸分页查询
 *
 */
public class QueryWallpaperRecommendReq extends BaseQueryReq {
    private int enterId;

    public QueryWallpaperRecommendReq() {
        super();
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    /**
     * Leaves enterId at 0; use the three-argument form or setEnterId to give it a value.
     */
    public QueryWallpaperRecommendReq(Integer pageNumber, Integer pageSize) {
        super(pageNumber, pageSize);
    }

    public QueryWallpaperRecommendReq(Integer pageNumber, Integer pageSize, int enterId) {
        super(pageNumber, pageSize);
        this.enterId = enterId;
    }
}
