/*
 * Typed response whose data payload is a single AiMattingResult object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AiMattingResult;

public class QueryMattingResultResp extends BaseResp<AiMattingResult> {
}
