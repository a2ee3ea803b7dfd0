/*
 * Typed response whose data payload is a list of RecommendCategory entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.RecommendCategory;

import java.util.List;

public class QueryRecommendCategoryResp extends BaseResp<List<RecommendCategory>> {
}
