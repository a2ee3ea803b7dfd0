/*
 * Holds one ring category as a tab entry, filled field by field or built from an id and a name, or
 * from a display type and a list of subcategories.
 */
package com.android.ring.entity;

import com.android.theme.xiu.model.entity.ItabData;

import java.util.List;

public class RingCategory implements ItabData {
    private int columns_id;
    private String simg_url;
    private String name;
    private int id;
    private int show_type;
    private List<RingSubCategory> items;

    public RingCategory() {
    }

    public RingCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves name null and both ids at 0.
     */
    public RingCategory(int type, List<RingSubCategory> items) {
        this.show_type = type;
        this.items = items;
    }

    public int getColumns_id() {
        return columns_id;
    }

    /**
     * The tab id comes from columns_id, not id. A category made with the (id, name) constructor
     * therefore reports getId 0 until setColumns_id is called, and its id is reachable only
     * through getOtherId.
     */
    @Override
    public int getId() {
        return columns_id;
    }

    public List<RingSubCategory> getItems() {
        return items;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getOtherId() {
        return id;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getSimg_url() {
        return simg_url;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<RingSubCategory> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setSimg_url(String simg_url) {
        this.simg_url = simg_url;
    }

}
