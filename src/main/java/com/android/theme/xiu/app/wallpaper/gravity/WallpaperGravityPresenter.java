/*
 * Pages gravity wallpaper videos 20 at a time and mixes native feed ads into the same list.
 * dropDown resets to page one, with a 300 ms guard, and calls requestVideos. On a successful,
 * non-empty response, page one replaces the list, new items are appended, fillWithAdList inserts
 * ads from adInsertIndex onward, and the view gets the list with the appended range. pageIndex
 * advances only when the server reports more pages. The fragment reads videoList and pageIndex to
 * feed its adapter and the player.
 */
package com.android.theme.xiu.app.wallpaper.gravity;

import ads.AdConfigManager;
import ads.FeedAdCache;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.QueryWallpaperRecommendReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.event.KeyedData;

import wallpaper2.WallpaperService2;
import wallpaper2.WallpaperView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;
import app.util2.SpHelper;

public class WallpaperGravityPresenter extends BasePresenter<WallpaperService2, WallpaperView> {

    /**
     * First list index the next fillWithAdList scans. dropDown resets it to 0, and each fill sets
     * it to the list size, so earlier slots are never rescanned.
     */
    private int adInsertIndex;
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;
    private int columnsId;
    private Video lastAdVideo;
    /**
     * Replaced by a new list on page one, so anyone holding the previous reference keeps the old
     * list.
     */
    private List<Video> videoList = new ArrayList<>();

    /**
     * Written only by dropDown, for its 300 ms guard.
     */
    long lastRequestTime;

    RxErrorHandler errorHandler;

    public WallpaperGravityPresenter(WallpaperService2 service, WallpaperView view) {
        super(service, view);
    }

    public void dropDown() {
        try {
            long t = System.currentTimeMillis();
            // With an accepted call at 1000 ms, a call at 1200 ms is dropped (200 < 300), while
            // one at 1300 ms is accepted.
            if (t - lastRequestTime < 300) {
                return;
            }
            lastRequestTime = t;
            pageIndex = 1;
            adInsertIndex = 0;
            requestVideos();
        } catch (Exception e) {
            Logger.error("jordan", TAG + " -> dropDown", e);
        }
    }

    public void fillWithAdList() {
        try {
            boolean shouldOpen = AdConfigManager.getInstance().shouldShowVideoListFeed();
            if (shouldOpen) {
                int frequency = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                // A stored 0 falls back to the defaults, avoiding a modulo by zero below.
                if (frequency == 0) {
                    frequency = 5;
                }
                int position = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (position == 0) {
                    position = 4;
                }
                // The bound is re-read each pass, so inserts extend the scan and positions count
                // ads already placed. i == size allows appending at the end, and index 0 never
                // gets an ad.
                for (int i = adInsertIndex; i <= videoList.size(); i++) {
                    if (i > 0) {
                        // && binds tighter than ||. With position 4 and frequency 5, the slots are
                        // 3, 8, 13, 18, 23, and so on. A first page of 20 videos becomes 25
                        // entries when the cache supplies every ad, and a slot with no ad stays
                        // empty.
                        if (i == (position - 1) || i + 1 > position && (i + 1 - position) % frequency == 0) {
                            Object object = FeedAdCache.getInstance().getNativeFeedAd();
                            if (object instanceof TTFeedAd) {
                                adInsertIndex = i + 1;
                                lastAdVideo = new Video((TTFeedAd) object);
                                videoList.add(i, lastAdVideo);
                            } else if (object instanceof NativeUnifiedADData) {
                                adInsertIndex = i + 1;
                                lastAdVideo = new Video((NativeUnifiedADData) object);
                                videoList.add(i, lastAdVideo);
                            } else if (object instanceof KsNativeAd) {
                                adInsertIndex = i + 1;
                                lastAdVideo = new Video((KsNativeAd) object);
                                videoList.add(i, lastAdVideo);
                            }
                        }
                    }
                }
                // Set to the size even when nothing was inserted.
                adInsertIndex = videoList.size();
                // Posted whenever the feed is enabled, whether or not any ad was inserted.
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void requestVideos() {
        QueryWallpaperRecommendReq req = new QueryWallpaperRecommendReq(pageIndex, 20);
        // mModel is used without a null check. The threading and lifecycle binding match the DIY
        // presenter.
        mModel.queryVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onRequestStart(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onRequestFinish();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp queryVideosResp) {
                        super.onNext(queryVideosResp);
                        if (mRootView != null) {
                            // A successful but empty page goes to showMessage, not to
                            // hasMore(false).
                            if (queryVideosResp.isFlag() && queryVideosResp.getData() != null && !queryVideosResp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int start = videoList.size();
                                videoList.addAll(queryVideosResp.getData());
                                fillWithAdList();
                                // The count includes inserted ads, for example start 0 and count
                                // 25 for the traced first page.
                                int count = videoList.size() - start;
                                mRootView.showVideos(pageIndex, videoList, start, count);
                                mRootView.hasMore(queryVideosResp.has_more());
                                // Without more pages, pageIndex stays put, so a later load-more
                                // asks for the same page again.
                                if (queryVideosResp.has_more()) {
                                    pageIndex++;
                                    Logger.debug("jordan", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                                }
                            } else {//返回自定义的错误数据
                                mRootView.showMessage(queryVideosResp.getMsg());
                            }
                        }
                    }

                    // Overridden without calling super, so completion triggers nothing.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to the handler first, then to the view, so the view can
                        // stop its indicators.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    private static void onRequestStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinish() throws Exception {
    }

    /**
     * Returns the next page number, not the last one loaded.
     */
    public int getPageIndex() {
        return pageIndex;
    }
}
