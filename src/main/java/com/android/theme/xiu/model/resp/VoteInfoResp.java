/*
 * Paged response whose data payload is a single VoteInfo object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.VoteInfo;

public class VoteInfoResp extends BasePageResp<VoteInfo> {

}
