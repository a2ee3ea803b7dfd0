/*
 * Loads one column's list page by page, keeps the accumulated list and pushes each page to the
 * view. dropDown resets to page 1 and cancels the request in flight. requestVideoList fetches
 * pageIndex with a page size of 20. On success, page 1 restarts the list with a single picker
 * entry; the page is then appended, feed ads are spliced in, the appended range is reported and
 * pageIndex advances if more exists. Column ids and data type go straight into each query, so they
 * must be set before the first request.
 */
package com.android.theme.xiu.app.setskin.list;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import contract.SkinListModelContract;
import contract.SkinListViewContract;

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

public class SkinListPresenter extends BasePresenter<SkinListModelContract, SkinListViewContract> {

    /**
     * Set through SkinListPresenter_MembersInjector and handed to each request's ErrorSubscriber;
     * cleared in onDestroy.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * 上次刷新时间，防止连续点击下拉刷新
     */
    long lastRefreshTime;

    /**
     * Next page to request: it starts at 1, is reset by dropDown and advances only when a response
     * reports more data.
     */
    private int pageIndex = 1;//页面页数
    private int columnsId;
    private int secondColumnsId;
    private int dataType;

    /**
     * Replaced by a new list on every page-1 success, so a reference taken earlier through
     * getVideoList keeps the old contents.
     */
    private List<Video> videos = new ArrayList<>();

    /** 插入广告的位置 */
    private int adInsertIndex;
    /**
     * Most recently inserted ad item; written only by fillWithAdList.
     */
    private Video lastAdVideo;

    /** 当前未完成的列表请求 */
    private Disposable pendingRequest;

    public SkinListPresenter(SkinListModelContract model, SkinListViewContract rootView) {
        super(model, rootView);
    }

    public void dropDown() {
        try {
            long nowTime = System.currentTimeMillis();
            long delay = nowTime - lastRefreshTime;
            // Debounce: lastRefreshTime starts at 0, so the first call passes. A call 200 ms after
            // the last accepted one returns here, while one 350 ms after proceeds.
            if (delay < 300) {
                return;
            }
            lastRefreshTime = nowTime;

            pageIndex = 1;
            // The ad cursor restarts with the list, so page-1 ads are placed from the top again.
            adInsertIndex = 0;

            // Disposing the old request keeps a late response for an older page from being
            // appended to the restarted list.
            if (pendingRequest != null && !pendingRequest.isDisposed()) {
                pendingRequest.dispose();
            }
            requestVideoList();
        } catch (Exception e) {
            Logger.error("devlog", TAG + " -> dropDown", e);
        }
    }

    /**
     * 填充视频列表信息流广告
     */
    public void fillWithAdList() {
        try {
            // Both settings fall back to their defaults (frequency 5, start 4) when missing or
            // stored as 0.
            if (AdConfigManager.getInstance().shouldShowVideoListFeed()) {
                int frequncy = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                if (frequncy == 0) {
                    frequncy = 5;
                }
                int startPosition = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (startPosition == 0) {
                    startPosition = 4;
                }
                // The bound is re-read each pass and grows with each insert. The <= lets an ad go
                // at the very end.
                for (int i = adInsertIndex; i <= videos.size(); i++) {
                    // Index 0 is never used. A slot is either start-1 or an index whose i+1-start
                    // is a positive multiple of frequency. With defaults this gives 3, 8, 13, 18,
                    // 23; for example, i=5 is skipped because 6-4=2.
                    if (i <= 0 || (i != (startPosition - 1) && !((i + 1) > startPosition && (i + 1 - startPosition) % frequncy == 0))) {
                        continue;
                    }

                    // If the cache returns none of the three ad types, that slot stays empty and
                    // the scan moves on.
                    Object wrapper = FeedAdCache.getInstance().getNativeFeedAd();
                    if (wrapper instanceof TTFeedAd) {
                        adInsertIndex = i + 1;
                        lastAdVideo = new Video((TTFeedAd) wrapper);

                        videos.add(i, lastAdVideo);
                    } else if (wrapper instanceof NativeUnifiedADData) {
                        adInsertIndex = i + 1;
                        lastAdVideo = new Video((NativeUnifiedADData) wrapper);

                        videos.add(i, lastAdVideo);
                    } else if (wrapper instanceof KsNativeAd) {
                        adInsertIndex = i + 1;
                        lastAdVideo = new Video((KsNativeAd) wrapper);

                        videos.add(i, lastAdVideo);
                    }
                }

                // The next page's scan starts where this list ends, so indices keep counting over
                // earlier pages and ads.
                adInsertIndex = videos.size();
                // Notifies MainActivity's subscribers with this ad placement's value after any
                // fill attempt.
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public List<Video> getVideoList() {
        // Returns the field itself, so the fragment and DataCache see later appends until page 1
        // replaces the list.
        return videos;
    }

    /**
     * Read by the fragment for data_page_index.
     */
    public int currentPage() {
        return pageIndex;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void requestVideoList() {
        // Page size is 20; pageIndex, the column ids and dataType are read at call time.
        QueryHomeEnterListReq params = new QueryHomeEnterListReq(pageIndex, 20,
                columnsId, dataType, secondColumnsId, 1);

        mModel.queryVideos(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> pendingRequest = disposable)
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(final QueryVideoResp resp) {
                        super.onNext(resp);

                        if (mRootView != null) {
                            // A false flag or a null or empty page goes to onError with a bare
                            // Throwable, which the fragment shows as its empty panel.
                            if (!resp.isFlag() || null == resp.getData() || resp.getData().isEmpty()) {
                                onError(new Throwable());
                            } else {
                                // Page 1 starts a fresh list whose first item is the picker entry:
                                // -2222 when dataType is 2, otherwise -1111. The fragment opens
                                // the matching picker for these ids.
                                if (pageIndex == 1) {
                                    videos = new ArrayList<>();
                                    Video videoSelectPhoto;
                                    if (dataType == 2) {
                                        videoSelectPhoto = new Video(-2222, "", "", "", "", 0L,
                                                EnumTabType.壁纸.getCode());
                                    } else {
                                        videoSelectPhoto = new Video(-1111, "", "", "",  "", 0L,
                                                EnumTabType.壁纸.getCode());
                                    }
                                    videos.add(videoSelectPhoto);
                                }

                                // Example: on page 1 the picker entry makes positionStart 1.
                                // Twenty items then bring the size to 21; with ads available at 3,
                                // 8, 13, 18 and 23 it reaches 26, giving insertCount 25.
                                int positionStart = videos.size();
                                videos.addAll(resp.getData());
                                fillWithAdList();
                                int insertCount = videos.size() - positionStart;
                                mRootView.showVideoList(pageIndex, videos, positionStart, insertCount);
                                mRootView.hasMore(resp.has_more());

                                // Without more data pageIndex stays put, and the view has already
                                // been told there is no more.
                                if (resp.has_more()) {
                                    pageIndex++;
                                    Logger.debug("devlog", TAG + " -> " + "doQueryCategoryVideos -> "
                                            + "columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            // Forwards the failure to the view after the base handler has seen it.
                            mRootView.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void setColumnIds(final int columnsId, final int secondColumnsId) {
        // Used only by the next requestVideoList; a request already in flight keeps its old
        // values.
        this.columnsId = columnsId;
        this.secondColumnsId = secondColumnsId;
    }

    public void setDataType(final int dataType) {
        this.dataType = dataType;
    }


    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }
}
