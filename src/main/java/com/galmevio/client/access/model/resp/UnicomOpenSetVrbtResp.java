package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

/**
 * 联通设置彩铃应答: the carrier confirm page, if any.
 */
public class UnicomOpenSetVrbtResp extends BaseRingResp {
    private String confirm_url;

    public String getConfirm_url() {
        return confirm_url;
    }
}
