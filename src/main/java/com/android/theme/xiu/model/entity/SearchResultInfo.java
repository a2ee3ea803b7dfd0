/*
 * Couples a search's video list with a JumpInfo holding ability and column ids; either may be
 * null, since nothing here sets a default.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

public class SearchResultInfo {
    private JumpInfo jumpInfo;
    private List<Video> videoList;

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
