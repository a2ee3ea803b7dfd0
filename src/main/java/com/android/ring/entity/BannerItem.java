package com.android.ring.entity;

import java.io.Serializable;

/**
 * 铃声页横幅: opens a ring list (合辑) or an H5 page.
 */
public class BannerItem implements Serializable {
    private String id;
    private String name;
    private int type;
    private String related_id;
    private String h5_url;
    private int h5_type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getRelated_id() {
        return related_id;
    }

    public String getH5_url() {
        return h5_url;
    }

    public int getH5_type() {
        return h5_type;
    }

}
