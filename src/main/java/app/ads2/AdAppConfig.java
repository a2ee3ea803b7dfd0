/*
 * Holds an app id, package name, version code and version name as plain strings and returns them
 * through the AppInfo2 interface, which is typed here with TTAdConfig.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import appinfo.AppInfo2;

public class AdAppConfig implements AppInfo2<TTAdConfig> {
    private String appId;
    private String packageName;
    private String versionCode;
    private String versionName;

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }
}
