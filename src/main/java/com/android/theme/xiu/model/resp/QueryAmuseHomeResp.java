/*
 * Paged response whose data payload is a single AmuseHomeInfo object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AmuseHomeInfo;

public class QueryAmuseHomeResp extends BasePageResp<AmuseHomeInfo> {
}
