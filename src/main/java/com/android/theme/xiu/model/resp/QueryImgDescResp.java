/*
 * Typed response whose data payload is a single ImgDesc object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.ImgDesc;

public class QueryImgDescResp extends BaseResp<ImgDesc> {
}
