/*
 * Pairs a category id with a count. Both are ints that read 0 until set, and nothing in the class
 * computes or checks them.
 */
package com.android.theme.xiu.model.entity;

import java.io.Serializable;

public class CategorySimpleCount implements Serializable {
    private int category_id;
    private int count;


    public int getCategory_id() {
        return category_id;
    }

    public int getCount() {
        return count;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
