/*
 * Loads a tab's history video list from local databases and delivers it to the view in one page.
 * setParams stores the tab type, then refresh throttles repeat calls, stores setType, empties
 * videoList and, for six listed tab types, starts queryVideos. fetchVideos runs on a single
 * background thread, picks a database by tabType and setType, and writes videoList. onNext, back
 * on the main thread, discards results of superseded loads, blanks some names and hands the list
 * to the view. videoList and setType are shared between these two threads.
 */
package com.android.theme.xiu.app.history;

import android.text.TextUtils;

import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.database.SetPanoramaHistoryDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.account.ErrorSubscriber;

import util.Logger;

import history.HistoryVideoRepository;
import history.HistoryVideoView;

public class HistoryVideoPresenter extends BasePresenter<HistoryVideoRepository, HistoryVideoView> {

    RxErrorHandler errorHandler;
    /**
     * 当前类型
     */
    private int tabType;
    private int page = 1;
    private int categoryId ;
    private String title ;
    /**
     * 视频列表
     */
    private volatile List<Video> videoList=new ArrayList<>();
    /**
     * Counts started loads; only the newest one is delivered. Main thread only.
     */
    private int loadGeneration;
    /**
     * Time in milliseconds of the last accepted refresh, used to ignore calls that follow within
     * 300 ms.
     */
    long lastRefreshTime;
    public HistoryVideoPresenter(HistoryVideoRepository model, HistoryVideoView rootView) {
        super(model, rootView);


    }

    /**
     * 查询视频
     */
    private void queryVideos() {
        // The emitted response carries nothing. The loaded list travels through videoList, which
        // fetchVideos assigns before calling onNext. Errors are delayed on the main thread until
        // items already queued have been delivered. Loads run one after another in start order,
        // so the newest load writes videoList last.
        final int generation = ++loadGeneration;
        // Observable.create runs fetchVideos when subscribed, and any exception it throws reaches
        // ErrorSubscriber as an error instead of escaping the thread.
        Observable.<QueryVideoResp>create(emitter -> {
                    fetchVideos(emitter);
                }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp queryVideoResp) {
                        super.onNext(queryVideoResp);
                        // If loads 1 and 2 were started and load 1 delivers, loadGeneration is
                        // already 2, so load 1 returns without touching the view.
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Keeps the view from receiving null if a database query produced no list
                        // object.
                        if (videoList == null) {
                            videoList = new ArrayList<>();
                        }


                        for (Video video : videoList) {
                            String name = video.getName();
                            // Only names of exactly 12 characters that begin with "2020" or "2021"
                            // are cleared, e.g. "2021abcdefgh" becomes "" while "2021" or
                            // "2021abcdefghi" is kept.
                            if (!TextUtils.isEmpty(name) && (name.startsWith("2021") || name.startsWith("2020")) && name.length() == 12) {
                                video.setName("");
                            }
                        }


                        // The view may already be detached when a late result arrives.
                        if (mRootView != null) {
                            mRootView.onSuccess(videoList);
                            // The whole list comes from one database query, so no further page is
                            // ever offered.
                            mRootView.hasMore(false);
                        }
                    }

                });
    }

    private void fetchVideos(ObservableEmitter emitter) throws Exception {
        if (tabType == EnumTabType.草稿箱.getCode()) {
            // Drafts are the photo-video database entries whose check result is 0.
            videoList = PhotoVideoDatabase.getInstance().getVideoDao().getByCheckResult(0);
            QueryVideoResp resp = new QueryVideoResp();
            emitter.onNext(resp);
        } else if (tabType == EnumTabType.我的设置历史.getCode()) {//我的设置历史

            // For this set type, history is read from the panorama database sorted newest first;
            // every other set type reads the general set-history table.
            if(setType==EnumVideoSetType.重力壁纸.getCode()){
                videoList = SetPanoramaHistoryDatabase.getInstance().videoDao().getAllByTimeDesc();
            }else{
                videoList = SetHistoryDatabase.getInstance().videoDao().getAll();
            }
            QueryVideoResp resp = new QueryVideoResp();
            emitter.onNext(resp);
        }

        // Completion is signalled for every tab type; tab types other than the two handled above
        // complete with no onNext, so the view gets no callback.
        emitter.onComplete();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the handler after destroy prevents later loads from reporting errors through
        // it.
        this.errorHandler = null;
    }

    /**
     * Returns the current list object, which the next refresh or load replaces rather than
     * mutates.
     */
    public List<Video> getVideoList() {
        return videoList;
    }




    /**
     * 刷新
     */
    public void refresh(int setType) {
        try{
            long now = System.currentTimeMillis();
            // With a refresh accepted at 1000 ms, a call at 1200 ms (200 < 300) is ignored while
            // one at 1300 ms proceeds.
            if(now - lastRefreshTime < 300){
                return;
            }
            lastRefreshTime = now;
            // Set before queryVideos because fetchVideos reads it on a background thread.
            this.setType=setType;
            // Until the new load delivers, getVideoList returns this empty list.
            videoList = new ArrayList<>();

            // Only these six tab types start a load; any other tab type leaves the list empty.
            if (tabType == EnumTabType.收藏.getCode() || tabType == EnumTabType.草稿箱.getCode() || tabType == EnumTabType.我设置的来电秀.getCode() || tabType == EnumTabType.我的设置历史.getCode() || tabType == EnumTabType.锁屏.getCode() || tabType == EnumTabType.壁纸.getCode()) {
                queryVideos();
            }
        }catch(Exception e){
            // Failures while starting a refresh are logged and swallowed, so the caller never sees
            // them.
            Logger.e("neil", TAG + " -> dropDown", e);
        }
    }

    public int getTabType() {
        return tabType;
    }

    public int getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }
    public int getCategoryId() {
        return categoryId;
    }
    /**
     * Written by refresh on the caller's thread and read by fetchVideos on the background thread.
     */
    private int setType;

    /**
     * Must run before refresh, since refresh and fetchVideos branch on tabType; categoryId and
     * title are only stored for their getters.
     */
    public void setParams(int tabType, int categoryId, String title) {
        this.tabType = tabType;
        this.categoryId = categoryId;
        this.title = title;
    }
}
