/*
 * Holds a single user feature flag, triggerVideo. It is false until set and is the only value
 * toString prints.
 */
package com.android.theme.xiu.model.entity;

public class UserFeatureInfo {
    private boolean triggerVideo;         //是否开启 触发播放视频

    public boolean isTriggerVideo() {
        return triggerVideo;
    }

    public void setTriggerVideo(boolean triggerVideo) {
        this.triggerVideo = triggerVideo;
    }

    @Override
    public String toString() {
        return "UserFeatureInfo{" +
                "triggerVideo=" + triggerVideo +
                '}';
    }
}
