package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.PetInfo;

import java.util.List;

/**
 * Paged reply whose data is a list of PetInfo, with page counts.
 */
public class PetListResp extends BasePageResp<List<PetInfo>> {
}
