/*
 * Requests theme pages from the model and merges them into one list with feed ad rows in it, then
 * reports the result to the view. dropDown resets the page index and the ad cursor and then calls
 * doQueryThemeList. That call asks for page mCurrPageIndex, 20 items, for the current column. A
 * response counts only if it belongs to the latest request. Page 1 replaces the list, and later
 * pages are appended. fillWithAdList then inserts ad rows, and the view gets onSuccess followed by
 * hasMore. The page index advances only when the response reports more data.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import ads.AdConfigManager;
import ads.FeedAdCache;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import app.event.KeyedData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import app.util2.SpHelper;
import util.Logger;

public class ThemeMainPresenter extends BasePresenter<ThemeMainContract.Model, ThemeMainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * This is the one-based page to request next.
     */
    private int mCurrPageIndex = 1;
    /**
     * Marks where the next ad scan begins in mThemeList. dropDown resets it to 0, and each fill
     * sets it to the list size, so rows already scanned are not scanned again.
     */
    private int mLastAdIndex;
    /**
     * Holds themes and ad rows together. The same list object is handed to the view on every
     * success.
     */
    private List<ThemeInfo> mThemeList = new ArrayList<>();
    private int mColumnsId;

    private ThemeInfo mThemeInfo;
    /**
     * Responses are matched against this by identity. For example, if a refresh starts while a
     * load-more is in flight, the load-more response is dropped.
     */
    private QueryWidgetPageReq mLatestReq;

    @Inject
    public ThemeMainPresenter(ThemeMainContract.Model model, ThemeMainContract.View rootView) {
        super(model, rootView);
    }

    public int getCurrentPageIndex(){
        return mCurrPageIndex;
    }

    public void initParams(int columnsId) {
        this.mColumnsId = columnsId;
    }
    public void doQueryThemeList() {
        Logger.debug("dev", TAG + "-> doQueryThemeList");
        final QueryWidgetPageReq req = new QueryWidgetPageReq(mCurrPageIndex, 20,mColumnsId);
        mLatestReq = req;
        mModel.doQueryThemeList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ThemeListResp>(mErrorHandler) {

                    @Override
                    public void onNext(ThemeListResp resp) {
                        super.onNext(resp);
                        if (req != mLatestReq) {
                            return;
                        }
                        if (mRootView != null) {
                            // A failed or empty page leaves the page index unchanged and skips
                            // hasMore. The next load-more therefore asks for the same page again.
                            if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                                mRootView.onFailed();
                                return;
                            }

                            // For page 1 a fresh list is started, so the rows from before the
                            // refresh go away only once new data arrives.
                            if (mCurrPageIndex == 1) {
                                mThemeList = new ArrayList<>();
                            }
                            int curPosition = mThemeList.size();
                            mThemeList.addAll(resp.getData());
                            fillWithAdList();

                            // Ad rows count toward insertCount. For example, 20 themes plus 5 ads
                            // gives 25.
                            int insertCount = mThemeList.size() - curPosition;
                            mRootView.onSuccess(mThemeList, curPosition, insertCount);
                            mRootView.hasMore(resp.has_more());
                            if (resp.has_more()) {
                                ++mCurrPageIndex;

                                Logger.debug("dev", TAG + " -> doQueryThemeList -> currPageIndex: " + mCurrPageIndex + ", pageSize: 20");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (ThemeMainPresenter.this.mRootView != null) {
                            ThemeMainPresenter.this.mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The old list stays in place until the page 1 response replaces it.
     */
    public void dropDown() {
        this.mCurrPageIndex = 1;
        this.mLastAdIndex = 0;
        doQueryThemeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Ads are placed at index startIndex - 1, then every frequency rows after it. With the
     * defaults of 4 and 5 and 20 new themes from index 0, the loop inserts at 3, 8, 13, 18 and 23,
     * and the list grows to 25. The loop bound is re-read on every pass, so it also reaches
     * positions that only exist after earlier insertions. A slot is skipped when the cache does
     * not return a TTFeedAd.
     */
    public void fillWithAdList(){
        try {
            if (AdConfigManager.getInstance().shouldShowVideoListFeed()) {
                int frequency = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                // A stored value of 0 falls back to the default. The same rule applies to
                // startIndex below.
                if (frequency == 0) {
                    frequency = 5;
                }
                int startIndex = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (startIndex == 0) {
                    startIndex = 4;
                }
                for (int i = mLastAdIndex; i <= mThemeList.size(); ++i) {
                    if (i > 0 && (i == startIndex - 1 || i + 1 > startIndex && ((i + 1 - startIndex) % frequency) == 0)) {
                        Object ad = FeedAdCache.getInstance().getNativeFeedAd();
                        if (ad instanceof TTFeedAd) {
                            mLastAdIndex = i + 1;
                            mThemeInfo = new ThemeInfo();
                            mThemeInfo.setTtFeedAd((TTFeedAd)ad);
                            mThemeList.add(i, mThemeInfo);
                        }
                    }
                }
                // The scan for the next page starts at the first row appended after this point.
                mLastAdIndex = mThemeList.size();
                // After each fill, while the feed is enabled, an event keyed with MainActivity's
                // simple name and this ad type's value is posted.
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
