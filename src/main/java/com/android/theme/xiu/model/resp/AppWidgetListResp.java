/*
 * Paged response whose data payload is a list of WidgetListInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.WidgetListInfo;

import java.util.List;

public class AppWidgetListResp extends BasePageResp<List<WidgetListInfo>> {
}
