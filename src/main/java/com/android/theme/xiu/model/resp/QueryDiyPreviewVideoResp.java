/*
 * Typed response whose data payload is a single DiyPreviewVideo object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.DiyPreviewVideo;

public class QueryDiyPreviewVideoResp extends BaseResp<DiyPreviewVideo> {
}
