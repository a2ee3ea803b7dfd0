/*
 * Typed response whose data payload is a list of HomeFunctionInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.HomeFunctionInfo;

import java.util.List;

public class HomeFunctionResp extends BaseResp<List<HomeFunctionInfo>> {
}
