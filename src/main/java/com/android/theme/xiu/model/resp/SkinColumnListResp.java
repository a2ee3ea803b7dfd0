/*
 * Typed response whose data payload is a list of SkinColumnListInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.SkinColumnListInfo;

import java.util.List;

public class SkinColumnListResp extends BaseResp<List<SkinColumnListInfo>> {

}
