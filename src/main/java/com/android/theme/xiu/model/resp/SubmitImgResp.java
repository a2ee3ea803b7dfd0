/*
 * Typed response whose data payload is a single SubmitImg object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.SubmitImg;

public class SubmitImgResp extends BaseResp<SubmitImg> {
}
