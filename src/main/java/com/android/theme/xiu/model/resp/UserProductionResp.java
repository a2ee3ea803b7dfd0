/*
 * Paged response whose data payload is a list of HomeCreateInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.HomeCreateInfo;

import java.util.List;

public class UserProductionResp extends BasePageResp<List<HomeCreateInfo>> {
}
