/*
 * Typed response whose data payload is a single UploadInfo object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.UploadInfo;

public class VodUploadInfoResp extends BaseResp<UploadInfo> {
}
