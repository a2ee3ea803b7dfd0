package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 发送短信验证码应答: the operator of the number and whether the carrier asks for a second
 * confirmation.
 */
public class SendSmsRingResp extends BaseRingResp {
    private int operator_type;
    private boolean show_confirm;

    public int getOperator_type() {
        return operator_type;
    }

    public boolean getShow_confirm() {
        return show_confirm;
    }

}
