// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private String userId;
    private Map<String, String> customInfos;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }

    public Map<String, String> getCustomInfos() {
        return customInfos;
    }
}
