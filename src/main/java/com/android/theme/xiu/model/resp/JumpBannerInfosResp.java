/*
 * Typed response whose data payload is a list of JumpBannerInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.JumpBannerInfo;

import java.util.List;

public class JumpBannerInfosResp extends BaseResp<List<JumpBannerInfo>> {
}
