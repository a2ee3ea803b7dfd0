/*
 * Wraps a page of ProductionInfo items with a total count.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class ProductionResult {
    private List<ProductionInfo> list;
    /**
     * Set independently of the list, so it can exceed list.size() when only part of the results is
     * held.
     */
    private int total_count;

    public List<ProductionInfo> getList() {
        return list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setList(List<ProductionInfo> list) {
        this.list = list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
