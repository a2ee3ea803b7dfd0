/*
 * Paged response whose data payload is a single CreatorProduction object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.CreatorProduction;

public class QueryCreatorProductionResp extends BasePageResp<CreatorProduction> {
}
