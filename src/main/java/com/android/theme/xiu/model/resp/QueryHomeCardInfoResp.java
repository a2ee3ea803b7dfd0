/*
 * Typed response whose data payload is a list of QueryHomeCardInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.QueryHomeCardInfo;

import java.util.List;

public class QueryHomeCardInfoResp extends BaseResp<List<QueryHomeCardInfo>> {

}
