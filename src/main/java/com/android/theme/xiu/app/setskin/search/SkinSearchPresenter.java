/*
 * Loads paged search results for the view and mixes feed ads into them. dropDown resets paging and
 * bumps a generation counter, then calls loadVideos. loadVideos requests the current page with the
 * stored keyword and column id on an IO thread. Back on the main thread, it appends the results to
 * videoList, inserts ads through fillWithAdList, and gives the view the whole list plus the slice
 * just added. Replies to requests sent before the latest dropDown are dropped by comparing
 * generations. errorHandler is set by the members injector and handed to each ErrorSubscriber.
 */
package com.android.theme.xiu.app.setskin.search;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import ads.AdConfigManager;
import ads.FeedAdCache;

import app.skinsearch.SkinSearchRepository;
import app.skinsearch.SkinSearchView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;
import app.util2.SpHelper;

/**
 * desc : 搜索页面
 */
public class SkinSearchPresenter extends BasePresenter<SkinSearchRepository, SkinSearchView> {
    RxErrorHandler errorHandler;
    /**
     * Holds the time of the last accepted dropDown. It starts at 0, so the first call always
     * passes the 300 ms check.
     */
    long lastRefreshTime;
    /**
     * Holds the next page to request, starting at 1. dropDown resets it, and it advances only
     * after a non-empty reply with has_more.
     */
    private int pageIndex = 1;
    /**
     * Counts accepted dropDown calls, so responses to requests sent before the latest one are ignored.
     */
    private int refreshGeneration;
    /**
     * Marks the index in videoList where fillWithAdList starts looking for ad slots; it resets to
     * 0 with page 1 and is set to the list size after each fill.
     */
    private int adIndex;
    private Video adVideo;
    private int columnId;
    private String keyword;
    /**
     * Holds the accumulated results plus inserted ads. Each page-1 reply replaces it with a new
     * list, so a list handed out earlier keeps its old contents.
     */
    private List<Video> videoList = new ArrayList<>();

    public SkinSearchPresenter(SkinSearchRepository model, SkinSearchView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 下拉刷新
     */
    public void dropDown() {
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            // A call within 300 ms of the last accepted one returns without loading; for calls at
            // 1000 ms and 1200 ms, the second is ignored.
            if (currentTimeMillis - lastRefreshTime < 300) {
                //防止频繁刷新
                return;
            }
            lastRefreshTime = currentTimeMillis;

            //重置页号,便于重新请求数据
            pageIndex = 1;
            adIndex = 0;
            // Makes any request still in flight stale.
            refreshGeneration++;
            //重新请求数据
            loadVideos();
        } catch (Exception e) {
            Logger.e("neil", TAG + " -> dropDown", e);
        }
    }

    /**
     * 获取热门搜索关键字
     */
    public void loadHotKeywords() {
        if (mModel != null) {

            /**获取关键字数据*/

            final Observable<QueryKeywordListResp> listRespObservable = mModel.querySearchKeywords(new BaseReq());

            //订阅数据
            listRespObservable
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(SkinSearchPresenter::showKeywordLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(SkinSearchPresenter::hideKeywordLoading)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryKeywordListResp>(errorHandler) {
                        @Override
                        public void onNext(QueryKeywordListResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                // Only a successful, non-empty keyword list reaches the view;
                                // anything else shows nothing.
                                if (resp != null && resp.isFlag() && resp.getData() != null &&
                                        !resp.getData().isEmpty()) {
                                    mRootView.showHotKeywords(resp.getData());
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 获取视频数据
     */
    public void loadVideos() {
        // Page size is fixed at 20.
        final QueryHomeEnterListReq req = new QueryHomeEnterListReq(
                pageIndex, 20, columnId,
                1,
                keyword
        );
        // Snapshots the generation at send time, to be compared when the reply arrives.
        final int generation = refreshGeneration;

        final Observable<QueryVideoResp> queryVideoRespObservable =
                mModel.queryHomeEnterList(req);
        queryVideoRespObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SkinSearchPresenter::showVideoLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SkinSearchPresenter::hideVideoLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        // A dropDown has run since this request was sent, so its reply is
                        // discarded and does not mix with the newer results.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null &&
                                    !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                // startIdx is the size before this page, and listCount covers the
                                // page plus any ads inserted into it. For example, 20 videos on
                                // page 1 with ads at 3, 8, 13, 18 and 23 give startIdx 0 and
                                // listCount 25.
                                int startIdx = videoList.size();
                                videoList.addAll(resp.getData());

                                // 填充广告数据
                                fillWithAdList();

                                int listCount = videoList.size() - startIdx;

                                mRootView.showVideos(pageIndex, videoList, startIdx, listCount);

                                mRootView.hasMore(resp.has_more());

                                // When has_more is false, pageIndex stays the same, so a later
                                // loadVideos requests that page again.
                                if (resp.has_more()) {
                                    ++pageIndex;

                                    Logger.d("neil", TAG + " -> doQueryCategoryVideos -> " +
                                            "currPageIndex: " + pageIndex +
                                            ", pageSize: 20");
                                }
                            } else {
                                // A false flag or null or empty data goes through this
                                // subscriber's onError, so the view shows its fallback layout.
                                this.onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 填充广告数据
     */
    public void fillWithAdList() {
        try {
            if (AdConfigManager.getInstance().shouldShowVideoListFeed()) {

                // Frequency and first position come from preferences, defaulting to 5 and 4; a
                // stored 0 also falls back to the default.
                int frequency = SpHelper.getInstance().getInt("list_ad_show_frequence_" +
                        EnumAdShowType.视频图片列表信息流, 5);
                if (frequency == 0) frequency = 5;
                int position = SpHelper.getInstance().getInt("list_ad_show_position_" +
                        EnumAdShowType.视频图片列表信息流, 4);
                if (position == 0) position = 4;

                // Scans from adIndex up to and including the size, so the slot just past the last
                // item can get an ad, and each insert moves the bound. Slots are index position-1,
                // then every frequency-th index after it. With 4 and 5, that is 3, 8, 13, 18, 23,
                // counted in the final list with earlier ads in place.
                for (int idx = adIndex; idx <= videoList.size(); idx++) {
                    if (idx > 0) {
                        //第N个
                        if (idx == position - 1|| (idx + 1 > position && (idx + 1 -
                                position) % (frequency) == 0)) {

                            // A slot is skipped when the cache returns null or an object of none
                            // of the three handled ad types.
                            final Object nativeAd = FeedAdCache.getInstance().getNativeFeedAd();

                            if (nativeAd != null) {
                                if (nativeAd instanceof TTFeedAd) {
                                    adIndex = idx + 1;
                                    adVideo = new Video((TTFeedAd) nativeAd);
                                    videoList.add(idx, adVideo);

                                } else if (nativeAd instanceof NativeUnifiedADData) {
                                    adIndex = idx + 1;
                                    adVideo = new Video((NativeUnifiedADData) nativeAd);
                                    videoList.add(idx, adVideo);
                                } else if (nativeAd instanceof KsNativeAd) {
                                    adIndex = idx + 1;
                                    adVideo = new Video((KsNativeAd) nativeAd);
                                    videoList.add(idx, adVideo);
                                }
                            }
                        }
                    }
                }
                // The next page's scan starts at the new end. For example, size 25 plus 20 more
                // gives slots 28, 33, 38 and 43.
                adIndex = videoList.size();

                if (mRootView != null) {
                    // The view is told the ad type after every fill, even when no ad was inserted.
                    mRootView.loadAd(EnumAdShowType.视频图片列表信息流.getValue());
                }

            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    /**
     * These no-op hooks run when each request is subscribed and when it terminates.
     */
    private static void showKeywordLoading(Disposable d) throws Exception {
    }

    private static void hideKeywordLoading() throws Exception {
    }

    private static void showVideoLoading(Disposable d) throws Exception {
    }

    private static void hideVideoLoading() throws Exception {
    }


}
