package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 发送设置移动彩铃短信验证码请求 (the number is the mobile of BaseRingReq).
 */
public class SendVrbtSmsReq extends BaseRingReq {
}
