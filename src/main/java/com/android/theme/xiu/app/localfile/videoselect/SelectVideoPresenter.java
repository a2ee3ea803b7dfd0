package com.android.theme.xiu.app.localfile.videoselect;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.BasePresenter;

import app.callback.ResultCallback;
import util.Logger;
import app.util2.StoragePaths;

import videoselect.VideoSelectModelContract;
import videoselect.VideoSelectView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Owns the video list that the fragment's adapter is created from.
 */
public class SelectVideoPresenter extends BasePresenter<VideoSelectModelContract, VideoSelectView> {
    RxErrorHandler errorHandler;
    private List<Video> videoList = new ArrayList<>();

    public SelectVideoPresenter(VideoSelectModelContract model, VideoSelectView rootView) {
        super(model, rootView);
    }

    private void loadVideos() {
        // Passes false here. The fragment repeats the scan with true when this first page comes
        // back full.
        StoragePaths.getAllLocalVideos(GlobalApp.getContext(), false, new ResultCallback<List<Video>>() {
            @Override
            public void onSuccess(List<Video> videos) {
                // The list is replaced even when the result is null.
                videoList = videos;
                // An empty result reaches the view too, which then clears the grid and shows the
                // empty view.
                if (videoList != null && mRootView != null) {
                    mRootView.showVideos(videoList);
                }
            }

            @Override
            public void onError(String error) {
                Logger.e("dev", TAG + " -> loadVideos", new Exception(error));
                if (mRootView != null) {
                    mRootView.showVideos(videoList);
                }
            }
        });
    }

    public void dropDown() {
        try {
            // The list is cleared before reloading. Only synchronous exceptions reach the catch;
            // scan failures go to onError.
            videoList = new ArrayList<>();
            loadVideos();
        } catch (Exception e) {
            Logger.e("dev", TAG + " -> dropDown", e);
        }
    }

    /**
     * Set after the full scan so that getVideoList matches what the adapter shows.
     */
    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
