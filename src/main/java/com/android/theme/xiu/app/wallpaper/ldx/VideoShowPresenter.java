/*
 * Keeps the paged video list for one column, requests pages of 20 through the model, and inserts
 * native feed ads at configured positions before telling the view which range changed. dropDown
 * resets to page 1. doQueryRecommend fetches the current page, and a non-empty success replaces
 * the list (page 1) or extends it. It advances pageIndex only while the server reports more, then
 * runs fillWithAdList. lastAdIndex records where the ad scan stopped, so later pages place ads
 * only among new items. The fragment reads pageIndex and videoList directly to pace scrolling and
 * to pass the list to the player.
 */
package com.android.theme.xiu.app.wallpaper.ldx;

import app.wallpaper.videoshow.VideoShowViewContract;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.QueryTabVideoListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.event.KeyedData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;
import app.util2.SpHelper;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import ads.AdConfigManager;
import ads.FeedAdCache;

import app.wallpaper.videoshow.VideoShowModelContract;

/**
 * VideoShow Presenter类
 */
public class VideoShowPresenter extends BasePresenter<VideoShowModelContract, VideoShowViewContract> {

    /**
     * Page to request next; starts at 1 and rises only after a response with has_more.
     */
    private int pageIndex = 1;
    private int columnsId;
    private List<Video> videoList = new ArrayList<>();
    /**
     * Range of the last update sent to the view: first changed index and number of items added.
     */
    private int newItemCount, startIndex;
    /**
     * emptyRetryCount counts automatic re-requests while the list is empty; it is capped at 3 and
     * never reset here. lastAdIndex is the list position where the next ad scan starts.
     */
    private int emptyRetryCount = 0, lastAdIndex;
    private Video currentAd;

    public VideoShowPresenter(VideoShowModelContract model, VideoShowViewContract rootView) {
        super(model, rootView);
    }

    /**
     * Set by VideoShowPresenter_MembersInjector and passed to each request's ErrorSubscriber;
     * cleared in onDestroy.
     */
    RxErrorHandler rxErrorHandler;

    private static void onSubscribe(Disposable disposable) throws Exception {
    }

    private static void onFinally() throws Exception {
    }

    /**
     * 下拉刷新
     */
    public void dropDown() {
        // lastAdIndex goes back to 0 so ads are placed again from the start of the new list.
        pageIndex = 1;
        lastAdIndex = 0;
        doQueryRecommend();
    }

    public void fillWithAdList() {
        try {
            Logger.d("kelvo", " -> fillWithAdList");
            boolean shouldShowAd = AdConfigManager.getInstance().shouldShowVideoListFeed();
            if (shouldShowAd) {
                // Frequency and first position come from preferences keyed by ad type, with
                // defaults 5 and 4; a stored 0 is also replaced by the default.
                int show_frequence = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                if (show_frequence == 0) {
                    show_frequence = 5;
                }

                int show_position = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (show_position == 0) {
                    show_position = 4;
                }
                Logger.d("kelvo", " -> fillWithAdList mLastAdIndex : " + lastAdIndex);
                // The bound is checked again on every pass and includes size, so inserts stretch
                // the scan and an ad can land at the very end. A slot is position-1, or any later
                // i where (i+1-position) divides by the frequency. With 4 and 5 that gives 3, 8,
                // 13, 18 and so on, counted in indices of the list with ads included.
                for (int i = lastAdIndex; i <= videoList.size(); i++) {
                    // Index 0 never receives an ad.
                    if (i > 0) {
                        if (i == show_position - 1 || (i + 1 > show_position && (i + 1 - show_position) % show_frequence == 0)) {
                            // If the cache returns none of the three handled ad types, the slot is
                            // skipped and nothing is inserted.
                            Object nativeFeedAd = FeedAdCache.getInstance().getNativeFeedAd();
                            if (nativeFeedAd instanceof TTFeedAd) {
                                lastAdIndex = i + 1;
                                currentAd = new Video(((TTFeedAd) nativeFeedAd));
                                Logger.d("kelvo", " -> fillWithAdList add : " + i);
                                videoList.add(i, currentAd);
                            } else if (nativeFeedAd instanceof NativeUnifiedADData) {
                                lastAdIndex = i + 1;
                                currentAd = new Video(((NativeUnifiedADData) nativeFeedAd));
                                Logger.d("kelvo", " -> fillWithAdList add : " + i);
                                videoList.add(i, currentAd);
                            } else if (nativeFeedAd instanceof KsNativeAd) {
                                lastAdIndex = i + 1;
                                currentAd = new Video(((KsNativeAd) nativeFeedAd));
                                Logger.d("kelvo", " -> fillWithAdList add : " + i);
                                videoList.add(i, currentAd);
                            }
                        }
                    }
                }
                // The next page's scan starts at the first item it appends. Because slots use
                // absolute indices, the spacing carries on across pages.
                lastAdIndex = videoList.size();
                Logger.d("kelvo", TAG + " -> post 列表页信息流");
                // After each scan with ads enabled, posts an event keyed by MainActivity's simple
                // name that carries this ad type's value.
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void doQueryRecommend() {
        try {
            Logger.d("kelvo", " -> doQueryRecommend");
            // Requests pageIndex with a page size of 20 for the current column.
            QueryTabVideoListReq req = new QueryTabVideoListReq(pageIndex, 20, columnsId);
            // Runs the request on the io scheduler and delivers on the main thread, bound to the
            // view's lifecycle.
            mModel.queryVideoList(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onFinally())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            if (mRootView == null) {
                                return;
                            }
                            Logger.d("kelvo", " -> onNext : " + resp.getMsg());
                            // A false flag or null or empty data goes to showMessage and leaves
                            // the list and the page untouched.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    // Page 1 builds a new list instance, so anyone holding the
                                    // previous list keeps its old contents.
                                    videoList = new ArrayList<>();
                                }
                                if (resp.has_more()) {
                                    pageIndex += 1;
                                }
                                // Example with defaults and ads available: a first page of 20 gets
                                // ads at 3, 8, 13, 18 and 23, so onSuccess reports startIndex 0
                                // and itemCount 25.
                                startIndex = videoList.size();
                                videoList.addAll(resp.getData());
                                fillWithAdList();
                                newItemCount = videoList.size() - startIndex;
                                mRootView.onSuccess(videoList, startIndex, newItemCount);
                                mRootView.hasMore(resp.has_more());
                            } else {
                                mRootView.showMessage(resp.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            Logger.d("kelvo", " -> onComplete");
                            // Retry a few times while nothing has been loaded
                            if ((videoList == null || videoList.isEmpty()) && emptyRetryCount < 3) {
                                emptyRetryCount += 1;
                                doQueryRecommend();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the base subscriber's handling, the view shows its empty
                            // layout and stops its spinners.
                            super.onError(e);
                            Logger.d("kelvo", " -> onError : " + e.getMessage());
                            if (mRootView != null) {
                                mRootView.onError(e);
                            }
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }
}
