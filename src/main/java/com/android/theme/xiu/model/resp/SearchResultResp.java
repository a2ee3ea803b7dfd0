/*
 * Paged response whose data payload is a single SearchResultInfo object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.SearchResultInfo;

public class SearchResultResp extends BasePageResp<SearchResultInfo>{
}
