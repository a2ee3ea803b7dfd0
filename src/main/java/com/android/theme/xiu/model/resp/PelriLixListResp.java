package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.PelriLixInfo;

import java.util.List;

/**
 * Paged reply whose data is a list of PelriLixInfo, with page counts.
 */
public class PelriLixListResp extends BasePageResp<List<PelriLixInfo>> {
}
