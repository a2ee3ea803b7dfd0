// Stand-in for ByteDance AppLog (com.bytedance.applog, conversion/analytics SDK), which no registry serves.
// Written from the app's calls only: init keeps the config and sends nothing.
package com.bytedance.applog;

/** AppLog start-up configuration; keeps what is set on it. */
public class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean autoTrackEnabled;
    private boolean abEnable;
    private boolean h5CollectEnable;
    private boolean enablePlay;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public int getUriConfig() {
        return uriConfig;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        this.autoTrackEnabled = enabled;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public void setAbEnable(boolean enable) {
        this.abEnable = enable;
    }

    public boolean isAbEnable() {
        return abEnable;
    }

    public void setH5CollectEnable(boolean enable) {
        this.h5CollectEnable = enable;
    }

    public boolean isH5CollectEnable() {
        return h5CollectEnable;
    }

    public void setEnablePlay(boolean enable) {
        this.enablePlay = enable;
    }

    public boolean isEnablePlay() {
        return enablePlay;
    }
}
