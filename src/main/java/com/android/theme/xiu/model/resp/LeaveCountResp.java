/*
 * Typed response whose data payload is a single LeaveCount object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.LeaveCount;

public class LeaveCountResp extends BaseResp<LeaveCount> {
}
