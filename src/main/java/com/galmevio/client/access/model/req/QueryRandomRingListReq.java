/*
 * Declares nothing of its own; everything it sends comes from BaseReq, not from BaseRingReq.
 */
package com.galmevio.client.access.model.req;

import com.android.theme.xiu.model.req.BaseReq;

public class QueryRandomRingListReq extends BaseReq {
}
