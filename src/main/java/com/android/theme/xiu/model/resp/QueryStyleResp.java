/*
 * Typed response whose data payload is a list of AiImgStyleInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AiImgStyleInfo;

import java.util.List;

public class QueryStyleResp extends BaseResp<List<AiImgStyleInfo>> {
}
