package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 校验设置移动彩铃短信验证码请求 (the number is the mobile of BaseRingReq).
 */
public class ValidateVrbtReq extends BaseRingReq {
}
