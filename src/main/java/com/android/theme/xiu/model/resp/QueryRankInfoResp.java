/*
 * Typed response whose data payload is a list of RankInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.RankInfo;

import java.util.List;

public class QueryRankInfoResp extends BaseResp<List<RankInfo>> {

}
