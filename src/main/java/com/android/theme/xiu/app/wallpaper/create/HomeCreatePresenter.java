/*
 * Loads pages of 20 videos through the model, keeps the accumulated list, inserts feed ads into it
 * and reports each appended range to the view. Page 1 starts a new list, and each later page is
 * appended. mPageIndex advances only when the response says more exist. dropDown resets paging for
 * a refresh, and fillWithAdList resumes ad placement from mDisplayedCount so spacing carries
 * across pages. Empty or unsuccessful responses take the error path and end in hideLoading5.
 */
package com.android.theme.xiu.app.wallpaper.create;

import ads.AdConfigManager;
import ads.FeedAdCache;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import app.event.KeyedData;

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

import home.video.VideoListView;
import home.video.VideoQueryModel;

public class HomeCreatePresenter extends BasePresenter<VideoQueryModel, VideoListView> {

    /**
     * Package-visible so HomeCreatePresenter_MembersInjector can set it; every ErrorSubscriber
     * receives it.
     */
    RxErrorHandler mErrorHandler;
    private int mPageIndex = 1;
    private List<Video> mVideoList; //当前视频列表
    /**
     * Index in mVideoList where the next ad scan starts. After a scan it equals the list size, so
     * each page's scan begins at that page's first new item.
     */
    private int mDisplayedCount; //已经显示的数据数量
    private Video mAdVideo;

    public HomeCreatePresenter(VideoQueryModel model, VideoListView rootView) {
        super(model, rootView);
    }

    /**
     * Used by pull-to-refresh: the next onNext sees page 1 and replaces the list.
     */
    public void dropDown() {
        mPageIndex = 1;
        mDisplayedCount = 0;
        queryUserProductions();
    }

    public void fillWithAdList() {
        try {
            boolean shouldShowAd = AdConfigManager.getInstance().shouldShowVideoListFeed();
            if (shouldShowAd) {
                //展示广告
                int list_ad_show_frequence = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                // A stored 0 would make the modulo below divide by zero, so 0 falls back to the
                // default.
                if (list_ad_show_frequence == 0)
                    list_ad_show_frequence = 5;
                int list_ad_start_position = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (list_ad_start_position == 0)
                    list_ad_start_position = 4;
                // Slots are indexes in the merged list: start-1, then every freq items after it.
                // With start 4 and freq 5 the slots are 3, 8, 13, 18 and 23. The bound is re-read
                // as ads are added, and i may equal the size, so an ad can be appended at the end.
                // With an ad ready at each slot, 20 videos become 25 entries.
                for (int i = mDisplayedCount; i <= mVideoList.size(); i++) {
                    if (i > 0) {
                        if (i == list_ad_start_position - 1 || (i + 1 > list_ad_start_position && (i + 1 - list_ad_start_position) % list_ad_show_frequence == 0)) {
                            //展示广告
                            Object ad = FeedAdCache.getInstance().getNativeFeedAd();
                            // A slot with no ready TTFeedAd stays a video, and the schedule does
                            // not shift.
                            if (ad instanceof TTFeedAd) {
                                TTFeedAd gdtNativeUnifiedAdData = (TTFeedAd) ad;
                                mDisplayedCount = i + 1;
                                mAdVideo = new Video(gdtNativeUnifiedAdData);
                                mVideoList.add(i, mAdVideo);
                            }
                        }
                    }
                }
                // The next page's scan starts after everything now in the list; with 25 entries
                // its first slot is 28.
                mDisplayedCount = mVideoList.size();
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    } //fillWithAdList


    public List<Video> getVideoList() {
        return mVideoList;
    }

    public void queryUserProductions() {
        Logger.d("alex", TAG + "-> doQueryUserProductionList");
        // Requests the current mPageIndex with page size 20. The call runs on the io scheduler,
        // results arrive on the main thread, and the subscription is tied to the view's lifecycle.
        mModel.queryVideos(new BaseQueryReq(mPageIndex, 20))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp data) {
                        super.onNext(data);
                        if (mRootView != null) {
                            if (data.isFlag() && data.getData() != null && !data.getData().isEmpty()) {
                                // On page 1 the list is replaced, which dropDown relies on.
                                if (mPageIndex == 1) {
                                    mVideoList = new ArrayList<>();
                                }
                                // startPosition and length cover the new videos plus any ads
                                // inserted among them.
                                int startPosition = mVideoList.size();
                                mVideoList.addAll(data.getData());
                                fillWithAdList();
                                int length = mVideoList.size() - startPosition;

                                mRootView.showVideos(mVideoList, startPosition, length);
                                mRootView.hasMore(data.has_more());
                                // Without more data the index stays the same, so a later retry
                                // requests that page again.
                                if (data.has_more()) {
                                    mPageIndex++;

                                    Logger.d("alex", TAG + " -> doQueryUserProductionList ->  currPageIndex: " + mPageIndex + ", pageSize: 20");
                                }
                            } else {
                                // A failed flag or an empty page goes to onError, which hides the
                                // grid through hideLoading5.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {

                            mRootView.hideLoading5();
                        }
                    }
                });
    }

    private static void onRequestSubscribe(Disposable disposable) throws Exception {
    }


    private static void onRequestFinally() throws Exception {
    }


    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
