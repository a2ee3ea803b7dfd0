/*
 * Pairs a parent column's id and name with one child column's id and name. The constructor sets
 * all four together, and the setters can later change them one by one.
 */
package com.android.theme.xiu.model.entity;

/**
 * pcolumns_id：一级 父 栏目ID
 * <p>
 * pcolumns_name：一级 父 栏目名称
 * <p>
 * columns_id：二级 子 栏目ID
 * <p>
 * columns_name：二级 子 栏目名称
 */
public class ColumnInfo {

    private int pcolumns_id;
    private String pcolumns_name;
    private int columns_id;
    private String columns_name;

    /**
     * There is no no-argument constructor, so every instance must be built with all four values.
     * Nothing checks that the child belongs to the parent or that the names are non-null.
     */
    public ColumnInfo(int pcolumns_id, String pcolumns_name, int columns_id, String columns_name) {
        this.pcolumns_id = pcolumns_id;
        this.pcolumns_name = pcolumns_name;
        this.columns_id = columns_id;
        this.columns_name = columns_name;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public String getColumns_name() {
        return columns_name;
    }

    public int getPcolumns_id() {
        return pcolumns_id;
    }

    public String getPcolumns_name() {
        return pcolumns_name;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setColumns_name(String columns_name) {
        this.columns_name = columns_name;
    }

    public void setPcolumns_id(int pcolumns_id) {
        this.pcolumns_id = pcolumns_id;
    }

    public void setPcolumns_name(String pcolumns_name) {
        this.pcolumns_name = pcolumns_name;
    }
}
