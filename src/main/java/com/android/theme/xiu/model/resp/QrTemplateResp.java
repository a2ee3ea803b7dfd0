/*
 * Paged response whose data payload is a list of QrTemplate entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.QrTemplate;

import java.util.List;

public class QrTemplateResp extends BasePageResp<List<QrTemplate>> {
}
