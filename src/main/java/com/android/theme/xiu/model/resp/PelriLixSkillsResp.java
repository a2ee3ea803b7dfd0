package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.PelriLixSkillInfo;

import java.util.List;

/**
 * Non-paged reply carrying a list of PelriLixSkillInfo; no extra fields.
 */
public class PelriLixSkillsResp extends BaseResp<List<PelriLixSkillInfo>> {
}
