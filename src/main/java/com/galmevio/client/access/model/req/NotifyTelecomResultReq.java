package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 上报电信支付页的失败结果请求: the order number and the error the pay page returned.
 */
public class NotifyTelecomResultReq extends BaseRingReq {
    private String order_no;
    private String err_code;
    private String err_msg;

    public NotifyTelecomResultReq(String order_no, String err_code, String err_msg) {
        this.order_no = order_no;
        this.err_code = err_code;
        this.err_msg = err_msg;
    }
}
