// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

/** Keeps the last user segment info the app set. */
public class IMediationManager {
    private MediationConfigUserInfoForSegment userInfoForSegment;

    public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
        this.userInfoForSegment = userInfo;
    }

    public MediationConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfoForSegment;
    }
}
