/*
 * Pages through one column's widget list and mixes feed ads into it. doQueryWidgetList fetches the
 * current page on an IO thread, appends it to mWidgetList on the main thread and tells the view
 * which span was added. dropDown restarts paging from page 1. fillWithAdList inserts cached feed
 * ads into that same list at fixed positions and uses mLastAdIndex so scanned positions are not
 * scanned again. mColumnsId stays 0 until initParams sets it, and it goes into every request.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import ads.AdConfigManager;
import ads.FeedAdCache;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.resp.AppWidgetListResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.event.KeyedData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

public class WidgetMainPresenter extends BasePresenter<WidgetMainContract.Model, WidgetMainContract.View> {

    /**
     * Package-private so the members injector can set it after construction. onDestroy clears it.
     */
    RxErrorHandler mErrorHandler;
    private WidgetListInfo mWidgetListInfo;

    /**
     * Holds loaded rows plus inserted ad rows. The same object goes to the view in onSuccess, and
     * a first-page response replaces it with a new list.
     */
    private List<WidgetListInfo> mWidgetList = new ArrayList<>();
    /**
     * One-based page sent with the next request. It advances only when a response reports more
     * pages.
     */
    private int mCurrPageIndex = 1;
    private int mColumnsId;
    private int mLastAdIndex;
    private boolean mIsFirstTab;

    public WidgetMainPresenter(WidgetMainContract.Model model, WidgetMainContract.View rootView) {
        super(model, rootView);
    }

    public void doQueryWidgetList() {
        Logger.log("robin", TAG + "-> doQueryThemeList");
        // Sends page mCurrPageIndex, 20 as the page size and mColumnsId. The chain is bound to the
        // view's lifecycle, so its callbacks stop once the view is torn down.
        mModel.doQueryWidgetList(new QueryWidgetPageReq(mCurrPageIndex, 20, mColumnsId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<AppWidgetListResp>(mErrorHandler) {
                    @Override
                    public void onNext(AppWidgetListResp resp) {
                        super.onNext(resp);
                        if (null != mRootView) {
                            // A false flag, null data or an empty page all count as failure, so a
                            // later page with no rows also reaches onFailed.
                            if (resp.isFlag() && null != resp.getData() && !resp.getData().isEmpty()) {
                                if (mCurrPageIndex == 1) {
                                    mWidgetList = new ArrayList<>();
                                }
                                // Example: page 1 holds 20 rows and 3 ads were inserted, so page 2
                                // with 20 rows gives startPos 23 and count 20.
                                int startPos = mWidgetList.size();
                                mWidgetList.addAll(resp.getData());
                                int count = mWidgetList.size() - startPos;
                                mRootView.onSuccess(mWidgetList, startPos, count);
                                mRootView.hasMore(resp.has_more());
                                // If no more pages exist, the index stays, and a further call asks
                                // for the same page again.
                                if (resp.has_more()) {
                                    mCurrPageIndex++;
                                    Logger.log("robin", TAG + " -> doQueryThemeList -> currPageIndex: " + mCurrPageIndex
                                            + ", pageSize: " + 20);
                                }
                            } else {
                                mRootView.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error handler sees the error first, and the view then gets the same
                        // onFailed as for an empty response.
                        super.onError(e);
                        if (null != mRootView) {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void dropDown() {
        // Resets both cursors, so the next response replaces the list and ad scanning restarts at
        // 0. Old rows remain until that response arrives.
        mCurrPageIndex = 1;
        mLastAdIndex = 0;
        doQueryWidgetList();
    }

    public void fillWithAdList() {
        try {
            Logger.log("robin", " -> fillWithAdList");
            if (AdConfigManager.getInstance().shouldShowLandscapeFeed()) {
                Logger.log("robin", " -> fillWithAdList mLastAdIndex : " + mLastAdIndex);
                // insert feed ads at list positions 10, 15 and 20
                for (int i = mLastAdIndex; i <= mWidgetList.size(); i++) {
                    // The loop bound is read again on each pass, so every insert extends the loop
                    // by one. Example: with 20 rows and ads at 10, 15 and 20, the list ends with
                    // 23 rows and mLastAdIndex 23.
                    if (i == 10 || i == 15 || i == 20) {
                        Object obj = FeedAdCache.getInstance().getLandscapeFeedAd();
                        // A null ad, or one of another type, leaves that position without an ad.
                        if (null != obj) {
                            if (obj instanceof TTFeedAd) {
                                mLastAdIndex = i + 1;
                                mWidgetListInfo = new WidgetListInfo();
                                mWidgetListInfo.setTtFeedAd((TTFeedAd) obj);
                                Logger.log("robin", " -> fillWithAdList add : " + i);
                                mWidgetList.add(i, mWidgetListInfo);
                            } else if (obj instanceof NativeUnifiedADData) {
                                mLastAdIndex = i + 1;
                                mWidgetListInfo = new WidgetListInfo();
                                mWidgetListInfo.setGdtFeedAD((NativeUnifiedADData) obj);
                                Logger.log("robin", " -> fillWithAdList add : " + i);
                                mWidgetList.add(i, mWidgetListInfo);
                            } else if (obj instanceof KsNativeAd) {
                                mLastAdIndex = i + 1;
                                mWidgetListInfo = new WidgetListInfo();
                                mWidgetListInfo.setKsFeedAd((KsNativeAd) obj);
                                Logger.log("robin", " -> fillWithAdList add : " + i);
                                mWidgetList.add(i, mWidgetListInfo);
                            }
                        }
                    }
                }
                // Set past the end, so the next call scans only rows appended after this call.
                mLastAdIndex = mWidgetList.size();
                // Posted whenever landscape feeds are enabled, even when no ad was inserted.
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(),
                        EnumAdShowType.横屏视频图片信息流.getValue()));
                Logger.log("robin", TAG + " -> post 列表页信息流");
            }
        } catch (Throwable e) {
            // Any failure, including one from the ad cache, is printed and swallowed, so the list
            // may hold only some of the ads.
            e.printStackTrace();
        }
    }

    public void initParams(int columnsId, boolean isFirstTab) {
        // Does not reset the page index. dropDown is what restarts paging.
        this.mColumnsId = columnsId;
        this.mIsFirstTab = isFirstTab;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the presenter stops referencing the handler.
        this.mErrorHandler = null;
    }
}
