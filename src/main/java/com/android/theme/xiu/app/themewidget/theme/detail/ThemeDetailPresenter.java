/*
 * Presenter for a theme detail screen that fetches a theme list, the themes under a subject and a
 * widget list through the injected model, then hands the results to the view on the main thread.
 * Each request runs on the IO scheduler and is disposed with the view's lifecycle. Errors are
 * reported through an ErrorSubscriber built on the injected RxErrorHandler, so that field must be
 * set before any request starts. The presenter also keeps a video list into which native feed ads
 * are spliced at configured positions. It saves chosen wallpaper videos to the local database on a
 * worker thread.
 */
package com.android.theme.xiu.app.themewidget.theme.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListInfoReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ads.AdConfigManager;
import ads.FeedAdCache;

import app.event.KeyedData;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import app.wallpaper3.WallpaperHelper;

public class ThemeDetailPresenter extends BasePresenter<ThemeDetailContract.Model, ThemeDetailContract.View> {
    /**
     * Set by field injection after construction, not through the constructor, and cleared in
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Package-visible and null until the first successful subject query; each success replaces it
     * with a fresh copy of the response data.
     */
    List<ThemeInfo> mThemeList;
    /**
     * Replaced by a new list on each successful widget query, so a list already handed to the view
     * is not changed later.
     */
    private List<WidgetListInfo> mWidgetList = new ArrayList<>();

    @Inject
    public ThemeDetailPresenter(ThemeDetailContract.Model model, ThemeDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求主题列表
     *
     */
    public void doQueryTheme() {
        // Success needs a true flag and a non-empty data list. Anything else is routed to onError,
        // which shows a no-data toast instead of calling a view failure method.
        Logger.print("milo",TAG + "-> doQueryTheme");
        QueryWidgetPageReq req = new QueryWidgetPageReq(1, 1, 1);
        // The chain runs the call on the IO scheduler and delivers on the main thread, and it is
        // disposed with the view's lifecycle. The empty doOnSubscribe and doFinally hooks do
        // nothing.
        mModel.doQueryThemeList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ThemeListResp>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);

                        // The toast is shown for every error, including the synthetic one raised
                        // from onNext, without checking whether the view is still attached.
                        ToastUtils.getInstance().show("暂无数据");
                    }

                    @Override
                    public void onNext(@NonNull ThemeListResp themeListResp) {
                        super.onNext(themeListResp);
                        if (mRootView != null) {
                            if (themeListResp.isFlag()
                                    && themeListResp.getData() != null
                                    && !themeListResp.getData().isEmpty()) {

                                mRootView.onThemeSuccess(themeListResp.getData());
                            }else{
                                // The new Throwable passes through the same onError path, so the
                                // error handler also sees unflagged or empty responses.
                                onError(new Throwable());
                            }
                        }
                    }
                });
    }

    /**
     * 请求专题下的主题列表
     *
     */
    public void doQueryThemeList(int id) {
        // Uses the same model method name as doQueryTheme but with a subject request, and reports
        // through the onThemeBg callbacks instead.
        Logger.print("otto",TAG + "-> doQueryThemeList");
        Logger.print("otto",TAG + "-> mModel是否为空：" + mModel);
        Logger.print("otto",TAG + "-> mModel是否为空：" + "id" + id);
        ThemeRecommandtListReq req = new ThemeRecommandtListReq();
        req.setFromType(2);
        req.setSubjectId(id);
        mModel.doQueryThemeList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ThemeListResp>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Network errors and unusable responses both end in onThemeBgFailed, so
                        // the view has a single failure path.
                        if (mRootView != null) {
                            mRootView.onThemeBgFailed();
                        }
                    }

                    @Override
                    public void onNext(@NonNull ThemeListResp themeListResp) {
                        super.onNext(themeListResp);
                        if (mRootView != null) {
                            if (themeListResp.isFlag()
                                    && themeListResp.getData() != null
                                    && !themeListResp.getData().isEmpty()) {
                                Logger.print("otto", "主题信息列表：" + themeListResp.getData());
                                // A new list is built rather than clearing the old one, so a list
                                // the view received earlier keeps its contents.
                                mThemeList = new ArrayList<>();
                                mThemeList.addAll(themeListResp.getData());
                                mRootView.onThemeBgSuccess(mThemeList);
                            } else {
                                mRootView.onThemeBgFailed();
                            }
                        }
                    }
                });
    }

    /**
     * 请求组件信息列表
     *
     */
    public void doQueryWidgetList(int id) {
        // Success requires a true flag and non-empty data. Every other outcome, including a thrown
        // error, calls onFailed on an attached view.
        Logger.print("milo",TAG + "-> doQueryWidgetList");
        Logger.print("milo",TAG + "-> mModel是否为空：" + mModel);
        mModel.doQueryWidgetList(new WidgetListInfoReq(id))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<WidgetListResp>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onNext(@NonNull WidgetListResp widgetListResp) {
                        super.onNext(widgetListResp);
                        if (mRootView != null) {
                            if (widgetListResp.isFlag()
                                    && widgetListResp.getData() != null
                                    && !widgetListResp.getData().isEmpty()) {
                                Logger.print("otto", "组件信息列表：" + widgetListResp.getData());
                                mWidgetList = new ArrayList<>();
                                mWidgetList.addAll(widgetListResp.getData());
                                mRootView.onSuccess(mWidgetList);
                            } else {
                                mRootView.onFailed();
                            }
                        }
                    }
                });
    }


    /************** 处理信息流 ****************/
    private int mLastAdIndex;
    /**
     * Holds the most recent ad wrapped as a Video and is written only inside fillWithAdList. The
     * int field above it records where the next ad scan starts.
     */
    private Video mVideo;
    /**
     * Shared list of content and ad items. getVideoList hands out this same instance, and
     * fillWithAdList inserts ads into it in place.
     */
    private List<Video> mVideoList = new ArrayList<>();

    /**
     * 根据广告缓存，处理信息流中的广告数据
     * <p>
     * 转化为通用 Video，通过事件通知 更新 list
     */
    public void fillWithAdList() {
        // Any exception, for example from the ad cache or the list insert, is caught and printed.
        // In that case callers see no failure and no update event is posted.
        try {
            Logger.print("milo"," -> fillWithAdList");
            // 信息流类的有是否广告的判断
            if (!AdConfigManager.getInstance().shouldShowVideoListFeed()) {
                return;
            }

            // Ad spacing comes from preferences keyed by the ad type, with a default of 5. A
            // stored 0 also falls back to 5, which keeps the modulo below from dividing by zero.
            int startIndex = SpHelper.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
            if (startIndex == 0) {
                startIndex = 5;
            }
            // The first ad slot is read the same way, with a default of 4; a stored 0 also maps to
            // 4.
            int startPosition = SpHelper.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
            if (startPosition == 0) {
                startPosition = 4;
            }

            Logger.print("milo"," -> fillWithAdList mLastAdIndex : " + mLastAdIndex);
            Object ad;
            // The scan resumes at the saved index, and the bound is re-read on each pass, so
            // inserted ads extend the range. Because i may equal the size, an ad can be appended
            // at the very end.
            for (int i = mLastAdIndex; i <= mVideoList.size(); i++) {
                if (i > 0) {  // 第一条一定不是广告

                    // Ad slots are index startPosition-1 and then every startIndex after it. With
                    // the defaults 4 and 5, i=3 matches the first test, and the second test
                    // matches when i+1-4 is a multiple of 5, giving i=8, 13 and so on. For 10
                    // videos scanned from index 0, ads go in at 3 (size 11) and at 8 (size 12),
                    // the loop stops after i=12, and the saved index becomes 12.
                    if (i == startPosition - 1 || ((i + 1 > startPosition) && ((i + 1 - startPosition) % startIndex == 0))) {
                        // If the cache returns none of the three known ad types, including null,
                        // this slot is skipped and the content item stays at that index.
                        ad = FeedAdCache.getInstance().getNativeFeedAd();
                        if (ad instanceof TTFeedAd) {
                            mLastAdIndex = i + 1;
                            mVideo = new Video((TTFeedAd) ad);
                            Logger.print("milo"," -> fillWithAdList add : " + i);
                            mVideoList.add(i, mVideo);
                        } else if (ad instanceof NativeUnifiedADData) {
                            mLastAdIndex = i + 1;
                            mVideo = new Video((NativeUnifiedADData) ad);
                            Logger.print("milo"," -> fillWithAdList add : " + i);
                            mVideoList.add(i, mVideo);
                        } else if (ad instanceof KsNativeAd) {
                            mLastAdIndex = i + 1;
                            mVideo = new Video((KsNativeAd) ad);
                            Logger.print("milo"," -> fillWithAdList add : " + i);
                            mVideoList.add(i, mVideo);
                        }
                    }
                }
            }
            // The next call starts at the current end, so only items added after this call are
            // scanned for ad slots.
            mLastAdIndex = mVideoList.size();
            Logger.print("milo",TAG + " -> post 列表页信息流");
            // The screen learns of the change only through this event, which is keyed by
            // MainActivity's simple name and the feed ad type's value.
            EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
}


    /**
     * Returns the live list, not a copy; items that callers add to it are what fillWithAdList
     * later scans.
     */
    public List<Video> getVideoList(){
        return mVideoList;
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then releases the injected error handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }


    public void saveWallpaperVideoDb(Video video, String path, int showType) {

        // All work runs through ThreadUtils.execute, so the method returns before any row is
        // written, and the database calls stay off the caller's thread.
        ThreadUtils.execute(() -> {
            String title;
            int id = showType;

            // A non-zero showType becomes the saved copy's id, with the current time. A showType
            // of 0 instead uses id -8888 and twice the current millis, and it also inserts the
            // passed video itself before the copy.
            if (showType != 0) {
                video.setTime(System.currentTimeMillis());
                title = "自动换壁纸";
            } else {
                id = -8888;
                video.setTime(System.currentTimeMillis() * 2);
                WallPaperDatabase.getInstance()
                        .videoDao()
                        .insert(video);
                title = "默认壁纸";
            }

            // Falls back to the overlay URL when no download URL is set. This changes the caller's
            // Video, and in the showType 0 case it happens after the original was already
            // inserted.
            if (TextUtils.isEmpty(video.getDownloadUrl())) {
                video.setDownloadUrl(video.getVideoOverlayUrl());
            }
            // The copy carries the chosen id, the local path, the wallpaper tab code and the
            // title. It is the row inserted for every showType.
            Video newVideo = video.clone(id, path, EnumTabType.壁纸.getCode(), title);
            Logger.print("milo"," -> 保存设置壁纸成功 : " + newVideo.toString());
            WallPaperDatabase.getInstance()
                    .videoDao()
                    .insert(newVideo);


            // After saving, a broadcast with operation 0 and an empty list is sent through
            // WallpaperHelper using the application context.
            WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), 0, new ArrayList<>());
        });

    }
}
