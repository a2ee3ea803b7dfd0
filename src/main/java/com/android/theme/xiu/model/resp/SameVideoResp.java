/*
 * Paged response whose data payload is a single SameVideo object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.SameVideo;

public class SameVideoResp extends BasePageResp<SameVideo> {
}
