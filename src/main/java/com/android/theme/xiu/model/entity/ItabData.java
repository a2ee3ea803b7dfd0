/*
 * Contract for tab entries: implementers supply a primary id, a second id and a display name.
 */
package com.android.theme.xiu.model.entity;

public interface ItabData {

    /**
     * 获取id
     */
    int getId();

    /**
     * 获取其他id
     */
    int getOtherId();

    /**
     * 获取name
     */
    String getName();
}
