// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/** Privacy switches the app hands to the SDK; the defaults allow nothing and give no ids. */
public abstract class TTCustomController {

    public boolean alist() {
        return false;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public MediationPrivacyConfig getMediationPrivacyConfig() {
        return null;
    }
}
