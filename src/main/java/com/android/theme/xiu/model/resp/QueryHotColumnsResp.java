/*
 * Paged response whose data payload is a list of HotColumnsInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.HotColumnsInfo;

import java.util.List;

public class QueryHotColumnsResp extends BasePageResp<List<HotColumnsInfo>> {

}
