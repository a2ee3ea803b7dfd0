/*
 * Typed response whose data payload is a list of Category entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.Category;

import java.util.List;

public class QueryCategoryResp extends BaseResp<List<Category>> {
}
