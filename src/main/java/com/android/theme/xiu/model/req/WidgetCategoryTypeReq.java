/*
 * Paged query for widget category types filtered by fromType. Its only constructor passes no page
 * number or size to BaseQueryReq.
 */
package com.android.theme.xiu.model.req;

/**
 * 分页查询贴纸分类
 *
 */
public class WidgetCategoryTypeReq extends BaseQueryReq {
    private int fromType;

    public WidgetCategoryTypeReq(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
