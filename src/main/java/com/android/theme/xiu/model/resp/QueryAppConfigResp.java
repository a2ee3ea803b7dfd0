/*
 * Typed response whose data payload is a single AppConfig object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AppConfig;

public class QueryAppConfigResp extends BaseResp<AppConfig> {

}
