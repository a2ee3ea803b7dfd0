package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.WebPayMeal;
import java.util.List;

/**
 * 查询详情套餐应答: the meals offered through Alipay and through WeChat.
 */
public class QueryDetailWebPayMeals extends BaseRingResp {
    private List<WebPayMeal> aliMeals;
    private List<WebPayMeal> wxMeals;

    public List<WebPayMeal> getAliMeals() {
        return aliMeals;
    }

    public List<WebPayMeal> getWxMeals() {
        return wxMeals;
    }
}
