/*
 * Request that holds a category type and a column id. The two-argument constructor sets both, or
 * the setters set them separately, and the no-argument form leaves both at 0.
 */
package com.android.theme.xiu.model.req;

public class CategoryReq extends BaseReq{

    /**
     * 分类类型
     */
    private int type;

    /**
     * 栏目id
     */
    private int columnsId;

    public int getColumnsId() {
        return columnsId;
    }

    public int getType() {
        return type;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CategoryReq() {
    }

    public CategoryReq(int type, int columnsId) {
        this.type = type;
        this.columnsId = columnsId;
    }
}
