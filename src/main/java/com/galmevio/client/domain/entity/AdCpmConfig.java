package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * 广告位价格 (cpm) by ad id
 */
public class AdCpmConfig implements Serializable {
    private String adid;
    private Integer cpmPrice;

    public String getAdid() {
        return adid;
    }

    public Integer getCpmPrice() {
        return cpmPrice;
    }

}
