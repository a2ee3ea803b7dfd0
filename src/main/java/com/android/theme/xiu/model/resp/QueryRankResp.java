/*
 * Typed response whose data payload is a single QueryRankInfo object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.QueryRankInfo;

public class QueryRankResp extends BaseResp<QueryRankInfo> {
}
