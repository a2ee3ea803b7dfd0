/*
 * Typed response whose data payload is a single SeearchRecommandLists object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.SeearchRecommandLists;

public class QueryRecommandListResp extends BaseResp<SeearchRecommandLists> {
}
