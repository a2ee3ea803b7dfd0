/*
 * Paged response whose data payload is a list of TemplateInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.TemplateInfo;

import java.util.List;

public class TemplateResp extends BasePageResp<List<TemplateInfo>> {
}
