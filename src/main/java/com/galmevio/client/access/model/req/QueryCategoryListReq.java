package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 彩铃分类列表请求 (the device fields of BaseRingReq).
 */
public class QueryCategoryListReq extends BaseRingReq {
}
