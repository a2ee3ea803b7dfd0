package app.ads.baidu;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import base.RewardAdBase;
import app.ads.model.RewardAdResult;
import model.AdCodeItem;

/**
 * 百度激励视频. This build carries no Baidu SDK, so a request reports at once that no ad came back
 * (error -10001) and the waterfall goes on to its next code.
 */
public class BaiduRewardLoader extends RewardAdBase<RewardAdResult> {

    private final String adType = EnumAdType.百度.name();

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        if (destroyed) return;
        this.activity = activity;
        this.codeId = codeItem == null ? null : codeItem.getCode();
        if (null != listener) {
            listener.onAdStartRequest(adType);
            listener.onError(adType, codeId, -10001, "未请求到广告");
        }
    }
}
