/*
 * Typed response whose data payload is a list of AdConfigInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AdConfigInfo;

import java.util.List;

public class AdAllConfigResp extends BaseResp<List<AdConfigInfo>> {

}
