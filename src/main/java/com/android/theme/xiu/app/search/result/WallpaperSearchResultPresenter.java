/*
 * Runs a paged keyword search for one result kind and feeds each page to the view, inserting feed
 * ads into video results. The kind is chosen by pcolumnsId, set through setSearchParams, and
 * loadPage sends the request to one of five search methods. Each method fetches on the io
 * scheduler, handles the reply on the main thread, is bound to the view's lifecycle, and reports
 * results or failures to the view. All kinds share pageIndex, so call setSearchParams first, then
 * dropDown to start from page one, then loadPage for each further page.
 */
package com.android.theme.xiu.app.search.result;

import contract.SearchModel;
import contract.SearchView;

import ads.AdConfigManager;
import ads.FeedAdCache;

import analytics.AnalyticsTracker;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryThemeWidgetPageReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.AppWidgetListResp;
import com.android.theme.xiu.model.resp.QueryRecommandListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SearchResultResp;
import com.android.theme.xiu.model.resp.ThemeListResp;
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

/**
 * Holds the query parameters, paging cursor, ad-insertion cursor and the accumulated result lists
 * between requests; every result callback runs on the main thread, where these fields are read and
 * written.
 */
public class WallpaperSearchResultPresenter extends BasePresenter<SearchModel, SearchView> {
    RxErrorHandler errorHandler;
    /**
     * Selects the search kind in loadPage and the analytics event in saveSearchLog; it is compared
     * against codes from both EnumTabType and EnumVideoBtnClickType.
     */
    private int pcolumnsId;
    private int filterId;
    private int videoType;
    private int pageFrom;
    private String keyword;
    /**
     * One-based number of the next page to request; it moves forward only after a reply that
     * reports more pages, and dropDown sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Index in videoList where the next ad scan begins; after each fill it equals the list size,
     * so only newly appended items are scanned.
     */
    private int lastAdIndex;
    private Video lastAdVideo;
    private List<Video> videoList = new ArrayList<>();
    private List<ThemeInfo> themeList = new ArrayList<>();
    private List<WidgetListInfo> widgetList = new ArrayList<>();

    public WallpaperSearchResultPresenter(SearchModel model, SearchView rootView) {
        super(model, rootView);
    }

    /**
     * Sends a column-specific event name (live, static or generic search), then a detailed search
     * event carrying the current query fields; filtered is true only for a positive filterId.
     */
    private void saveSearchLog(boolean hasResult) {
        Logger.d("dev", TAG + " -> saveSearchLog : PcolumnsId : " + pcolumnsId + " hasResult : " + hasResult);
        if (pcolumnsId == EnumTabType.动态壁纸.getCode()) {
            AnalyticsTracker.getInstance().onEvent("ev.wp_search.live");
        } else if (pcolumnsId == EnumTabType.静态壁纸.getCode()) {
            AnalyticsTracker.getInstance().onEvent("ev.wp_search.static");
        } else {
            AnalyticsTracker.getInstance().onEvent("search");
        }
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance())
                .setTabId(EnumTabType.搜索.getCode())
                .setColumnId(pcolumnsId)
                .setAction("do_search")
                .setOperateType(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .setKeyword(keyword)
                .setFilterId(filterId)
                .setVideoType(videoType)
                .setHasResult(hasResult)
                .setFiltered(filterId > 0)
                .setPageFrom(pageFrom)
                .setExtra("save_search_log")
                .send();
    }

    /**
     * Changes only the keyword; the page and ad cursors are untouched, so call dropDown afterwards
     * to restart from the first page.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Restarts paging; the old list is replaced only when the page-one reply arrives, so the view
     * keeps its current items until then. Exceptions thrown while building or sending the request
     * are logged and not rethrown.
     */
    public void dropDown() {
        try {
            pageIndex = 1;
            // Resetting the ad cursor together with the page makes the ad scan start again at
            // index 0 of the fresh page-one list.
            lastAdIndex = 0;
            loadPage();
        } catch (Exception e) {
            Logger.e("dev", TAG + " -> dropDown", e);
        }
    }

    /**
     * Inserts native feed ads into videoList at positions taken from stored settings. It scans
     * only from lastAdIndex onward, and any exception is swallowed, so ad problems never block the
     * videos from being shown.
     */
    public void fillWithAdList() {
        try {
            boolean isAdShow = AdConfigManager.getInstance().isAdShowEnabled();
            if (isAdShow) {
                int frequence = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                // A stored value of 0 falls back to the default of 5; the same rule gives the ad
                // position a default of 4.
                int listAdFrequence = (0 == frequence) ? 5 : frequence;

                int pos = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                int listAdPos = (0 == pos) ? 4 : pos;
                // The bound reads the current size on every pass, so each insertion lets the scan
                // reach one further. Using <= allows an insert at index size, which appends.
                for (int i = lastAdIndex; i <= this.videoList.size(); i++) {
                    if (i <= 0) {
                        continue;
                    }
                    // 如果小于开始广告位置则不进行广告位填充
                    if (i == listAdPos - 1 || (i + 1 > listAdPos && (i + 1 - listAdPos) % listAdFrequence == 0)) {
                        // A slot gets an ad only when the cache returns one of the three supported
                        // ad types. Otherwise the slot stays a video, and the cursor still moves
                        // past it.
                        Object adObject = FeedAdCache.getInstance().getNativeFeedAd();
                        if (adObject instanceof TTFeedAd) {
                            lastAdIndex = i + 1;
                            lastAdVideo = new Video((TTFeedAd) adObject);
                            this.videoList.add(i, lastAdVideo);
                        } else if (adObject instanceof NativeUnifiedADData) {
                            lastAdIndex = i + 1;
                            lastAdVideo = new Video((NativeUnifiedADData) adObject);
                            this.videoList.add(i, lastAdVideo);
                        } else if (adObject instanceof KsNativeAd) {
                            lastAdIndex = i + 1;
                            lastAdVideo = new Video((KsNativeAd) adObject);
                            this.videoList.add(i, lastAdVideo);
                        }
                    }
                }
                // Moves the cursor to the end so the next page's scan starts at the first newly
                // added item. The positions count over the whole combined list, not per page.
                lastAdIndex = this.videoList.size();
                // Posted after every fill while ads are enabled, even if no ad was inserted.
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, including ad entries, not a copy. It is replaced by a new object when
     * page one loads.
     */
    public List<Video> getVideoList() {
        return this.videoList;
    }

    /**
     * Fetches recommendations independently of paging. A failed flag or null data goes to this
     * subscriber's own onError, which only passes the error to ErrorSubscriber and does not notify
     * the view.
     */
    public void queryRecommendLists() {
        BaseReq req = new BaseReq();
        mModel.queryRecommendVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRecommendLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRecommendLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryRecommandListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryRecommandListResp resp) {
                        super.onNext(resp);
                        // The reply can arrive after the view is released, so every callback
                        // checks mRootView before using it.
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null) {
                            onError(new Throwable());
                            return;
                        }
                        Logger.d("dev", TAG + " -> doQueryRecommendLists -> " + resp.getData().toString());
                        mRootView.showRecommendData(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a 20-item request from the stored parameters and sends it by search kind. The last
     * argument is 1 only when videoType is 3. If pcolumnsId matches none of the codes, no request
     * is made. The first matching branch wins.
     */
    public void loadPage() {
        VideoPageReq req = new VideoPageReq(
                pageIndex,
                20,
                filterId,
                keyword,
                videoType == 3 ? 1 : 0
        );
        if (pcolumnsId == EnumTabType.动静混合.getCode()) {
            searchMix(req);
        } else if (pcolumnsId == EnumTabType.动态壁纸.getCode()) {
            searchDynamic(req);
        } else if (pcolumnsId == EnumTabType.静态壁纸.getCode()) {
            searchStatic(req);
        } else if (pcolumnsId == EnumVideoBtnClickType.设主题.getCode()) {
            QueryThemeWidgetPageReq tReq = new QueryThemeWidgetPageReq(
                    pageIndex,
                    20,
                    keyword
            );
            searchThemes(tReq);
        } else if (pcolumnsId == EnumVideoBtnClickType.设小组件.getCode()) {
            QueryThemeWidgetPageReq wReq = new QueryThemeWidgetPageReq(
                    pageIndex,
                    20,
                    keyword
            );
            searchWidgets(wReq);
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Drops the error handler reference once the base presenter has released its resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * Fetches dynamic wallpapers for the current page and merges them into videoList with ads. An
     * empty or failed reply is sent to the view directly and does not pass through this
     * subscriber's onError, so no failed-search log is sent for it.
     */
    private void searchDynamic(VideoPageReq req) {
        mModel.queryVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDynamicLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDynamicLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        // On page one the list is replaced, not cleared, so the list object given
                        // to the view for earlier pages is not changed. The successful search is
                        // logged once per query, on its first page.
                        if (pageIndex == 1) {
                            videoList = new ArrayList<>();
                            saveSearchLog(true);
                        }
                        // Since lastAdIndex equals oldSize at this point, every insert lands at or
                        // after oldSize. The range from oldSize with length newSize, which counts
                        // ads, therefore covers every changed row. Example: 0 plus 20 videos plus
                        // 5 ads gives oldSize 0 and newSize 25.
                        int oldSize = videoList.size();
                        videoList.addAll(resp.getData());
                        fillWithAdList();
                        int newSize = videoList.size() - oldSize;
                        mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                        mRootView.hasMore(resp.has_more());
                        // Without more pages the index stays put, so a later loadPage asks for the
                        // same page again.
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.d("dev", TAG + " -> searchDynamic" + " -> " + "PcolumnsId: " + pcolumnsId +
                                    ", currPageIndex: " + pageIndex + ", pageSize: 20");
                        }
                    }

                    // Transport and server errors reach the view and are logged as a search with
                    // no result.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                        saveSearchLog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the mixed search endpoint, whose reply can carry a jump target in place of a video
     * list.
     */
    private void searchMix(VideoPageReq req) {
        mModel.searchVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showMixLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideMixLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SearchResultResp>(errorHandler) {
                    @Override
                    public void onNext(SearchResultResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        // A jump target with a positive ability type takes priority. The view is
                        // sent there, and the list and page index stay unchanged.
                        if (resp.getData().getJumpInfo() != null && resp.getData().getJumpInfo().getAbility_type() > 0) {
                            mRootView.showJumpInfo(resp.getData().getJumpInfo());
                            return;
                        } else if (resp.getData().getVideoList() == null || resp.getData().getVideoList().size() <= 0) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        // From here the handling matches searchDynamic: reset on page one, append,
                        // fill ads, report the changed range, advance if more.
                        if (pageIndex == 1) {
                            videoList = new ArrayList<>();
                            saveSearchLog(true);
                        }
                        int oldSize = videoList.size();
                        videoList.addAll(resp.getData().getVideoList());
                        fillWithAdList();
                        int newSize = videoList.size() - oldSize;
                        mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                        mRootView.hasMore(resp.has_more());
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.d("dev", TAG + " -> searchMix" + " -> " + "PcolumnsId: " + pcolumnsId +
                                    ", currPageIndex: " + pageIndex + ", pageSize: 20");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) mRootView.onError(e);
                        saveSearchLog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles static wallpapers through the paged video endpoint, with the same merge, ad fill and
     * paging rules as searchDynamic.
     */
    private void searchStatic(VideoPageReq req) {
        mModel.queryVideoPage(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showStaticLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideStaticLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        if (pageIndex == 1) {
                            videoList = new ArrayList<>();
                            saveSearchLog(true);
                        }
                        int oldSize = videoList.size();
                        videoList.addAll(resp.getData());
                        fillWithAdList();
                        int newSize = videoList.size() - oldSize;
                        mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                        mRootView.hasMore(resp.has_more());
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.d("dev", TAG + " -> searchStatic" + " -> " + "PcolumnsId: " + pcolumnsId +
                                    ", currPageIndex: " + pageIndex + ", pageSize: 20");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null)
                            mRootView.onError(e);
                        saveSearchLog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches themes into themeList without ad insertion, so newSize is exactly the number of
     * items received. It shares pageIndex with the video searches, so switching kinds needs a
     * dropDown first.
     */
    private void searchThemes(QueryThemeWidgetPageReq req) {
        mModel.queryThemes(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showThemeLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideThemeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ThemeListResp>(errorHandler) {
                    @Override
                    public void onNext(ThemeListResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        // The null check repeats the one above; only the empty-list case can be
                        // new here, and it is reported the same way as a failed flag.
                        if (resp.getData() == null || resp.getData().isEmpty()) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        if (pageIndex == 1) {
                            themeList = new ArrayList<>();
                            saveSearchLog(true);
                        }
                        int oldSize = themeList.size();
                        themeList.addAll(resp.getData());
                        int newSize = themeList.size() - oldSize;
                        mRootView.showThemes(pageIndex, themeList, oldSize, newSize);
                        mRootView.hasMore(resp.has_more());
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.d("dev", TAG + " -> searchMix" + " -> " + "PcolumnsId: " + pcolumnsId +
                                    ", currPageIndex: " + pageIndex + ", pageSize: 20");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) mRootView.onError(e);
                        saveSearchLog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches widgets into widgetList under the same rules as searchThemes, also with no ads, and
     * reports them to the view through showWidgets.
     */
    private void searchWidgets(QueryThemeWidgetPageReq req) {
        mModel.queryThemeWidgetPage(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showWidgetLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideWidgetLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<AppWidgetListResp>(errorHandler) {
                    @Override
                    public void onNext(AppWidgetListResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        if (resp.getData() == null || resp.getData().isEmpty()) {
                            mRootView.onError(new Throwable());
                            return;
                        }
                        if (pageIndex == 1) {
                            widgetList = new ArrayList<>();
                            saveSearchLog(true);
                        }
                        int oldSize = widgetList.size();
                        widgetList.addAll(resp.getData());
                        int newSize = widgetList.size() - oldSize;
                        mRootView.showWidgets(pageIndex, widgetList, oldSize, newSize);
                        mRootView.hasMore(resp.has_more());
                        if (resp.has_more()) {
                            pageIndex++;
                            Logger.d("dev", TAG + " -> searchMix" + " -> " + "PcolumnsId: " + pcolumnsId +
                                    ", currPageIndex: " + pageIndex + ", pageSize: 20");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) mRootView.onError(e);
                        saveSearchLog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The show/hide pairs are attached with doOnSubscribe and doFinally in the matching search;
     * doFinally runs after success, error or disposal alike.
     */
    private static void showDynamicLoading(Disposable disposable) throws Exception {
    }

    private static void hideDynamicLoading() throws Exception {
    }


    private static void showMixLoading(Disposable disposable) throws Exception {
    }

    private static void hideMixLoading() throws Exception {
    }


    private static void showStaticLoading(Disposable disposable) throws Exception {
    }

    private static void hideStaticLoading() throws Exception {
    }

    private static void showRecommendLoading(Disposable disposable) throws Exception {
    }

    private static void hideRecommendLoading() throws Exception {
    }

    private static void showThemeLoading(Disposable disposable) throws Exception {
    }

    private static void hideThemeLoading() throws Exception {
    }

    private static void showWidgetLoading(Disposable disposable) throws Exception {
    }

    private static void hideWidgetLoading() throws Exception {

    }

    /**
     * Stores all query parameters at once but leaves pageIndex and lastAdIndex as they are; call
     * dropDown afterwards to begin a new search from page one.
     */
    public void setSearchParams(int pcolumnsId, String keyword, int filterId, int pageFrom, int videoType) {
        this.pcolumnsId = pcolumnsId;
        this.keyword = keyword;
        this.filterId = filterId;
        this.pageFrom = pageFrom;
        this.videoType = videoType;
    }
}
