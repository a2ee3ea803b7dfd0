package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.WebPayMeal;
import java.util.List;

/**
 * 查询主套餐应答
 */
public class QueryMainWebPayMeals extends BaseRingResp {
    private List<WebPayMeal> list;

    public List<WebPayMeal> getList() {
        return list;
    }
}
