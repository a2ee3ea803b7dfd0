/*
 * Paged response whose data payload is a list of DiyMouldInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.DiyMouldInfo;

import java.util.List;

public class QueryDiyMouldResp extends BasePageResp<List<DiyMouldInfo>> {
}
