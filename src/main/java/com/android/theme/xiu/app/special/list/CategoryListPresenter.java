/*
 * Keeps the paging state for one compilation: the id, the next page index and the videos collected
 * so far. dropDown restarts at page 1, and loadVideos requests the current page, merges the result
 * and reports it to the view. The request runs on an io thread, results arrive on the main thread,
 * and the stream is bound to the view's lifecycle. setColumnsId and the injected errorHandler must
 * be set before the first load.
 */
package com.android.theme.xiu.app.special.list;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import app.special.di.VideoListModel2;
import app.special.di.VideoListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

/**
 * 分类列表页
 */
public class CategoryListPresenter extends BasePresenter<VideoListModel2, VideoListView> {

    /** 视频合集id */
    private int columnsId;

    /**
     * This field is package-private so the injector class can assign it, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;
    private int count;
    /** 待显示的页码索引 */
    private int pageIndex = 1;
    /** 合适请求的视频列表数据 */
    private List<Video> videoList = new ArrayList<>();

    public CategoryListPresenter(VideoListModel2 model, VideoListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * This returns the live list, not a copy. A page-1 result replaces the reference, so anyone
     * holding the old list keeps the old contents.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    /** 下拉刷新 */
    public void dropDown() {
        // Exceptions thrown while building or subscribing the request are logged instead of
        // propagated.
        try {
            pageIndex = 1;
            count = 0;
            loadVideos();
        } catch (Exception e) {
            Logger.error("devlog", TAG + " -> dropDown", e);
        }
    }

    /** 加载视频合集下的视频 -> 通过该接口可处理下拉刷新、上拉加载更多 */
    public void loadVideos() {
        // Pages hold 20 items and are filtered by columnsId.
        VideoPageReq req = new VideoPageReq(pageIndex, 20, columnsId, 0);
        mModel.queryVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(CategoryListPresenter::onSubscribeStart)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CategoryListPresenter::onStreamFinished)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // pageIndex is read when the response arrives, and page 1 starts a
                                // fresh list.
                                if (pageIndex == 1) videoList = new ArrayList<>();
                                int start = videoList.size();
                                videoList.addAll(resp.getData());
                                // Example: with 20 cached items and 20 received, start is 20 and
                                // currRecords is 20.
                                int currRecords = videoList.size() - start;

                                //通知视图更新列表数据
                                mRootView.showVideos(pageIndex, videoList, start, currRecords);
                                //是否更多
                                mRootView.hasMore(resp.has_more());

                                if (resp.has_more()) {
                                    // The index advances only when the server reports more, so a
                                    // later load-more fetches the following page.
                                    pageIndex++;

                                    Logger.log("devlog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                                }
                            } else {
                                // A failed flag or an empty page shows the server message and
                                // leaves the list and pageIndex unchanged.
                                mRootView.showMessage(resp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    private static void onStreamFinished() throws Exception {
    }

    /**
     * This must be called before loadVideos, because each request reads columnsId.
     */
    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

}
