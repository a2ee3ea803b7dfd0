package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * 一个网页支付套餐: the product it charges, its description and whether the user picked it.
 */
public class WebPayMeal implements Serializable {
    private int charge_product_id;
    private String meal_desc;
    private boolean selected;

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public String getMeal_desc() {
        return meal_desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
