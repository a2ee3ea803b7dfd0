/*
 * Typed response whose data payload is a list of SecondColumnInfo entries.
 */
package com.android.theme.xiu.model.resp;

import com.android.theme.xiu.model.entity.SecondColumnInfo;

import java.util.List;

public class PromptSoundResp extends BaseResp<List<SecondColumnInfo>> {

}
