package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 查询详情套餐入口应答: whether the detail meal entry is shown to the user.
 */
public class QueryDetailMealEnterResp extends BaseRingResp {
    private boolean show_detail_meal_enter;

    public boolean isShow_detail_meal_enter() {
        return show_detail_meal_enter;
    }

    @Override
    public String toString() {
        return "QueryDetailMealEnterResp{flag=" + isFlag() + ", show_detail_meal_enter=" + show_detail_meal_enter + '}';
    }

}
