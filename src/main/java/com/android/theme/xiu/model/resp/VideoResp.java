/*
 * Paged response whose data payload is a single Video object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.Video;

public class VideoResp extends BasePageResp<Video> {
}
