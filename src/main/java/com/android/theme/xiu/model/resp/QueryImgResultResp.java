/*
 * Typed response whose data payload is a single AiImgResult object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AiImgResult;

public class QueryImgResultResp extends BaseResp<AiImgResult> {
}
