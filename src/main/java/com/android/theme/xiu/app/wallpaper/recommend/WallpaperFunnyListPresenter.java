/*
 * Loads paged lists of Video entries for one list screen, picks the backend query from listType,
 * and places native feed ads among the items. dropDown resets paging and hands off to one of the
 * load methods. Each loader runs its model query on the IO scheduler, handles the reply on the
 * Android main thread, appends to videoList, calls fillWithAdList and passes the whole list plus
 * the new range to the view. pageIndex, adCursor and videoList are shared by every loader, so
 * setColumnsId and setListType should be set before dropDown or restoreCachedList for the request
 * and branch choice to match the screen. All loaders except loadRankList apply a reply only while
 * its captured page number still equals pageIndex.
 */
package com.android.theme.xiu.app.wallpaper.recommend;

import app.account.ErrorSubscriber;
import app.event.KeyedData;
import com.android.theme.xiu.app.main.MainActivity;
import util.DataCache;
import util.Logger;
import app.util2.SpHelper;
import app.wallpaper2.WallpaperFunnyModel;
import app.wallpaper2.WallpaperFunnyView;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.RankReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.galmevio.client.domain.enums.EnumListType;

import ads.AdConfigManager;
import ads.FeedAdCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * Holds mutable paging and ad-placement state for one list. Switching an instance to another
 * listType needs setListType followed by dropDown, which resets pageIndex to 1 and adCursor to 0;
 * videoList itself is only replaced when the page-1 reply arrives.
 */
public class WallpaperFunnyListPresenter extends BasePresenter<WallpaperFunnyModel, WallpaperFunnyView> {
    /**
     * Page size sent with every paged request and shown in the paging log lines; loadRankList does
     * not send it.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Passed into each ErrorSubscriber; onDestroy sets it to null, so a loader started after that
     * builds its subscriber with null.
     */
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * 1-based number of the next page to request. dropDown resets it to 1, a successful reply
     * increments it only when the server reports more data, and each paged loader captures it as
     * requestPage to spot replies that are out of date.
     */
    private int pageIndex = 1;
    /**
     * Sent as the filter by loadHomeEnterList and as the only request field by loadRankList;
     * elsewhere it appears only in log output.
     */
    private int columnsId;
    /**
     * Compared against EnumListType codes to choose the loader in dropDown, to gate
     * restoreCachedList, and in loadHomeEnterList to add the head placeholder and skip ads.
     */
    private int listType;
    /**
     * Content items and inserted ad entries in display order. Page-1 replies replace it with a new
     * ArrayList rather than clearing it, so a reference taken earlier from getVideoList does not
     * see later pages.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * Index in videoList where fillWithAdList starts scanning. After each fill it equals the list
     * size, so the next page is scanned only from its first new slot.
     */
    private int adCursor;
    private Video lastAdVideo;
    /**
     * Time in milliseconds of the last dropDown call that passed the 300 ms throttle.
     */
    long lastRequestTime;
    public WallpaperFunnyListPresenter(WallpaperFunnyModel model, WallpaperFunnyView rootView) {
        super(model, rootView);
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Starts a fresh load of page 1 for the current listType. A call within 300 ms of the last
     * accepted one returns at once: calls at 0, 200 and 400 ms run the first and third only, since
     * 200 − 0 < 300 while 400 − 0 ≥ 300. Any exception thrown while starting the request is
     * logged, not rethrown.
     */
    public void dropDown() {
        Logger.d("applog", TAG + " -> dropDown");
        try {
            long now = System.currentTimeMillis();
            long timeInterval = now - lastRequestTime;
            if (timeInterval < 300) {
                return;
            }
            lastRequestTime = now;
            // Both counters are reset before the loader is chosen, so it requests page 1, its
            // reply replaces videoList, and ad placement restarts at index 0.
            pageIndex = 1;
            adCursor = 0;
            // Five codes in the combined condition below, plus two later branches, all lead to
            // loadHomeEnterList; any code not matched falls through to loadAmuseList.
            if (listType == EnumListType.视频彩铃.getCode()) {
                loadVrbtList();
            } else if (listType == EnumListType.今日主推.getCode()) {
                loadRecommendList();
            } else if (listType == EnumListType.AI绘画相关作品.getCode()) {
                loadFunnyList();
            } else if (listType == EnumListType.首页功能入口.getCode() || listType == EnumListType.朋友圈背景.getCode()
                    || listType == EnumListType.键盘皮肤.getCode() || listType == EnumListType.息屏显示.getCode()
                    || listType == EnumListType.充电特效.getCode()) {
                Logger.d("applog", TAG + " -> queryHomeEnterList");
                loadHomeEnterList();
            }else if (listType == EnumListType.时间渐变壁纸.getCode()) {
                loadNewList();
            }  else if (listType == EnumListType.微信昵称.getCode()) {
                loadHomeEnterList();
            } else if (listType == EnumListType.功能榜单.getCode()) {
                loadRankList();
            }else if(listType == EnumListType.微信套装.getCode()){
                loadHomeEnterList();
            } else {
                loadAmuseList();
            }
        } catch (Exception e) {
            Logger.e("applog", TAG + " -> dropDown", e);
        }
    }

    /**
     * Inserts native ads from FeedAdCache into videoList from adCursor onward, but only when
     * AdConfigManager allows the video-list feed. Frequency and first position come from SpHelper
     * with defaults 5 and 4. A stored 0 is replaced by the default, which also keeps the modulo
     * below from dividing by zero. Positions are indices in the combined list, so ad entries count
     * toward later positions. Any Throwable is printed and swallowed, leaving the list as far as
     * the scan got.
     */
    public void fillWithAdList() {
        try {
            if (AdConfigManager.getInstance().shouldShowVideoListFeed()) {
                int nextAdShowCount = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                if (nextAdShowCount == 0) {
                    nextAdShowCount = 5;
                }
                int adShowPositionInList = SpHelper.getInstance().getInt(
                        "list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (adShowPositionInList == 0) {
                    adShowPositionInList = 4;
                }
                // First ad at the configured position, then one every nextAdShowCount items
                for (int i = adCursor; i <= videoList.size(); i++) {
                    if (i > 0
                            && (i == adShowPositionInList - 1
                            || (i + 1 > adShowPositionInList
                            && (i + 1 - adShowPositionInList)
                            % nextAdShowCount == 0))) {
                        // If the cache returns none of the three types, including null, for which
                        // instanceof is false, nothing is inserted at that index and the scan
                        // moves on.
                        Object adObject = FeedAdCache.getInstance().getNativeFeedAd();
                        if (adObject instanceof TTFeedAd) {
                            adCursor = i + 1;
                            lastAdVideo = new Video((TTFeedAd) adObject);
                            videoList.add(i, lastAdVideo);
                        }else if (adObject instanceof NativeUnifiedADData) {
                            adCursor = i + 1;
                            lastAdVideo = new Video((NativeUnifiedADData) adObject);
                            videoList.add(i, lastAdVideo);
                        }else if (adObject instanceof KsNativeAd) {
                            adCursor = i + 1;
                            lastAdVideo = new Video((KsNativeAd) adObject);
                            videoList.add(i, lastAdVideo);
                        }
                    }
                }
                // Marks every current entry as scanned, so the next call starts at the following
                // page's first entry. In the example above this is 25, and the next ad falls at
                // index 28.
                adCursor = videoList.size();
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), Integer.valueOf(EnumAdShowType.视频图片列表信息流.getValue())));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy. It is replaced on each page-1 reply, so fetch it again
     * after a refresh.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    /**
     * Requests a page with BaseQueryRingReq. Unlike the other loaders, the reply is a
     * QueryVideoListResp, its items come from getList, and an empty or unsuccessful reply shows
     * the server message instead of reporting an error.
     */
    public void loadVrbtList() {
        Logger.d("applog", TAG + " -> doQueryVrbtList");
        BaseQueryRingReq userActionReq = new BaseQueryRingReq(pageIndex, DEFAULT_PAGE_SIZE);
        final int requestPage = pageIndex;
        // The query runs on the IO scheduler and the callbacks on the main thread, so videoList
        // and the counters are changed on the main thread. The stream is bound to the view's
        // lifecycle through RxLifecycleUtils.
        mModel.queryVrbtList(userActionReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> vrbtSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> vrbtFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoListResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoListResp videoResp) {
                        super.onNext(videoResp);
                        // A reply for page 3 that arrives after dropDown has set pageIndex back to
                        // 1 is dropped here, so it is never appended to the fresh list.
                        if (mRootView == null || requestPage != pageIndex) {
                            return;
                        }
                        if (videoResp.isFlag() && videoResp.getList() != null && !videoResp.getList().isEmpty()) {
                            // Page 1 starts a new list instead of clearing the old one. When the
                            // load began from dropDown, adCursor is already 0, so ads are placed
                            // from index 0.
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            int oldSize = videoList.size();
                            videoList.addAll(videoResp.getList());
                            fillWithAdList();
                            // Counts every entry this page added, ads included. On page 1, with 20
                            // items, the default ad settings and an ad available at each slot,
                            // oldSize is 0 and newSize is 25. showVideos gets the page number
                            // before it is incremented.
                            int newSize = videoList.size() - oldSize;
                            mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                            mRootView.hasMore(videoResp.has_more());
                            // pageIndex advances only when the server reports more data, so a
                            // later call with no dropDown in between requests the same page again.
                            if (videoResp.has_more()) {
                                pageIndex++;
                                Logger.d("applog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + DEFAULT_PAGE_SIZE);
                            }
                        } else {
                            mRootView.showMessage(videoResp.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(e);
                    }
                });
    }

    private static void vrbtSubscribe(Disposable disposable) throws Exception {
    }

    private static void vrbtFinally() throws Exception {
    }

    /**
     * Same flow as loadVrbtList, but with BaseQueryReq and QueryVideoResp.getData. An empty or
     * unsuccessful reply goes to onError with a bare Throwable, so the view treats it as a failure
     * and pageIndex stays put for a retry.
     */
    public void loadFunnyList() {
        BaseQueryReq userActionReq = new BaseQueryReq(pageIndex, DEFAULT_PAGE_SIZE);
        final int requestPage = pageIndex;
        mModel.queryFunnyList(userActionReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> funnySubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> funnyFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp videoResp) {
                        super.onNext(videoResp);
                        if (mRootView == null || requestPage != pageIndex) {
                            return;
                        }
                        if (videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            int oldSize = videoList.size();
                            videoList.addAll(videoResp.getData());
                            fillWithAdList();
                            int newSize = videoList.size() - oldSize;
                            mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                            mRootView.hasMore(videoResp.has_more());
                            if (videoResp.has_more()) {
                                pageIndex++;
                                Logger.d("applog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + DEFAULT_PAGE_SIZE);
                            }
                        } else {
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(e);
                    }
                });
    }

    private static void funnySubscribe(Disposable disposable) throws Exception {
    }

    private static void funnyFinally() throws Exception {
    }

    /**
     * Paged query with QueryAmuseListReq. This is the fallback dropDown chooses for any listType
     * not matched by an earlier branch, and the third constructor argument is the same for every
     * request.
     */
    public void loadAmuseList() {
        QueryAmuseListReq req = new QueryAmuseListReq(pageIndex, DEFAULT_PAGE_SIZE, 3);
        final int requestPage = pageIndex;
        mModel.queryAmuseList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> amuseSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> amuseFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp videoResp) {
                        super.onNext(videoResp);
                        if (mRootView == null || requestPage != pageIndex) {
                            return;
                        }
                        if (videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            int oldSize = videoList.size();
                            videoList.addAll(videoResp.getData());
                            fillWithAdList();
                            int newSize = videoList.size() - oldSize;
                            mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                            mRootView.hasMore(videoResp.has_more());
                            if (videoResp.has_more()) {
                                pageIndex++;
                                Logger.d("applog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + DEFAULT_PAGE_SIZE);
                            }
                        } else {
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(e);
                    }
                });
    }

    private static void amuseSubscribe(Disposable disposable) throws Exception {
    }

    private static void amuseFinally() throws Exception {
    }

    /**
     * Builds RankReq from columnsId alone, with no page or page size. No requestPage is captured,
     * so onNext applies any reply while the view exists. Whether that reply replaces or appends
     * depends on pageIndex when it arrives, which a has_more reply can advance.
     */
    public void loadRankList() {
        RankReq req = new RankReq(columnsId);
        mModel.queryRank(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> rankSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rankFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp videoResp) {
                        super.onNext(videoResp);
                        if (mRootView == null) {
                            return;
                        }
                        if (videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            int oldSize = videoList.size();
                            videoList.addAll(videoResp.getData());
                            fillWithAdList();
                            int newSize = videoList.size() - oldSize;
                            mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                            mRootView.hasMore(videoResp.has_more());
                            if (videoResp.has_more()) {
                                pageIndex++;
                                Logger.d("applog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + DEFAULT_PAGE_SIZE);
                            }
                        } else {
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(e);
                    }
                });
    }

    private static void rankSubscribe(Disposable disposable) throws Exception {
    }

    private static void rankFinally() throws Exception {
    }

    /**
     * Paged query for the list types dropDown sends here, with columnsId as the filter. Reply
     * handling adds two rules based on listType: a head placeholder for one type and no ads for
     * two types.
     */
    public void loadHomeEnterList() {
        QueryHomeEnterListReq request = new QueryHomeEnterListReq(pageIndex, DEFAULT_PAGE_SIZE, columnsId);
        final int requestPage = pageIndex;
        mModel.queryHomeEnterList(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> homeEnterSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> homeEnterFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp videoResp) {
                        super.onNext(videoResp);
                        if (mRootView == null || requestPage != pageIndex) {
                            return;
                        }
                        if (videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                                if(listType == EnumListType.键盘皮肤.getCode()){
                                    // Placeholder entry at the head of the keyboard skin list
                                    Video keyboardGuideVideo = new Video(-1111,"","","","",0L, EnumTabType.壁纸.getCode());
                                    videoList.add(keyboardGuideVideo);
                                }
                            }
                            // For the keyboard type on page 1, oldSize is already 1 because of the
                            // placeholder. With 20 items the view is told of 20 new entries
                            // starting at index 1.
                            int oldSize = videoList.size();
                            videoList.addAll(videoResp.getData());
                            // The two excluded types skip fillWithAdList entirely, so adCursor is
                            // left untouched and no KeyedData event is posted for them.
                            if(listType != EnumListType.朋友圈背景.getCode() && listType != EnumListType.键盘皮肤.getCode()){
                                fillWithAdList();
                            }
                            int newSize = videoList.size() - oldSize;
                            mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                            mRootView.hasMore(videoResp.has_more());
                            if (videoResp.has_more()) {
                                pageIndex++;
                                Logger.d("applog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + DEFAULT_PAGE_SIZE);
                            }
                        } else {
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(e);
                    }
                });
    }

    private static void homeEnterSubscribe(Disposable disposable) throws Exception {
    }

    private static void homeEnterFinally() throws Exception {
    }

    /**
     * Paged query through queryNewList, chosen by dropDown for one listType; reply handling
     * matches loadFunnyList.
     */
    public void loadNewList(){
        BaseQueryReq userActionReq = new BaseQueryReq(pageIndex, DEFAULT_PAGE_SIZE);
        final int requestPage = pageIndex;
        mModel.queryNewList(userActionReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> newListSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> newListFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp videoResp) {
                        super.onNext(videoResp);
                        if (mRootView == null || requestPage != pageIndex) {
                            return;
                        }
                        if (videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            int oldSize = videoList.size();
                            videoList.addAll(videoResp.getData());
                            fillWithAdList();
                            int newSize = videoList.size() - oldSize;
                            mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                            mRootView.hasMore(videoResp.has_more());
                            if (videoResp.has_more()) {
                                pageIndex++;
                                Logger.d("applog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + DEFAULT_PAGE_SIZE);
                            }
                        } else {
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(e);
                    }
                });
    }

    private static void newListSubscribe(Disposable disposable) throws Exception {
    }

    private static void newListFinally() throws Exception {
    }

    /**
     * Paged query through queryRecommendList. Its list type is also the only one restoreCachedList
     * can serve from the cache, and reply handling matches loadFunnyList.
     */
    public void loadRecommendList() {
        BaseQueryReq userActionReq = new BaseQueryReq(pageIndex, DEFAULT_PAGE_SIZE);
        final int requestPage = pageIndex;
        mModel.queryRecommendList(userActionReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> recommendSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> recommendFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp videoResp) {
                        super.onNext(videoResp);
                        if (mRootView == null || requestPage != pageIndex) {
                            return;
                        }
                        if (videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().isEmpty()) {
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            int oldSize = videoList.size();
                            videoList.addAll(videoResp.getData());
                            fillWithAdList();
                            int newSize = videoList.size() - oldSize;
                            mRootView.showVideos(pageIndex, videoList, oldSize, newSize);
                            mRootView.hasMore(videoResp.has_more());
                            if (videoResp.has_more()) {
                                pageIndex++;
                                Logger.d("applog", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + DEFAULT_PAGE_SIZE);
                            }
                        } else {
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(e);
                    }
                });
    }

    private static void recommendSubscribe(Disposable disposable) throws Exception {
    }

    private static void recommendFinally() throws Exception {
    }

    /**
     * Page number the next loader call will request; it is 1 after dropDown until a reply with
     * more data arrives.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * For the 今日主推 list type only, fills the list from the "data_video_list" entry in DataCache
     * instead of requesting page 1. It falls back to dropDown when that entry is missing or empty,
     * and does nothing for other list types.
     */
    public void restoreCachedList() {
        if (listType == EnumListType.今日主推.getCode()) {
            // The cast is unchecked. A value that is not a List throws ClassCastException here,
            // while a list of other elements fails only when an element is read.
            List<Video> videoList = (List<Video>) DataCache.getInstance().get("data_video_list");
            if (videoList == null || videoList.isEmpty()) {
                dropDown();
            } else {
                // Cached entries are appended to the current list, not swapped in. adCursor is not
                // reset here, so ad placement continues from where the last fill stopped.
                this.videoList.addAll(videoList);
                fillWithAdList();
                // The view gets the whole list with oldSize 0 and newSize 0, and hasMore is set
                // true without any server reply.
                mRootView.showVideos(pageIndex, this.videoList, 0, 0);
                mRootView.hasMore(true);
                // Treats the cache as page 1, so with pageIndex at its initial 1 the next load
                // requests page 2.
                pageIndex++;
            }
        }
    }

    /**
     * Runs base cleanup first, then drops the error handler; subscribers built after this point
     * receive null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rxErrorHandler = null;
    }

}
