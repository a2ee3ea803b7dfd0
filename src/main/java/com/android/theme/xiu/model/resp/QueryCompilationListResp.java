/*
 * Paged response whose data payload is a list of CompilationInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.CompilationInfo;

import java.util.List;

public class QueryCompilationListResp extends BasePageResp<List<CompilationInfo>> {
}
