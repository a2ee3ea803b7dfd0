/*
 * Typed response whose data payload is a list of FoundHomeInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.FoundHomeInfo;

import java.util.List;

public class QueryFoundHomeResp extends BaseResp<List<FoundHomeInfo>>{

}
