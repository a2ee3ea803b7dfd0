/*
 * Paged response whose data payload is a list of CollectInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.CollectInfo;

import java.util.List;

public class QueryCollectByCodeResp extends BasePageResp<List<CollectInfo>> {
}
