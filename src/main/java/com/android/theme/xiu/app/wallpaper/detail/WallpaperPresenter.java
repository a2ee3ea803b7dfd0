/*
 * Loads paged wallpaper video lists for a WallpaperView and mixes native feed ads into them.
 * setQueryArgs stores the tab, column, sub id, ad switch and sort order; dropDown then restarts at
 * page 1, picking the festival or category query by tab type, and calling that request method
 * again fetches the next page. Each successful page is appended to videoList, fillWithAdList
 * inserts ads from lastAdIndex onward, and the view is told the changed range and whether more
 * pages exist. The response handlers run on the main thread and share pageIndex, lastAdIndex and
 * videoList.
 */
package com.android.theme.xiu.app.wallpaper.detail;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryRecommendVideoReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import ads.AdConfigManager;
import ads.FeedAdCache;

import app.account.ErrorSubscriber;
import app.event.KeyedData;
import util.Logger;
import app.util2.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import debug.DebugLog;

import wallpaper.WallpaperService2;
import wallpaper.WallpaperView;

public class WallpaperPresenter extends BasePresenter<WallpaperService2, WallpaperView> {

    /**
     * Injected through WallpaperPresenter_MembersInjector and handed to every ErrorSubscriber
     * below; onDestroy nulls it.
     */
    RxErrorHandler mErrorHandler;

    /**
     * Sort order for category queries: values above 0 are sent as is, and anything else is sent as
     * 1.
     */
    int sortType;

    /**
     * 查询页码
     */
    private int pageIndex = 1;

    /**
     * 上次广告位置
     */
    private int lastAdIndex;

    /**
     * 是否展示广告
     */
    private boolean showAd;

    /**
     * 广告信息流
     */
    private Video adVideo;

    private static void showLoadingForCategory(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForCategory() throws Exception {
    }

    private static void showLoadingForFestival(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForFestival() throws Exception {
    }

    /**
     * 列表类型
     */
    private int tabType;

    /**
     * 标签ID
     */
    private int columnsId;

    private int subId;

    private List<Category> categories = new ArrayList<>();

    /**
     * Holds videos and inserted ad entries in display order; a new list replaces it when page 1
     * arrives, and getVideoList returns it as is.
     */
    private List<Video> videoList = new ArrayList<>();

    public WallpaperPresenter(WallpaperService2 model, WallpaperView rootView) {
        super(model, rootView);

    }

    /**
     * Requests page pageIndex, 20 items, of festival column columnsId; a failed or empty reply
     * leaves pageIndex unchanged, so calling again retries the same page.
     */
    public void requestFestivalVideos() {

        final QueryFestivalPageReq request = new QueryFestivalPageReq(pageIndex, 20, columnsId);

        // Network work runs on the io scheduler and the callbacks on the main thread; the
        // lifecycle binding ends the stream together with the view's lifecycle.
        mModel.queryFestivalVideos(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> WallpaperPresenter.showLoadingForFestival(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> WallpaperPresenter.hideLoadingForFestival())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp response) {
                        super.onNext(response);
                        if (mRootView != null) {
                            // A false flag, null data or an empty list are all reported as an
                            // error with a bare Throwable, and this includes an empty later page.
                            if (response.isFlag() && (null != response.getData()) && !response.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    // A fresh list is created instead of clearing the old one, so
                                    // a list already handed to the view is left untouched.
                                    videoList = new ArrayList<>();
                                }
                                // firstItem and itemCount give the view the changed range, ads
                                // included; with the defaults and an ad available each time, a
                                // first page of 20 videos gets ads at indexes 3, 8, 13, 18 and 23,
                                // so firstItem is 0 and itemCount is 25.
                                int firstItem = videoList.size();
                                videoList.addAll(response.getData());
                                fillWithAdList();
                                int itemCount = videoList.size() - firstItem;
                                mRootView.showPagedVideos(pageIndex, videoList, firstItem, itemCount);
                                mRootView.hasMore(response.has_more());
                                // pageIndex moves on only when more pages exist, so after the last
                                // page it still holds that page's number.
                                if (response.has_more()) {
                                    pageIndex++;
                                    Logger.debug("alex", TAG + " -> doQueryAvatarsByFestivalId -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20 + "");
                                }
                            } else {
                                mRootView.onError(new Throwable());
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

    private static void showLoadingForRecommend(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForRecommend() throws Exception {
    }

    /**
     * Same flow as requestFestivalVideos, but against the category endpoint, filtered by columnsId
     * and subId and ordered by sortType.
     */
    public void requestCategoryVideos() {
        final QueryWallpaperPageReq request = new QueryWallpaperPageReq(pageIndex, 20, columnsId, subId, 1);
        final QueryWallpaperPageReq request2;
        if (sortType > 0) {
            request2 = new QueryWallpaperPageReq(pageIndex, 20, columnsId, subId, sortType);
        } else {
            request2 = new QueryWallpaperPageReq(pageIndex, 20, columnsId, subId, 1);
        }

        mModel.queryWallpaperVideos(request2)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> WallpaperPresenter.showLoadingForCategory(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> WallpaperPresenter.hideLoadingForCategory())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp response) {
                        super.onNext(response);
                        if (mRootView != null) {
                            if (response.isFlag() && (null != response.getData()) && !response.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                int firstItem = videoList.size();
                                videoList.addAll(response.getData());
                                fillWithAdList();
                                int itemCount = videoList.size() - firstItem;
                                mRootView.showPagedVideos(pageIndex, videoList, firstItem, itemCount);
                                mRootView.hasMore(response.has_more());
                                if (response.has_more()) {
                                    pageIndex++;
                                    Logger.debug("alex", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20 + "");
                                }
                            } else {
                                mRootView.onError(new Throwable());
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

    /**
     * After a page that reported more, this already points at the next page to fetch, not the one
     * shown.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * Must run before dropDown or a request method, because those read these fields; it does not
     * reset pageIndex, lastAdIndex or videoList.
     */
    public void setQueryArgs(int tabType, int columnsId, int subId, boolean showAd, int sortType) {
        this.tabType = tabType;
        this.columnsId = columnsId;
        this.subId = subId;
        this.showAd = showAd;
        this.sortType = sortType;
    }

    /**
     * Fetches items related to mRecommendVideo and hands them to the view just after index; it
     * does nothing for a null video or for any columnsId other than 54.
     */
    public void insertRecommendVideo(Video mRecommendVideo, int index) {
        Logger.debug("alex", TAG + " -> insertRecommendVideo");
        DebugLog.print(TAG + " -> insertRecommendVideo");
        Logger.debug("alex", "加载设置推荐视频: ");
        if (mRecommendVideo == null || columnsId != 54){
            return ;
        }
        final QueryRecommendVideoReq request = new QueryRecommendVideoReq(mRecommendVideo.getType(), mRecommendVideo.getId(), mRecommendVideo.getName(), mRecommendVideo.getCategoryId(), mRecommendVideo.getRecFlag(), mRecommendVideo.getListShowType(), mRecommendVideo.getDetailShowType());
        mModel.queryRecommendVideos(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> WallpaperPresenter.showLoadingForRecommend(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> WallpaperPresenter.hideLoadingForRecommend())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(this.mErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp response) {
                        super.onNext(response);
                        if (mRootView != null) {
                            if (response.isFlag() && (null != response.getData()) && !response.getData().isEmpty()) {
                                try {
                                    // The items go only to the view, at index + 1, and videoList
                                    // is not changed here; lastAdIndex still moves to its size, so
                                    // the next ad fill starts after the items already listed.
                                    mRootView.appendVideos(response.getData(), index + 1);
                                    lastAdIndex = videoList.size();
                                    Logger.debug("alex", "广告标记位置: " + lastAdIndex);
                                } catch (Throwable t) {
                                    Logger.debug("alex", "加载设置推荐视频崩溃，原因2: " + t.getMessage());
                                    t.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go only to the ErrorSubscriber base; the view is not told.
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Restarts paging by resetting the page and ad position, then uses the festival query for the
     * festival tab code and the category query for every other tab; videoList is replaced only
     * once page 1 succeeds.
     */
    public void dropDown() {
        pageIndex = 1;
        lastAdIndex = 0;
        if (tabType == EnumTabType.节日专栏.getCode()) {
            requestFestivalVideos();
        } else {
            requestCategoryVideos();
        }
    }

    /**
     * Inserts feed ads into videoList from lastAdIndex to its end, at index position - 1 and then
     * every frequency steps after it, with indexes counting ads already inserted.
     */
    public void fillWithAdList() {
        try {
            Logger.debug("alex", " -> fillWithAdList");
            // Runs only when showAd was set through setQueryArgs and AdConfigManager allows list
            // feed ads; otherwise lastAdIndex keeps its value.
            if (showAd && AdConfigManager.getInstance().shouldShowVideoListFeed()) {
                int listAdShowFrequence = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                // A stored frequency of 0 would divide by zero in the modulo below, so a 0 in
                // either setting falls back to the defaults 5 and 4.
                if (listAdShowFrequence == 0) {
                    listAdShowFrequence = 5;
                }
                int listAdShowPosition = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (listAdShowPosition == 0) {
                    listAdShowPosition = 4;
                }
                Logger.debug("alex", " -> fillWithAdList mLastAdIndex : " + lastAdIndex);
                Object item = null;
                // The bound is read again on each pass, so inserted ads extend the scan, and <=
                // lets an ad be appended at the very end.
                for (int i = lastAdIndex; i <= videoList.size(); ++i) {
                    // Index 0 is never used, so a position setting of 1 cannot put an ad before
                    // the first video.
                    if (i <= 0) {
                        continue;
                    }
                    // With position 4 and frequency 5 this matches i = 3, then 8, 13, 18 and so
                    // on.
                    if (i == listAdShowPosition - 1 || ((i + 1) > listAdShowPosition && (((i + 1 - listAdShowPosition) % listAdShowFrequence == 0)))) {
                        // Only the three ad SDK types are accepted; anything else from the cache,
                        // including null, leaves that slot without an ad.
                        item = FeedAdCache.getInstance().getNativeFeedAd();
                        if (item instanceof TTFeedAd) {
                            lastAdIndex = i + 1;
                            adVideo = new Video((TTFeedAd) item);
                            Logger.debug("alex", " -> fillWithAdList add : " + i);
                            videoList.add(i, adVideo);
                        } else if (item instanceof NativeUnifiedADData) {
                            lastAdIndex = i + 1;
                            adVideo = new Video((NativeUnifiedADData) item);
                            Logger.debug("alex", " -> fillWithAdList add : " + i);
                            videoList.add(i, adVideo);
                        } else if (item instanceof KsNativeAd) {
                            lastAdIndex = i + 1;
                            adVideo = new Video((KsNativeAd) item);
                            Logger.debug("alex", " -> fillWithAdList add : " + i);
                            videoList.add(i, adVideo);
                        }
                        item = null;
                    }
                }
                // Marks everything now in the list as handled, so the next page's scan starts
                // after it even when no ad was available.
                lastAdIndex = videoList.size();
                Logger.debug("alex", TAG + " -> post 列表页信息流");
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), Integer.valueOf(EnumAdShowType.视频图片列表信息流.getValue())));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns the live list; a later page-1 load replaces it, so references held across a refresh
     * go stale.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
