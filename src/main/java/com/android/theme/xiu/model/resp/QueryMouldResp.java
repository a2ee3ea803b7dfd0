/*
 * Paged response whose data payload is a list of MouldInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.MouldInfo;

import java.util.List;

public class QueryMouldResp extends BasePageResp<List<MouldInfo>> {
}
