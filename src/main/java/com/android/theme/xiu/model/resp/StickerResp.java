/*
 * Paged response whose data payload is a list of StickerItemInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.StickerItemInfo;

import java.util.List;

public class StickerResp extends BasePageResp<List<StickerItemInfo>> {
}
