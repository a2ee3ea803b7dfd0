package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 查询用户续费协议应答: the product to sign a contract for and whether a contract is forced
 * after opening.
 */
public class QueryUserContractRingResp extends BaseRingResp {
    private int charge_product_id;
    private boolean enable_force_contract_after_open;

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public boolean isEnable_force_contract_after_open() {
        return enable_force_contract_after_open;
    }
}
