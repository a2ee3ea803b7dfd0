/*
 * Typed response whose data payload is a list of AdviceTypeInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.AdviceTypeInfo;

import java.util.List;

public class AdviceTypeResp extends BaseResp<List<AdviceTypeInfo>> {
}
