/*
 * Pages through a video list filtered by column, skin and tag. queryVideos builds a 20-item
 * request from the stored filters and page index, runs it on the IO scheduler, and hands results
 * to the view on the main thread, bound to the view's lifecycle. Callers set the filters with
 * setColumnsIdAndTagId and setSkinId before querying, and dropDown restarts from page one. The
 * page index advances only after a non-empty page that reports more data.
 */
package com.android.theme.xiu.app.setskin.skinlistset;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;

import app.skinlist.HomeEnterListModel;
import app.skinlist.VideoListView;

import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

public class SkinListSetActivityPresenter extends BasePresenter<HomeEnterListModel, VideoListView> {
    /**
     * Set by the injector before any query and nulled in onDestroy; the error subscriber reports
     * failures through it.
     */
    RxErrorHandler rxErrorHandler;

    private int columnsId;
    private int skinId;
    private int tagId;
    /**
     * One-based page number sent with the next request.
     */
    private int currentPageIndex = 1;
    private int pageOffset;
    /**
     * Time of the last accepted dropDown, in epoch milliseconds.
     */
    long lastClickTime;
    private List<Video> videos = new ArrayList<>();

    public SkinListSetActivityPresenter(HomeEnterListModel model, VideoListView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the current page of videos; pages are 20 items long.
     */
    public void queryVideos() {
        QueryHomeEnterListReq req = new QueryHomeEnterListReq(currentPageIndex,
                20, columnsId, skinId, tagId, 4);
        mModel.queryHomeEnterList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp wallpaperResp) {
                        super.onNext(wallpaperResp);

                        if (mRootView != null) {
                            // A response counts as a page only when its flag is set and its data
                            // is non-null and non-empty; anything else goes to the error branch
                            // below.
                            if (wallpaperResp.isFlag() && wallpaperResp.getData() != null
                                    && !wallpaperResp.getData().isEmpty()) {

                                if (currentPageIndex == 1) {
                                    videos = new ArrayList<>();
                                }
                                // The list is refilled with just this page, so showVideos receives
                                // the page alone, starting at 0 with a count equal to its size;
                                // e.g. 20 items on page 1 gives showVideos(1, videos, 0, 20).
                                videos.clear();
                                videos.addAll(wallpaperResp.getData());
                                int nextIndex = videos.size();
                                mRootView.hasMore(wallpaperResp.has_more());
                                mRootView.showVideos(currentPageIndex, videos, 0, nextIndex);
                                // With has_more true the index moves, e.g. from 1 to 2, so the
                                // next queryVideos fetches the following page; without it the
                                // index stays and a repeat query asks for the same page.
                                if (wallpaperResp.has_more()) {
                                    currentPageIndex++;
                                    Logger.debug("rowan", SkinListSetActivityPresenter.this.TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + currentPageIndex + ", pageSize: 20");
                                }
                            } else {
                                // Sends an empty or unflagged response down the same path as a
                                // network failure, so the view's onError sees both.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void dropDown() {
        try {
            long time = System.currentTimeMillis();
            // Calls within 300 ms of the last accepted one are ignored; e.g. calls at 1000 and
            // 1200 ms run only the first, and one at 1300 ms runs again.
            if (time - lastClickTime < 300) {
                return;
            }
            lastClickTime = time;
            currentPageIndex = 1;
            pageOffset = 0;
            queryVideos();
        } catch (Exception e) {
            Logger.error("rowan", TAG + " -> dropDown", e);
        }
    }

    public void setColumnsIdAndTagId(int columnsId, int tagId){
        this.columnsId = columnsId;
        this.tagId = tagId;
    }

    public void setSkinId(int skinId){
        this.skinId = skinId;
    }
}
