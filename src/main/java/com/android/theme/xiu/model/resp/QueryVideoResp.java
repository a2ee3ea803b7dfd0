/*
 * Paged response whose data payload is a list of Video entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.Video;

import java.util.List;

public class QueryVideoResp extends BasePageResp<List<Video>> {
}
