/*
 * Paged response whose data payload is a list of ThemeInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.ThemeInfo;

import java.util.List;

public class ThemeListResp extends BasePageResp<List<ThemeInfo>> {
}
