/*
 * Typed response whose data payload is a list of WeiboItem entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.WeiboItem;

import java.util.List;

public class WeiboResp extends BaseResp<List<WeiboItem>> {
}
