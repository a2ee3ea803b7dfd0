/*
 * Paged response whose data payload is a list of HotSearchInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.HotSearchInfo;

import java.util.List;

public class QueryHotSearchListResp extends BasePageResp<List<HotSearchInfo>> {
}
