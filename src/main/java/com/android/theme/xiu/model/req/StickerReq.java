/*
 * Paged sticker-list query filtered by one columnsId on top of the paging fields from
 * BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

/**
 * 贴纸列表分页支持
 *
 */
public class StickerReq extends BaseQueryReq {
    private int columnsId;

    public StickerReq() {
        super();
    }

    public int getColumnsId() {
        return columnsId;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    /**
     * Leaves columnsId at 0 until setColumnsId is called.
     */
    public StickerReq(Integer pageNumber, Integer pageSize) {
        super(pageNumber, pageSize);
    }

    public StickerReq(Integer pageNumber, Integer pageSize, int columnsId) {
        super(pageNumber, pageSize);
        this.columnsId = columnsId;
    }
}
