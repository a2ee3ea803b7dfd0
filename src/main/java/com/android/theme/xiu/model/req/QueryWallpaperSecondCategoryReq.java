/*
 * Unpaged request for the second-level categories under one column. It extends BaseReq rather than
 * BaseQueryReq, so it carries no page number or size.
 */
package com.android.theme.xiu.model.req;

/**
 * 壁纸二级分类
 *
 */
public class QueryWallpaperSecondCategoryReq extends BaseReq {
    private int columnsId;
    private int fromType;

    /**
     * Leaves columnsId and fromType at 0 until their setters are called.
     */
    public QueryWallpaperSecondCategoryReq() {
    }

    public int getColumnsId() {
        return columnsId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public QueryWallpaperSecondCategoryReq(int columnsId, int fromType) {
        this.columnsId = columnsId;
        this.fromType = fromType;
    }
}
