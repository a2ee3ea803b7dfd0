package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.PetSkillInfo;

import java.util.List;

/**
 * Non-paged reply carrying a list of PetSkillInfo; no extra fields.
 */
public class PetSkillsResp extends BaseResp<List<PetSkillInfo>> {
}
