/*
 * Typed response whose data payload is a list of ABConfigInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.ABConfigInfo;

import java.util.List;

public class QueryABConfigResp extends BaseResp<List<ABConfigInfo>> {
}
