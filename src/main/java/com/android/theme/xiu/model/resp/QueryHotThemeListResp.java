/*
 * Paged response whose data payload is a list of HotThemeInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.HotThemeInfo;

import java.util.List;

public class QueryHotThemeListResp extends BasePageResp<List<HotThemeInfo>> {
}
