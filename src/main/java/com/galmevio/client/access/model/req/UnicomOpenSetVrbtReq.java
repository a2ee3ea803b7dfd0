package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 联通设置彩铃请求 (the number is the mobile of BaseRingReq).
 */
public class UnicomOpenSetVrbtReq extends BaseRingReq {
}
