/*
 * Paged response whose data payload is a list of HotSearchKeyword entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.HotSearchKeyword;

import java.util.List;

public class QueryKeywordListResp extends BasePageResp<List<HotSearchKeyword>> {
}
