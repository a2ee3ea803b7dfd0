/*
 * Typed response whose data payload is a list of AiHomeStyleInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AiHomeStyleInfo;

import java.util.List;

public class QueryAiHomeStyleResp extends BaseResp<List<AiHomeStyleInfo>> {
}
