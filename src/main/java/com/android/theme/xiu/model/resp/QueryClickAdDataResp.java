/*
 * Typed response whose data payload is a single ClickAdData object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.ClickAdData;

public class QueryClickAdDataResp extends BaseResp<ClickAdData> {
}
