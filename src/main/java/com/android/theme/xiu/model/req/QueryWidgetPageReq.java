/*
 * Paged widget query filtered by columnsId and fromType on top of the paging fields from
 * BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

/**
 * 组件分页查询
 *
 */
public class QueryWidgetPageReq extends BaseQueryReq {
    private int columnsId;
    private int fromType;

    public QueryWidgetPageReq() {
        super();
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

    public QueryWidgetPageReq(Integer pageNumber, Integer pageSize) {
        super(pageNumber, pageSize);
    }

    /**
     * Sets the column only; fromType stays 0 unless setFromType is called, since no constructor
     * takes it.
     */
    public QueryWidgetPageReq(Integer pageNumber, Integer pageSize, int columnsId) {
        super(pageNumber, pageSize);
        this.columnsId = columnsId;
    }
}
