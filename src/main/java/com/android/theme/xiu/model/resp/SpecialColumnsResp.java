/*
 * Paged response whose data payload is a list of SpecialColumns entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.SpecialColumns;

import java.util.List;

public class SpecialColumnsResp extends BasePageResp<List<SpecialColumns>> {
}
