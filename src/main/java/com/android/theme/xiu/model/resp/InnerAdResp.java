/*
 * Typed response whose data payload is a single InnerAdvertise object.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.InnerAdvertise;

public class InnerAdResp extends BaseResp<InnerAdvertise> {
}
