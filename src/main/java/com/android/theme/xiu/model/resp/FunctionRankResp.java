/*
 * Typed response whose data payload is a list of FunctionRankInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.FunctionRankInfo;

import java.util.List;

public class FunctionRankResp extends BaseResp<List<FunctionRankInfo>> {
}
