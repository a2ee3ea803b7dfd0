/*
 * Loads the local videos of one album for the view and keeps the last loaded list. setSearch sets
 * the tab type and setAlbumPath sets the folder; dropDown then empties the list and, only for
 * three tab codes, reads the folder through StoragePaths. On success the result is stored and
 * shown. On error it is logged, and the current list is shown, which after dropDown is empty.
 */
package com.android.theme.xiu.app.localfile.video;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.jess.arms.mvp.BasePresenter;

import localvideo.LocalVideoModelContract;
import localvideo.LocalVideoViewContract;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.callback.ResultCallback;
import util.Logger;
import app.util2.StoragePaths;

public class LocalVideoPresenter extends BasePresenter<LocalVideoModelContract, LocalVideoViewContract> {
    private int page = 1;
    RxErrorHandler errorHandler;
    private int tabType;
    private int searchKeywordId;
    private String searchKeyword;
    private List<Video> videoList = new ArrayList<>();

    public LocalVideoPresenter(LocalVideoModelContract model, LocalVideoViewContract rootView) {
        super(model, rootView);
    }

    private void requestVideos(){
        // The third argument is false here. The fragment repeats the read with true when a full
        // page comes back.
        StoragePaths.getLocalVideosInFolder(GlobalApp.getContext(), albumPath, false, new ResultCallback<List<Video>>() {
            @Override
            public void onSuccess(List<Video> videos) {
                // Replaces the list reference, so a list handed out earlier by getVideoList is not
                // updated.
                videoList = videos;
                if(videoList!=null&&videoList.size()>=0&& mRootView!=null){
                    mRootView.showVideos(videoList);
                }
            }

            @Override
            public void onError(String error) {
                Logger.e("corvin", TAG + " -> requestVideos", new Exception(error));
                if(mRootView!=null){
                    mRootView.showVideos(videoList);
                }
            }
        });

    }

    private String albumPath;


    /**
     * Exceptions thrown while starting the request are logged, not rethrown. For other tab types,
     * the list ends up empty and the view gets no update.
     */
    public void dropDown() {
        try {
            videoList = new ArrayList<>();
            if (tabType == EnumTabType.本地视频.getCode() || tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.做同款.getCode()) {
               requestVideos();
            }
        } catch (Exception e) {
            Logger.e("corvin", TAG + " -> dropDown", e);
        }

    }


    public int getTabType() {
        return tabType;
    }

    public void setSearch(int columnsId, int searchKeywordId, String searchKeyword) {
        this.tabType = columnsId;
        this.searchKeywordId = searchKeywordId;
        this.searchKeyword = searchKeyword;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }


    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
