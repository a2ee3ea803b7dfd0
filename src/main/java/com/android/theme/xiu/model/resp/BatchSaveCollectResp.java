/*
 * Typed response whose data payload is a list of plain strings.
 */
package com.android.theme.xiu.model.resp;

import java.util.List;

public class BatchSaveCollectResp extends BaseResp<List<String>> {
}
