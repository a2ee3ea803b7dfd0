package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 发送铃音业务短信应答: the order number the verify step sends back.
 */
public class SendSmsForToneRingResp extends BaseRingResp {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
