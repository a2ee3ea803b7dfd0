/*
 * Loads paged video lists from the repository for the current tab, appends them to one list shared
 * with the view, and inserts draw-feed ads into it at a fixed spacing. initPageData must run
 * first: it sets the tab type, column, page, page size and ad interval that doQueryVideos,
 * fillWithAdList and every log builder read later. Besides paging, the presenter records play,
 * click and set analytics, writes set videos to local databases on background threads, shows
 * set-result dialogs on the UI thread, and reports which permissions a given set action still
 * lacks. requestStoragePermission stores a permission type and fragment, which the later onDeny
 * and refreshData callbacks use to choose what to show.
 */
package com.android.theme.xiu.app.play.funny;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.core.permission.AccessibilityActivity;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryAvatarPageReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.android.theme.xiu.widget.SetMoreDialog;
import com.android.theme.xiu.widget.SetSuccessDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.android.theme.xiu.widget.WallPaperSetSuccessDialog;
import com.beizi.ad.internal.utilities.SPUtils;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsDrawAd;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import app.event.NetworkErrorEvent;

import app.play.PlayRepository;
import app.play.PlayView;

import app.callback.DialogView;
import app.callback.PermissionCallback;
import app.callback.RefreshHandler;

import app.account.AppConfig2;
import app.account.ErrorSubscriber;
import app.account.Permission;
import app.account.UserConfigCache;

import app.accessibility2.AccessibilityEventDispatcher;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import util.DataCache;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import app.wallpaper3.WallpaperHelper;
import app.wallpaper4.ConfigFetchCallback;

import ads.AdConfigManager;
import ads.FeedAdCache;

import analytics.Analytics;

import analytics.AnalyticsTracker;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

import prefs.PrefsUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class FunnyPlayPresenter extends BasePresenter<PlayRepository, PlayView> implements PermissionCallback, RefreshHandler {
    /**
     * Handler passed to each ErrorSubscriber of the list queries; onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    /**
     * List size just before a page was appended; with addedItemCount it gives the view the range
     * that changed.
     */
    private int oldItemCount;
    /**
     * Items added by the last page, counting any ads fillWithAdList inserted along with the page's
     * videos.
     */
    private int addedItemCount;
    /**
     * Position of the entry in the list the user came from; only copied into analytics builders.
     */
    private int listPosition;
    /**
     * Key sent, with enterType and enterSubType, only in the request for the EnumTabType.首页功能入口
     * tab.
     */
    private String enterKey;
    private int enterType;
    private int enterSubType;
    /**
     * Index from which the next fillWithAdList scan starts; each fill leaves it at the list size,
     * so ads are only placed among items added since the last fill.
     */
    private int adCursor;
    /**
     * Type given to requestStoragePermission; onDeny and refreshData branch on it (0, 3 and 4 have
     * handling, others do nothing).
     */
    private int permissionType;
    private BaseFragment fragment;
    /**
     * Page requested next, starting at 1; it only advances after a successful page that reports
     * more data.
     */
    private int currentPage = 1;
    /**
     * Page size used only by the EnumTabType.视频彩铃 request and the default request; other tabs ask
     * for 20.
     */
    private int pageSize = 5;
    private int columnsId;
    /**
     * Selects which repository query doQueryVideos calls and which fields the analytics builders
     * get.
     */
    private int tabType;
    private int sourceIndex;
    /**
     * Reset to 0 by dropDown; ads are only inserted after this index, and doQueryVideos compares
     * the requested position with it.
     */
    private int currentPosition;
    /**
     * The same list instance is passed to the view in onSuccess, so later inserts here change what
     * the view holds; dropDown and initPageData replace it with a new list.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * Number of content items between two ads; the default of 5 is replaced by the configured
     * frequency in initPageData.
     */
    private int adInterval = 5;

    public FunnyPlayPresenter(PlayRepository model, PlayView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down before the handler reference is cleared.
        super.onDestroy();
        this.errorHandler = null;
    }

    private static void onQueryStart(Disposable disposable) throws Exception {
    }

    private static void onQueryFinish() throws Exception {
    }

    private static void onVrbtQueryStart(Disposable disposable) throws Exception {

    }

    private static void onVrbtQueryFinish() throws Exception {

    }

    /**
     * Inserts the next cached draw ad, wrapped in a Video, at index; only the two ad types from
     * the two SDKs are recognised, anything else inserts nothing.
     */
    private void addDrawAd(int index) {
        try {
            Logger.debug("play_log", TAG + " -> addDrawAd ：" + index);
            // peekPendingAd reads the ad without taking it; removePendingAd below removes it
            // whether or not it was inserted.
            Object ad = FeedAdCache.getInstance().peekPendingAd();
            if (ad instanceof TTDrawFeedAd) {
                adCursor = index + 1;
                Logger.debug("play_log", TAG + " -> addTTDrawFeedAd ：" + index);
                videoList.add(index, new Video((TTDrawFeedAd) ad));
            } else if (ad instanceof KsDrawAd) {
                adCursor = index + 1;
                Logger.debug("play_log", TAG + " -> addKsDrawAd ：" + index);
                videoList.add(index, new Video((KsDrawAd) ad));
            }
            // Return value is the count left in the ad cache after removal, as logged below.
            final int size = FeedAdCache.getInstance().removePendingAd();
            // With three or fewer ads left, an event naming MainActivity and the immersive-video
            // ad type is posted on the EventBus for its subscriber to handle.
            if (size <= 3) {
                EventBus.getDefault().post(new NetworkErrorEvent(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
            }
            Logger.debug("AdDraw", TAG + " -> total size: " + size);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh: resets paging to page 1, ad position to 0 and the list to a new empty one,
     * refreshes remote config, then queries the first page.
     */
    public void dropDown() {
        this.currentPosition = 0;
        this.currentPage = 1;
        this.adCursor = 0;
        this.videoList = new ArrayList<>();
        new ConfigFetchCallback().fetchConfig(GlobalApp.getContext());
        // Position 0 with isUp true passes the early-return check because currentPosition is now
        // 0.
        doQueryVideos(0, true);
    }

    /**
     * Walks indices from adCursor up to and including the list size, inserting an ad at each index
     * that fits the spacing rule; called after each page is appended and after cached data is
     * loaded.
     */
    public void fillWithAdList() {
        try {
            Logger.debug("play_log", TAG + " -> fillWithAdList ");
            // On an empty list nothing is inserted and adCursor is left as it was.
            if (!videoList.isEmpty()) {
                // The remote ad switch is checked on each fill; when it is off, adCursor still
                // advances, so those indices are never revisited for ads.
                if (AdConfigManager.getInstance().shouldShowDetailImmersiveVideo()) {
                    // one draw ad per (adInterval + 1) items, only after the current position
                    for (int pos = adCursor; pos <= videoList.size(); pos++) {
                        // Indices are absolute, so spacing carries across pages: with adInterval
                        // 5, index 2 qualifies ((2-2)%6 == 0), then 8, 14 and so on, leaving five
                        // items between ads. Indices 0 and 1 never match because Java's remainder
                        // of -2 or -1 is negative. Each insert grows the list, so the loop bound
                        // moves with it; with 10 items and currentPosition 0, ads go at 2 and 8
                        // and the loop stops at 14 > 12.
                        if (pos >= currentPosition + 1 && (pos - 2) % (adInterval + 1) == 0) {
                            addDrawAd(pos);
                        }
                    }
                }
                // Later fills start from the end of the current list, so earlier indices are not
                // rescanned.
                adCursor = videoList.size();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the current page for the current tab and, on success, appends it (plus ads) to
     * videoList and notifies the view; position is the item the caller is at and isUp marks a
     * forward load.
     */
    public void doQueryVideos(int position, boolean isUp) {
        Logger.debug("play_log", TAG + " -> doQueryVideos -> position: " + position + ", currentPosition: " + currentPosition + ", videoSize: " + videoList.size() + ", columnsId: " + columnsId);
        // Skips the load when the caller is behind currentPosition while currentPosition is still
        // inside the list and the load is forward.
        if (position < currentPosition && videoList != null && currentPosition < videoList.size() && isUp) {
            return;
        }

        // Only one of the two observables is set below: the EnumTabType.视频彩铃 tab returns a
        // different response type and gets its own subscriber.
        Observable<QueryVideoResp> respObservable = null;

        Observable<QueryVideoListResp> observable2 = null;

        // Tab type picks the request: each branch builds its own request object with currentPage,
        // and all tabs not matched fall to the default request.
        if (tabType == EnumTabType.视频彩铃.getCode()) {
            BaseQueryRingReq req = new BaseQueryRingReq(currentPage, pageSize);
            observable2 = mModel.queryVrbtList(req);
        } else if (tabType == EnumTabType.头像.getCode()) {
            // The trailing 2 in this request, and in the wallpaper request below, is a fixed
            // argument whose meaning lies in the request class.
            final QueryAvatarPageReq req = new QueryAvatarPageReq(currentPage, 20, columnsId, 2);
            respObservable = mModel.queryAvatarPage(req);
        } else if (tabType == EnumTabType.节日专栏.getCode()) {
            final QueryFestivalPageReq req = new QueryFestivalPageReq(currentPage, 20, columnsId);
            respObservable = mModel.queryFestivalPage(req);


        } else if (tabType == EnumTabType.时间壁纸.getCode()) {
            BaseQueryReq req = new BaseQueryReq(currentPage, 20);
            respObservable = mModel.queryRecommendVideos(req);
        } else if (tabType == EnumTabType.微信昵称.getCode()) {
            BaseQueryReq req = new BaseQueryReq(currentPage, 20);
            respObservable = mModel.queryFunnyVideos(req);
        } else if (tabType == EnumTabType.首页功能入口.getCode()) {
            Logger.debug("play_log", TAG + " -> mCurrPageIndex : " + currentPage);
            final QueryHomeEnterListReq req = new QueryHomeEnterListReq(currentPage, 20, columnsId, enterSubType, enterType, 2, enterKey);
            respObservable = mModel.queryHomeEnterList(req);
        } else if (tabType == EnumTabType.动态壁纸.getCode() || tabType == EnumTabType.静态壁纸.getCode()) {
            final QueryWallpaperPageReq req = new QueryWallpaperPageReq(currentPage, 20, columnsId, 0, 2);
            respObservable = mModel.queryWallpaperPage(req);
        } else {
            // Default for any other tab type, using the configurable pageSize instead of 20.
            final QueryAmuseListReq req = new QueryAmuseListReq(currentPage, pageSize, columnsId);
            respObservable = mModel.queryAmuseList(req);
        }


        if (respObservable != null) {
            // Work runs on the io scheduler, results come back on the main thread, and the
            // subscription is bound to the view's lifecycle so it ends with the view.
            respObservable
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onQueryStart(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onQueryFinish())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            // The view can be gone by the time the response arrives; then the
                            // response is dropped.
                            if (mRootView == null) {
                                return;
                            }
                            // A page counts only if the response is non-null, flagged true and
                            // carries at least one item; anything else shows a message instead of
                            // appending.
                            final boolean flag = resp != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty();
                            if (flag) {
                                // Size is taken before appending so the view gets the exact start
                                // index of the new items.
                                oldItemCount = videoList.size();
                                Logger.debug("play_log", " -> oldItemCount : " + oldItemCount);
                                videoList.addAll(resp.getData());
                                // Ads are inserted after appending so the spacing scan can reach
                                // into the new page.
                                fillWithAdList();
                                // Example: 10 items before, 5 arrive, one ad fits, so the list has
                                // 16 and addedItemCount is 6.
                                addedItemCount = videoList.size() - oldItemCount;
                                Logger.debug("play_log", " -> size : " + videoList.size());
                                Logger.debug("play_log", " -> addedItemCount : " + addedItemCount);
                                mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                mRootView.hasMore(resp.has_more());
                                // Only the first page asks the view for a full refresh; later
                                // pages rely on the onSuccess range.
                                if (currentPage == 1) {
                                    mRootView.refresh();
                                }
                                // Without more data the page number stays, so a later call asks
                                // for the same page again.
                                if (resp.has_more()) {
                                    currentPage++;
                                }
                            } else {
                                // The server message is shown when present, else the fixed
                                // empty-data text.
                                final String text = TextUtils.isEmpty(resp.getMsg()) ? "数据为空" : resp.getMsg();
                                mRootView.showMessage(text);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The base subscriber handles the error first, then the view is told
                            // if it still exists.
                            super.onError(throwable);
                            if (mRootView != null) {
                                mRootView.onError(throwable);
                            }
                        }
                    });
        } else if (observable2 != null) {
            // Same flow as the subscriber above, but the items come from getList() of the list
            // response.
            observable2
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onVrbtQueryStart(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onVrbtQueryFinish())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryVideoListResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoListResp resp) {
                            super.onNext(resp);
                            if (mRootView == null) {
                                return;
                            }
                            // The same acceptance rule as the other response type, applied to its
                            // list field.
                            final boolean flag = resp != null && resp.isFlag() && resp.getList() != null && !resp.getList().isEmpty();
                            if (flag) {
                                oldItemCount = videoList.size();
                                Logger.debug("play_log", " -> oldItemCount : " + oldItemCount);
                                videoList.addAll(resp.getList());
                                fillWithAdList();
                                addedItemCount = videoList.size() - oldItemCount;
                                Logger.debug("play_log", " -> size : " + videoList.size());
                                Logger.debug("play_log", " -> addedItemCount : " + addedItemCount);
                                mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                mRootView.hasMore(resp.has_more());
                                if (currentPage == 1) {
                                    mRootView.refresh();
                                }
                                if (resp.has_more()) {
                                    currentPage++;
                                }
                            } else {
                                final String text = TextUtils.isEmpty(resp.getMsg()) ? "数据为空" : resp.getMsg();
                                mRootView.showMessage(text);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if (mRootView != null) {
                                mRootView.onError(throwable);
                            }
                        }
                    });
        }
    }

    /**
     * Sends a click event for the video with where it was clicked; null videos send nothing.
     */
    public void saveWallpaperClickLog(Video video, String clickLocation) {
        if (video != null) {
            // resource_type is 2 when the video's type equals the EnumCollectQueryType.图片 value,
            // otherwise 1; the two log methods below use the same rule.
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("wp_click")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type",
                            video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("click_location", clickLocation));

        }
    }

    public void saveFullPlayLog(Video video) {
        // Logs full plays only once the video has been played through at least once, and sends
        // that count.
        if (video != null && video.getCompletePlayCount() > 0) {
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("wp_fp")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type",
                            video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("fp_count", video.getCompletePlayCount())
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory()));
        }
    }

    /**
     * Plain play event with the same resource fields as the click event, without a location.
     */
    public void savePlayLog(Video video) {
        if (video != null) {
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("wp_play")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type",
                            video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory()));
        }
    }


    /**
     * Maps the set tab to the set_type string sent with the result; state decides success or
     * failure.
     */
    public void saveSetResultLog(Video video, LogEnums.SET_TAB tab, int state, String fillText) {
        if (video != null) {
            String setType;
            if (tab == LogEnums.SET_TAB.SET_VIDEO) {
                setType = "set_video";
            } else if (tab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                setType = "set_desktop";
            } else if (tab == LogEnums.SET_TAB.SET_RING) {
                setType = "set_ring";
            } else if (tab == LogEnums.SET_TAB.SET_LOCK_SCREEN) {
                setType = "set_lock_screen";
            } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT) {
                setType = "set_we_chat";
            } else if (tab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                setType = "set_power_video";
            } else if (tab == LogEnums.SET_TAB.SET_CHARGE_EFFECT) {
                setType = "set_power_effect";
            } else if (tab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                setType = "set_auto_wp";
            } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                setType = "set_we_chat_skin";
            } else if (tab == LogEnums.SET_TAB.SET_QQ_SKIN) {
                setType = "set_qq_skin";
            } else if (tab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                setType = "download_local";
            } else if (tab == LogEnums.SET_TAB.SET_VRBT) {
                setType = "set_vrbt";
            } else if (tab == LogEnums.SET_TAB.SET_NICK_NAME) {
                setType = "set_nick_name";
            } else if (tab == LogEnums.SET_TAB.SET_TEXT_LOCK_SCREEN) {
                setType = "set_text_lock_screen";
            } else if (tab == LogEnums.SET_TAB.SET_WECHAT_GROUP) {
                setType = "set_moment";
            } else if (tab == LogEnums.SET_TAB.SET_OFF_SCREEN) {
                setType = "set_off_screen";
            } else {
                // Any tab not listed, including a null tab, is reported as set_video.
                setType = "set_video";
            }
            // set_status is 1 only when state equals the success code, else 2; failure_reason is
            // empty on success and fillText otherwise.
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type",
                            video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", setType)
                    .buildProperties("set_status", state == LogEnums.SET_STATE.SETTING_SUCCESS.getCode() ? 1 : 2)
                    .buildProperties("failure_reason", state == LogEnums.SET_STATE.SETTING_SUCCESS.getCode() ? "" : fillText));
        }
    }

    /**
     * Schedules a copy of the video to be stored in the photo-video database; the true result
     * means the save was scheduled, not that it finished.
     */
    public boolean saveCustomVideo(Video video, String clickKey, int id) {
        boolean res = false;
        try {
            if (video != null) {
                // An empty download URL is filled from the overlay URL on the passed video itself,
                // before cloning, so the clone carries a URL.
                if (TextUtils.isEmpty(video.getDownloadUrl())) {
                    video.setDownloadUrl(video.getVideoOverlayUrl());
                }
                // The clone is stamped with the click key, id and current time so the stored row
                // is separate from the list item.
                final Video cloneV = video.clone(clickKey, id, System.currentTimeMillis());
                // The insert runs off the calling thread; errors thrown there do not reach the
                // catch below.
                ThreadUtils.runInBackground(() -> savePhotoVideo(cloneV));
                res = true;
            }
        } catch (Throwable e) {
            // failures only mean the video was not saved
        }
        return res;
    }

    /**
     * Direct database insert; callers run it in the background.
     */
    private static void savePhotoVideo(Video video) {
        PhotoVideoDatabase.getInstance().getVideoDao().insert(video);
    }

    /**
     * Shows the generic unknown-error toast; failures while showing it are only logged.
     */
    public void showError() {
        try {
            ToastUtils.getInstance().showToast(GlobalApp.getContext().getString(R.string.text_unknown_error));
        } catch (Throwable t) {
            Logger.error("play_log", TAG + " -> showError", t);
        }
    }

    /**
     * Remembers the type and fragment for onDeny and refreshData, then shows the storage
     * permission dialog with this presenter in both callback roles.
     */
    public void requestStoragePermission(BaseFragment fragment, int type, int action) {
        this.permissionType = type;
        this.fragment = fragment;
        new MainfestPermissionStorageDialog(action, this.fragment, this, this).show();
    }

    /**
     * Copies the current system wallpaper bitmap onto the lock screen, after deleting a saved
     * lock-screen file in the video directory; runs on a background thread via
     * backupWallpaperAsync.
     */
    private static void backupCurrentWallpaper() {
        final String imageLockScreenPath = StoragePaths.getVideoDir(GlobalApp.getContext())
                + File.separator + "current_image_lock_screen_path";
        // The saved file is removed first, whatever the outcome of the copy below.
        if (FileUtils2.exists(imageLockScreenPath)) {
            FileUtils2.delete(imageLockScreenPath);
        }

        try {
            final Drawable drawable = WallpaperManager.getInstance(GlobalApp.getContext()).getDrawable();
            // The cast throws when the wallpaper drawable is not a BitmapDrawable; that lands in
            // the catch, which clears the lock wallpaper instead.
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Setting a separate lock wallpaper is only attempted on devices the helper reports as
            // supporting it.
            if (DeviceUtils2.supportsLockWallpaper()) {
                WallpaperManager.getInstance(GlobalApp.getContext()).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the lock-screen wallpaper is cleared through the wallpaper service.
            VideoWallPaperService.clearWallpaper2(GlobalApp.getContext(), WallpaperManager.FLAG_LOCK);
        }
    }

    /**
     * Posts a short success toast onto the activity's UI thread; a null activity shows nothing.
     */
    public void showSetSuccess(final Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(() -> showSetSuccessToast(activity));
        }
    }

    /**
     * Appends path segments for the set tab to the builder; type is the click code passed in by
     * saveSetLog, and only the SET_VIDEO branch reads it.
     */
    public void fillSetTabLog(AnalyticsTracker.Builder builder, LogEnums.SET_TAB setTab, int type) {
        if (setTab != null) {
            if (setTab == LogEnums.SET_TAB.SET_VIDEO) {
                // For SET_VIDEO the prefix goes first, so the path reads preview then set_video,
                // or contacts then set_video; type 2 also sets the SET_VIDEO_TA operate.
                if (type == 1) {
                    builder.appendPath("preview");
                } else if (type == 2) {
                    builder.appendPath("contacts")
                            .setOperate(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal());
                }
                builder.appendPath("set_video");
            } else if (setTab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                builder.appendPath("set_desktop");
            } else if (setTab == LogEnums.SET_TAB.SET_RING) {
                builder.appendPath("set_ring");
            } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT) {
                builder.appendPath("set_we_chat");
            } else if (setTab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                builder.appendPath("set_power_video");
            } else if (setTab == LogEnums.SET_TAB.SET_CHARGE_EFFECT) {
                builder.appendPath("set_power_effect");
            } else if (setTab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                builder.appendPath("set_auto_wp");
            } else if (setTab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                builder.appendPath("set_we_chat_skin");
            } else if (setTab == LogEnums.SET_TAB.SET_QQ_SKIN) {
                builder.appendPath("set_qq_skin");
            } else if (setTab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                builder.appendPath("download_local");
            } else {
                // Every tab not listed above, SET_LOCK_SCREEN included, is logged as
                // set_lock_screen.
                builder.appendPath("set_lock_screen");
            }
        }
    }

    /**
     * Callback from the first skin-set dialog: sends an analytics event and opens the guide video;
     * type is not used.
     */
    private void onWeChatQqSkinTipClick(String type) {
        Analytics.onEvent("action_click_set_wallpaper_after_weixin_qq_skin_set",
                "设置微信QQ皮肤后点击设置壁纸按钮");
        openSkinLockVideo();
    }

    /**
     * Chooses the guide video URL by device make, falling back to a common one, and plays it in
     * the player activity from the application context.
     */
    private void openSkinLockVideo() {
        String url = "http://media.example/mp4/skin_lock/ztxx/common.mp4";
        if (DeviceUtils2.isXiaomi()) {
            url = "http://media.example/mp4/skin_lock/ztxx/xiaomi.mp4";
        } else if (DeviceUtils2.isOppo()) {
            url = "http://media.example/mp4/skin_lock/ztxx/oppo.mp4";
        }
        PlayerVideoActivity.launch(GlobalApp.getContext(), url);
    }

    /**
     * Shows the dialog for a finished set; type is a click code that chooses the title and, for
     * the two skin types, a different dialog.
     */
    private void showSetSuccessDialog(Activity activity, DialogView view, int type) {
        try {
            // The first branch runs when any of the four checks fails: order info not shown,
            // open_first_tip already false, no is_vip flag or not a mobile-operator device. Only
            // when all four hold does the else branch run, and it clears open_first_tip, so it is
            // taken once.
            if (!AppConfig2.getInstance().isOrderInfoShown() || !SpHelper.getInstance().getBoolean("open_first_tip", true) || !SpHelper.getInstance().getFlag("is_vip") || !DeviceInfo.getInstance().isMobileOperator()) {
                // Title shown when the type matches none of the cases below.
                String title = "来电秀";


                if (type == EnumVideoBtnClickType.设壁纸.getCode()) {
                    title = "壁纸";
                } else if (type == EnumVideoBtnClickType.设铃声.getCode()) {
                    title = "铃声";
                } else if (type == EnumVideoBtnClickType.设锁屏.getCode()) {
                    title = "锁屏";
                } else if (type == EnumVideoBtnClickType.设微信来电.getCode()) {
                    title = "微信来电秀";
                } else if (type == EnumVideoBtnClickType.设充电视频.getCode()) {
                    title = "充电视频";
                } else if (type == EnumVideoBtnClickType.充电特效.getCode()) {
                    title = "充电特效";
                } else if (type == EnumVideoBtnClickType.设微信皮肤.getCode()) {
                    title = "微信皮肤";
                    // Setting one of the two skin types also turns on its enable flag in
                    // preferences.
                    PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
                } else if (type == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
                    title = "QQ皮肤";
                    PrefsUtil.putBoolean("sp_enable_qq_skin", true);
                } else if (type == EnumVideoBtnClickType.设视频彩铃.getCode()) {
                    title = "视频彩铃";
                }

                // The title is put into the formatted success message from resources.
                final String text = String.format(activity.getString(R.string.dialog_message_set_success), title);

                // For users flagged is_vip, a separate first-tip flag is cleared here as well.
                if (SpHelper.getInstance().getFlag("is_vip")) {
                    SpHelper.getInstance().putBoolean("open_vip_first_tip", false);
                }

                Logger.debug("play_log", TAG + " -> showSuccess");

                // Skin types get their own dialogs; the message text built above is not shown for
                // them.
                if (type == EnumVideoBtnClickType.设微信皮肤.getCode() || type == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
                    Boolean first = (Boolean) SPUtils.get(activity, "wallpaper_is_first_set_wechat_qq", Boolean.TRUE);
                    // The flag defaults to true, so the first skin set ever shows the wallpaper
                    // tip dialog, whose click leads to onWeChatQqSkinTipClick; later sets show a
                    // plain success dialog with no DialogView.
                    if (first) {
                        SPUtils.put(activity, "wallpaper_is_first_set_wechat_qq", Boolean.FALSE);
                        new WallPaperSetSuccessDialog(activity, type1 -> onWeChatQqSkinTipClick(type1)).show();
                    } else {
                        new SuccessDialog(activity, "设置成功", null).show();
                    }
                } else {
                    new SuccessDialog(activity, text, view).show();
                }

            } else {
                // Cleared so the next success takes the first branch.
                SpHelper.getInstance().putBoolean("open_first_tip", false);
                new SetSuccessDialog(activity, view).show();
            }
        } catch (Throwable t) {
            // Any failure, such as a window that can no longer show dialogs, is printed and no
            // dialog appears.
            t.printStackTrace();
        }
    }

    /**
     * Shown through the activity rather than the application context.
     */
    private static void showSetSuccessToast(Activity activity) {
        ToastUtils.getInstance().showInActivity(activity, "设置成功");
    }

    /**
     * Switches to the UI thread for the dialog; nothing happens for a null or finishing activity.
     */
    public void showSetResult(final Activity activity, int type, DialogView view) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> showSetSuccessDialog(activity, view, type));
        }
    }

    /**
     * Runs the wallpaper backup on a background thread, since it reads and writes bitmaps.
     */
    public void backupWallpaperAsync() {
        ThreadUtils.runInBackground(() -> backupCurrentWallpaper());
    }

    /**
     * The invalid-video click type opens SetMoreDialog with a tip; every other type goes to the
     * set-success result. The video argument is not read.
     */
    public void handleSetClick(final Activity activity, final Video video, int type, int errorType, DialogView view) {
        if (activity != null && !activity.isFinishing()) {
            if (type == EnumVideoBtnClickType.视频失效.getCode()) {
                String content = GlobalApp.getContext().getString(R.string.text_video_invalid_tip);
                // errorType 0 swaps the invalid tip for the does-not-exist tip;
                // handleSetClickDefault always passes 0.
                if (errorType == 0) {
                    content = GlobalApp.getContext().getString(R.string.text_video_no_exist_tip);
                }
                new SetMoreDialog(activity, type, type, content, view).show();
            } else {
                showSetResult(activity, type, view);
            }
        }
    }

    public void handleSetClickDefault(final Activity activity, final Video video, int type, DialogView view) {
        handleSetClick(activity, video, type, 0, view);
    }

    /**
     * Stores a copy of the video in the set-history database; the charge-effect click code is
     * never recorded.
     */
    private static void saveSetHistory(int id, final Video video) {
        try {
            if (id == EnumVideoBtnClickType.充电特效.getCode()) {
                return;
            }
            // The empty download URL is filled on the passed video, as in saveCustomVideo.
            if (TextUtils.isEmpty(video.getDownloadUrl())) {
                video.setDownloadUrl(video.getVideoOverlayUrl());
            }
            // The clone is tagged with the EnumTabType.我的设置历史 code and the current time.
            final Video cloneV = video.clone(EnumTabType.我的设置历史.getCode(), System.currentTimeMillis());
            Logger.debug("play_log", " -> 保存我设置的历史成功 : " + cloneV.toString());
            SetHistoryDatabase.getInstance().videoDao().insert(cloneV);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a click code to the log tab; codes with no match, the set-video code among them, give
     * SET_VIDEO.
     */
    public LogEnums.SET_TAB toSetTab(int id) {
        LogEnums.SET_TAB setTab = LogEnums.SET_TAB.SET_VIDEO;
        if (id == EnumVideoBtnClickType.设壁纸.getCode()) {
            setTab = LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (id == EnumVideoBtnClickType.设铃声.getCode()) {
            setTab = LogEnums.SET_TAB.SET_RING;
        } else if (id == EnumVideoBtnClickType.设锁屏.getCode()) {
            setTab = LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (id == EnumVideoBtnClickType.设微信来电.getCode()) {
            setTab = LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (id == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            setTab = LogEnums.SET_TAB.SET_WE_CHAT_SKIN;
        } else if (id == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
            setTab = LogEnums.SET_TAB.SET_QQ_SKIN;
        } else if (id == EnumVideoBtnClickType.设充电视频.getCode()) {
            setTab = LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        } else if (id == EnumVideoBtnClickType.充电特效.getCode()) {
            setTab = LogEnums.SET_TAB.SET_CHARGE_EFFECT;
        } else if (id == EnumVideoBtnClickType.自动换.getCode()) {
            setTab = LogEnums.SET_TAB.SET_WALLPAPER_AUTO;
        } else if (id == EnumVideoBtnClickType.保存相册.getCode()) {
            setTab = LogEnums.SET_TAB.DOWNLOAD_LOCAL;
        }
        return setTab;
    }

    /**
     * Starts the overlay permission request with request code 5, then opens the accessibility
     * guide activity with the given text resource id.
     */
    public void openAccessibilityGuide(BaseFragment fragment, int resId) {
        if (fragment != null) {
            try {
                PermissionGuideHelper.requestOverlayPermissionFragment(fragment, 5);
            } catch (Throwable t) {
                // If the permission helper throws, the general system settings screen is opened
                // for a result with the same code 5.
                fragment.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 5);
            }
            // Runs after either branch above, so the guide activity is started right after the
            // permission or settings screen.
            final Intent intent = new Intent(fragment.getActivity(), AccessibilityActivity.class);
            intent.putExtra("guide_desc_text_id", resId);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {
        // Types 0, 3 and 4 map to their own action codes; any other type shows nothing.
        if (permissionType == 0) {
            new MainfestPermissionStorageDialog(263, fragment, this, this).show();
        } else if (permissionType == 3) {
            new MainfestPermissionStorageDialog(265, fragment, this, this).show();
        } else if (permissionType == 4) {
            new MainfestPermissionStorageDialog(275, fragment, this, this).show();
        }
    }

    @Override
    public void onDismiss() {
        // Forwards the dialog's dismissal to the view if it still exists.
        if (mRootView != null) {
            mRootView.onDismiss();
        }
    }

    @Override
    public void refreshData() {
        // Type 3 hides one loading view and type 4 shows another; other types do nothing.
        if (permissionType == 3) {
            if (mRootView != null) {
                mRootView.hideLoading4();
            }
        } else if (permissionType == 4) {
            if (mRootView != null) {
                mRootView.showLoading3();
            }
        }
    }

    /**
     * Builds and saves, with a delay, the detailed set event for a video; the shared event path is
     * cleared at the end whatever happens.
     */
    public void saveSetLog(Video video, String clickKey, String clickEvent, int userSet, LogEnums.SET_TAB setTab, int id) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        try {
            // Defaults to true when the key has never been written; this method reads it but does
            // not change it.
            final boolean first = SpHelper.getInstance().getBoolean("key_first_set", true);
            // The tab is sent by ordinal, so reordering LogEnums.SET_TAB changes the logged
            // values.
            final int tab = setTab.ordinal();
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(tracker).setVideo(video).setTabType(tabType);
            builder.begin()
                    .setClickKey(clickKey)
                    .setClickEvent(clickEvent)
                    .setFirstSet(first)
                    .setUserSet(userSet)
                    .setSetTab(tab)
                    .setPosition(video.getPosition() + 1);

            // Adds the path segments for the set tab, passing the click id as the type that
            // fillSetTabLog checks.
            fillSetTabLog(builder, setTab, id);

            // Search results log a search flag and columns id 0 with no source; all other tabs log
            // the stored column, class and source.
            if (tabType == EnumTabType.搜索.getCode()) {
                builder.setSearch(true) //搜索
                        .setListPosition(listPosition)
                        .setColumnsId(0);
            } else {
                // Publish details additionally carry the publish flag, type 1 and the video's
                // production type.
                if (tabType == EnumTabType.发布详情.getCode()) {
                    builder.setPublish(true)
                            .setPublishType(1)
                            .setProductionType(video.getProductionType());
                }
                builder.setSearchWord("")
                        .setListPosition(listPosition)
                        .setColumnsId(this.columnsId)
                        .setClassId(this.columnsId)
                        .setSource(sourceIndex);
            }
            // Saved under the event key with a delay of 500 through the tracker.
            builder.setRecommend(video.isRecommend())
                    .saveWithDelay("save_user_set_log", 500);

        } catch (Throwable t) {
            Logger.error("play_log", TAG + " -> doSaveSetLog", t);
        } finally {
            // Runs even after a failure, so path segments appended here never leak into the next
            // event.
            tracker.clearEventPath();
        }
    }

    /**
     * Builds a comma-separated list of missing permission labels for a click type; an empty string
     * means nothing is missing.
     */
    public String getMissingPermissions(int type) {

        boolean grantedNotification = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean grantedAutoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        boolean grantedWriteSettings = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();
        boolean grantedLockScreenShow = AccessibilityEventDispatcher.getInstance().hasLockScreenShowPermission();
        boolean grantedRuntime = AccessibilityEventDispatcher.getInstance().hasRuntimePermissions();
        boolean grantedFloatingView = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();

        // Each label is added with a leading comma, which is cut off at the end.
        final StringBuilder perms = new StringBuilder();


        // Lock-screen sets check only the floating window, auto-start and lock-screen-show
        // permissions, plus storage below.
        if (type == EnumVideoBtnClickType.设锁屏.getCode()) {
            if (!grantedFloatingView) {
                perms.append(",").append("悬浮框权限");
            }
            if (!grantedAutoStart) {
                perms.append(",").append("自启动权限");
            }
            if (!grantedLockScreenShow) {
                perms.append(",").append("锁屏显示权限");
            }
        } else if (type == EnumVideoBtnClickType.设铃声.getCode()) {
            if (!grantedWriteSettings) {
                perms.append(",").append("修改系统设置权限");
            }
        } else {
            // Wallpaper sets skip this block and check only storage; all other types check the
            // caller-show set below.
            if (type != EnumVideoBtnClickType.设壁纸.getCode()) {
                if (!grantedAutoStart) {
                    perms.append(",").append("自启动权限");
                }
                if (!grantedWriteSettings) {
                    perms.append(",").append("修改系统设置权限");
                }
                // The floating window, lock-screen-show and notification checks apply only when
                // the device does not use the caller style.
                if (!DeviceUtils2.isUseCallerStyle()) {
                    if (!grantedFloatingView) {
                        perms.append(",").append("悬浮框权限");
                    }
                    if (!grantedLockScreenShow) {
                        perms.append(",").append("锁屏显示权限");
                    }
                    if (!grantedNotification) {
                        perms.append(",").append("读取来电通知权限");
                    }
                }
                // The phone group is listed when runtime permissions are not all granted or a
                // check is forced, the caller style is off and the phone permission is not held.
                if ((!grantedRuntime || DeviceUtils2.forcePermissionCheck()) && !DeviceUtils2.isUseCallerStyle() && !PermissionGuideHelper.hasPermissions(GlobalApp.getContext(), Permission.PHONE)) {
                    perms.append(",").append("电话");
                }
                // Contacts are checked when the caller style is off, or always for the
                // contact-specific click type.
                if ((!DeviceUtils2.isUseCallerStyle() || type == EnumVideoBtnClickType.指定联系人.getCode()) && !AndPermission.hasPermissions(GlobalApp.getContext(), Permission.CONTACTS)) {
                    perms.append(",").append("联系人");
                }
            }
        }

        // Storage is checked for every click type under the same runtime condition as phone.
        if ((!grantedRuntime || DeviceUtils2.forcePermissionCheck()) && !AndPermission.hasPermissions(GlobalApp.getContext(), PermissionFormatter.StoragePermissions.STORAGE)) {
            perms.append(",").append("存储");
        }

        String missiPerms = perms.toString();
        if (!TextUtils.isEmpty(missiPerms)) {

            // Drops the leading comma: ",悬浮框权限,存储" becomes "悬浮框权限,存储".
            missiPerms = missiPerms.substring(1);
        }
        return missiPerms;
    }

    /**
     * True when the guide was skipped or the dispatcher reports it unavailable for this activity.
     */
    public boolean shouldSkipGuide(Activity activity) {
        return AccessibilityEventDispatcher.getInstance().isGuideSkipped()
                || !AccessibilityEventDispatcher.getInstance().isGuideAvailable(activity);
    }

    /**
     * Decides whether a set of this click type still lacks permissions; each branch lists the
     * permissions it needs, and anything not cleared falls through to true.
     */
    public boolean isPermissionMissing(int type) {
        boolean hasCallerShow = AccessibilityEventDispatcher.getInstance().hasCallerShowPermission();
        boolean hasBackgroundStart = AccessibilityEventDispatcher.getInstance().hasBackgroundStartPermission();
        boolean hasNotification = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean hasAutoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        boolean hasWriteSettings = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();
        boolean hasLockScreenShow = AccessibilityEventDispatcher.getInstance().hasLockScreenShowPermission();
        boolean hasRuntime = AccessibilityEventDispatcher.getInstance().hasRuntimePermissions();
        boolean hasFloatingView = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();

        // Lock-screen sets need auto-start, floating window and lock-screen-show.
        if (type == EnumVideoBtnClickType.设锁屏.getCode()) {
            if (hasAutoStart && hasFloatingView && hasLockScreenShow) {
                return false;
            }
        } else if (type != EnumVideoBtnClickType.设微信来电.getCode()
                && type != EnumVideoBtnClickType.设充电视频.getCode()
                && type != EnumVideoBtnClickType.充电特效.getCode()) {
            // On ROMs that use the overlay guide, notification, caller-show, auto-start and
            // floating window are required.
            if (PermissionGuideHelper.isOverlayGuideRom()) {
                if (hasNotification && hasCallerShow && hasAutoStart && hasFloatingView) {
                    return false;
                }
            } else if (!PermissionGuideHelper.isSettingsGuideRom()) {
                boolean missing;
                // With the caller style only write-settings counts, except that when caller-show
                // is granted and the version check on "10.0.0" matches, runtime permissions are
                // also required.
                if (DeviceUtils2.isUseCallerStyle()) {
                    missing = !hasWriteSettings;
                    if (hasCallerShow && StringUtils.matchesVersion("10.0.0")) {
                        return missing || !hasRuntime;
                    }
                } else {
                    // Without the caller style five permissions are needed, and when caller-show
                    // is granted runtime permissions are needed too.
                    missing = !(hasNotification && hasAutoStart && hasFloatingView && hasWriteSettings && hasLockScreenShow);
                    if (hasCallerShow) {
                        return missing || !hasRuntime;
                    }
                }
                return missing;
            } else if (hasNotification && hasBackgroundStart && hasAutoStart && hasFloatingView) {
                return false;
            }
        } else if (hasNotification && hasAutoStart && hasFloatingView && hasLockScreenShow) {
            return false;
        }

        return true;
    }

    /**
     * Same rule as isPermissionMissing, but the click type comes from the dispatcher's state
     * rather than a parameter, and runtime permissions do not count.
     */
    public boolean needsPermissionGuide() {
        boolean hasCallerShow = AccessibilityEventDispatcher.getInstance().hasCallerShowPermission();
        boolean hasBackgroundStart = AccessibilityEventDispatcher.getInstance().hasBackgroundStartPermission();
        boolean hasNotification = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean hasAutoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        boolean hasWriteSettings = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();
        boolean hasLockScreenShow = AccessibilityEventDispatcher.getInstance().hasLockScreenShowPermission();
        // When runtime permissions are missing and the dispatcher's handler is ready, a runtime
        // check is started before the floating-window state is read.
        if (!AccessibilityEventDispatcher.getInstance().hasRuntimePermissions()
                && AccessibilityEventDispatcher.getInstance().isHandlerReady()) {
            DeviceUtils2.checkRuntimePermissions();
        }
        boolean hasFloatingView = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();

        // Lock-screen clicks need auto-start, floating window and lock-screen-show.
        if (AccessibilityEventDispatcher.getInstance().isLockScreenClickType()) {
            return !hasAutoStart || !hasFloatingView || !hasLockScreenShow;
        }
        // Every type other than the chat-call and charging clicks is decided by ROM guide type,
        // then by caller style.
        if (!AccessibilityEventDispatcher.getInstance().isWeChatCallClickType()
                && !AccessibilityEventDispatcher.getInstance().isChargingClickType()) {
            if (PermissionGuideHelper.isOverlayGuideRom()) {
                return !hasCallerShow || !hasNotification || !hasAutoStart || !hasFloatingView;
            }
            if (PermissionGuideHelper.isSettingsGuideRom()) {
                return !hasBackgroundStart || !hasNotification || !hasAutoStart || !hasFloatingView;
            }
            if (DeviceUtils2.isUseCallerStyle()) {
                return !hasWriteSettings;
            }
            return !hasNotification || !hasAutoStart || !hasFloatingView || !hasWriteSettings || !hasLockScreenShow;
        }
        // Chat-call and charging clicks need notification, auto-start, floating window and
        // lock-screen-show.
        return !hasNotification || !hasAutoStart || !hasFloatingView || !hasLockScreenShow;
    }

    /**
     * Must be called before paging: stores the page context, loads the ad interval and seeds the
     * list from the cached list, or starts a fresh query when there is none.
     */
    public void initPageData(int columnsId, int enterType, int sourceIndex, int listPosition, int currentPage, int tabType, int pageSize, int enterSubType, String key) {
        try {
            this.columnsId = columnsId;
            this.enterType = enterType;
            this.sourceIndex = sourceIndex;
            this.listPosition = listPosition;
            this.currentPage = currentPage;
            this.tabType = tabType;
            this.pageSize = pageSize;
            this.enterSubType = enterSubType;
            this.enterKey = key;
            // Replaces the default interval of 5 with the configured frequency before any ads are
            // placed.
            adInterval = UserConfigCache.getInstance().getFrequency();
            Logger.debug("play_log", TAG + " -> source: " + this.tabType);
            // The cache entry is cast without a check; it is expected to hold the list the
            // previous screen showed.
            List<Video> data = (List<Video>) DataCache.getInstance().get("data_video_list");
            if (data != null && !data.isEmpty()) {
                videoList = new ArrayList<>();
                for (Video video : data) {
                    // Ads, ranked items, compilations, column entries and the ids -1111 and -2222
                    // are left out, so the copy holds only playable videos before fresh ads are
                    // placed.
                    if (!video.isAdvertis() && video.getRankId() == 0 && !video.isCompilation() && !video.isColumns() && video.getId() != -1111 && video.getId() != -2222) {
                        videoList.add(video);
                    }
                }
                // adCursor is not reset here, so the scan starts from its current value.
                fillWithAdList();
            } else {
                // With no cache, the page argument is overridden: dropDown restarts from page 1.
                dropDown();
            }

            // On the dropDown path the query is still running, so the view receives the new empty
            // list here and the items later through the query's onSuccess.
            if (mRootView != null) {
                mRootView.onSuccess(videoList, 0, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts pending notification videos as a consecutive block starting at position and clears
     * them so they insert once; true only when something was pending and show was true.
     */
    public boolean showVideoByNotifyMsg(int position, boolean show) {
        if (show) {
            try {
                List<Video> notifyVideos = UserConfigCache.getInstance().getVideos();
                if (notifyVideos != null) {
                    for (int offset = 0; offset < notifyVideos.size(); offset++) {
                        // Each item goes right after the previous one, so order is kept: with
                        // position 3 and two videos they land at 3 and 4.
                        videoList.add(position + offset, notifyVideos.get(offset));
                    }
                    // Cleared only after all inserts succeed; an out-of-range position throws on
                    // the first insert, nothing is inserted and false is returned.
                    UserConfigCache.getInstance().setVideos(null);
                    return true;
                }
            } catch (Throwable t) {
                Logger.error("play_log", TAG + " -> showVideoByNotifyMsg", t);
            }
        }
        return false;
    }

    /**
     * Inserts one video at position; false for a null video or an index outside 0..size.
     */
    public boolean insertVideo(int position, Video video) {
        boolean res = false;
        if (video != null) {
            try {
                videoList.add(position, video);
                res = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Saves the set history off the calling thread.
     */
    public void saveSetHistoryAsync(Video video, int type) {
        ThreadUtils.runInBackground(() -> saveSetHistory(type, video));
    }

    /**
     * True when the runtime permissions a set needs (phone, contacts and storage) are all held, so
     * no basic permission request is still pending; false sends the view to its basic request.
     */
    public boolean checkPermissionPending(Activity activity) {
        // A null or finishing activity gives false, the same answer as missing permissions.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return AccessibilityEventDispatcher.getInstance().hasRuntimePermissions();
    }

    /**
     * A wallpaper (or lock screen) the system screen reports as applied: the video goes into the
     * set history and the success result is shown. The callback, when given, hears the result
     * dialog's answers (its enabled flag, its count and its dismissal).
     */
    public void saveWallpaperSetResult(Activity activity, Video video, int type, app.callback.SetResultCallback callback) {
        if (video != null) {
            // History is saved only for a non-null video; the result dialog is shown either way.
            saveSetHistoryAsync(video, type);
        }
        // Without a callback the dialog gets a null DialogView.
        DialogView view = null;
        if (callback != null) {
            view = new DialogView() {
                @Override
                public void setEnabled(Boolean enabled) {
                    callback.onResult(enabled);
                }

                @Override
                public void setCount(int count) {
                    callback.onProgress(count);
                }

                @Override
                public void dismiss() {
                    callback.dismiss();
                }
            };
        }
        showSetResult(activity, type, view);
    }

    /**
     * Builds the lock-screen set event with a zero play duration and hands it to applyCommonLog
     * with the set_lock_screen path; null videos log nothing.
     */
    public void saveLockScreenLog(Video video) {
        if (video != null) {
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
            builder.begin()
                    .setOperate(LogEnums.TAB_OPERATE.LOCK_WALL_PAPER.ordinal())
                    .setPlayDuration(0);
            applyCommonLog(builder, video, "set_lock_screen");
        }
    }

    /**
     * Ringtone set event, built like the lock-screen event with its own operate and path.
     */
    public void saveSetRingLog(Video video) {
        if (video != null) {
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
            builder.begin()
                    .setOperate(LogEnums.TAB_OPERATE.SET_RING.ordinal())
                    .setPlayDuration(0);
            applyCommonLog(builder, video, "set_ring");
        }
    }

    /**
     * Charge-video set event with the set_power_video path.
     */
    public void saveSetChargeVideoLog(Video video) {
        if (video != null) {
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
            builder.begin()
                    .setOperate(LogEnums.TAB_OPERATE.SET_CHARGE_VIDEO.ordinal())
                    .setPlayDuration(0);
            applyCommonLog(builder, video, "set_power_video");
        }

    }

    /**
     * Charge-effect set event with the set_power_effect path.
     */
    public void saveSetChargeEffectLog(Video video) {
        if (video != null) {
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
            builder.begin()
                    .setOperate(LogEnums.TAB_OPERATE.SET_CHARGE_EFFECT.ordinal())
                    .setPlayDuration(0);
            applyCommonLog(builder, video, "set_power_effect");
        }
    }

    /**
     * Contact-specific set event, with the contacts path segment.
     */
    public void saveContactSetLog(Video video) {
        if (video != null) {
            applyCommonLog(new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType)
                    .begin()
                    .setOperate(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal())
                    .setPlayDuration(0), video, "contacts");
        }
    }

    /**
     * Logs an auto-change wallpaper set off the calling thread.
     */
    public void saveAutoWallpaperLogAsync(Video video) {
        ThreadUtils.runInBackground(() -> saveSetAutoWallpaperLog(video));
    }

    /**
     * Unlike the other set logs it sets no play duration; errors are logged, not thrown.
     */
    private void saveSetAutoWallpaperLog(Video video) {
        if (video != null) {
            try {
                AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
                builder.begin()
                        .setOperate(LogEnums.TAB_OPERATE.SET_WALLPAPER_AUTO.ordinal());
                applyCommonLog(builder, video, "set_auto_wp");
                // Logs the tracker's event path after saving, for debugging.
                Logger.debug("play_log", "saveSetWallPaperLog....ev_path...." + AnalyticsTracker.getInstance().getEvPath().toString());
            } catch (Throwable e) {
                Logger.error("play_log", TAG + " -> doSaveSetWallPaperLog", e);
            }
        }
    }

    /**
     * Logs a desktop wallpaper set off the calling thread.
     */
    public void saveSetDesktopLogAsync(Video video) {
        ThreadUtils.runInBackground(() -> saveSetDesktopLog(video));
    }

    private void saveSetDesktopLog(Video video) {
        if (video != null) {
            try {
                AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
                builder.begin()
                        .setOperate(LogEnums.TAB_OPERATE.WALL_PAPER.ordinal());
                applyCommonLog(builder, video, "set_desktop");
                Logger.debug("play_log", "saveSetWallPaperLog....ev_path...." + AnalyticsTracker.getInstance().getEvPath().toString());
            } catch (Throwable e) {
                Logger.error("play_log", TAG + " -> doSaveSetWallPaperLog", e);
            }
        }
    }

    /**
     * Skin set event: the 设微信皮肤 code picks the first operate and path, and every other type the QQ
     * ones.
     */
    public void saveSetSkinLog(Video video, int type) {
        if (video != null) {
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
            builder.begin()
                    .setOperate((type == EnumVideoBtnClickType.设微信皮肤.getCode() ? LogEnums.TAB_OPERATE.SET_WE_CHAT_SKIN : LogEnums.TAB_OPERATE.SET_QQ_SKIN).ordinal())
                    .setPlayDuration(0);
            applyCommonLog(builder, video, type == EnumVideoBtnClickType.设微信皮肤.getCode() ? "set_we_chat_skin" : "set_qq_skin");
        }
    }

    /**
     * Download-to-local event with no operate set, only the common fields and its path.
     */
    public void saveDownloadLocalLog(Video video) {
        if (video != null) {
            applyCommonLog(new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType).begin(),
                    video, "download_local");
        }
    }

    /**
     * Works out which local file a set action uses and returns its path; for the caller-style
     * call-show click types it also applies that file as the caller video.
     */
    public String resolveVideoPath(int type, int tabViewsId, Video video, String path) {
        boolean isUseCallerStyle = DeviceUtils2.isUseCallerStyle();
        try {
            String dst;
            // Files already on the device go this way: local, set-history and wallpaper tabs,
            // creation and music tabs with a device path, or any path under the shared storage
            // root.
            if ((type == EnumTabType.本地视频.getCode() || (type == EnumTabType.创作.getCode() && path.contains("storage/emulated/0/"))
                    || (type == EnumTabType.换配乐.getCode() && path.contains("storage/emulated/0/"))
                    || type == EnumTabType.我设置的来电秀.getCode()
                    || type == EnumTabType.锁屏.getCode() || type == EnumTabType.壁纸.getCode() || (!TextUtils.isEmpty(path) && path.contains("storage/emulated/0/")))) {
                dst = null;
                try {
                    // Files outside Movies and DCIM are copied into the app's save folder, named
                    // by the MD5 of the source path, for caller-style call-show clicks or
                    // wallpaper sets when the wallpaper helper is installed on that device make.
                    if (!path.startsWith("storage/emulated/0/Movies") && !path.startsWith("storage/emulated/0/DCIM")
                            && !path.startsWith("/storage/emulated/0/Movies") && !path.startsWith("/storage/emulated/0/DCIM")
                            && (DeviceUtils2.isUseCallerStyle() && (tabViewsId == EnumVideoBtnClickType.设来电秀.getCode() || tabViewsId == EnumVideoBtnClickType.指定联系人.getCode())
                            || DeviceUtils2.isOppo() && tabViewsId == EnumVideoBtnClickType.设壁纸.getCode() && WallpaperHelper.isHelperInstalled())) {
                        // The same source path always maps to the same name, so setting it again
                        // overwrites the earlier copy.
                        dst = StoragePaths.getVideoSaveDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(path) + ".mp4";
                        FileUtils2.copy(path, dst);
                    } else {
                        dst = path;
                    }
                    // A missing file gives the empty string, which callers receive as the result.
                    if (!new File(dst).exists()) {
                        return "";
                    }
                    if (isUseCallerStyle && (tabViewsId == EnumVideoBtnClickType.设来电秀.getCode() || tabViewsId == EnumVideoBtnClickType.指定联系人.getCode())) {
                        VideoUtils.applyCallerVideo(GlobalApp.getContext(), dst);
                    }
                } catch (Throwable e) {
                    // On a null path or failed copy the error is printed and dst may stay null;
                    // the check below then throws into the outer catch, which returns the path as
                    // passed.
                    e.printStackTrace();
                }
            } else {
                // Downloaded files: only the expected path is computed here, no copy is made.
                if (DeviceUtils2.isUseCallerStyle() && (tabViewsId == EnumVideoBtnClickType.设来电秀.getCode() || tabViewsId == EnumVideoBtnClickType.指定联系人.getCode())
                        || (DeviceUtils2.isOppo() && tabViewsId == EnumVideoBtnClickType.设壁纸.getCode() && WallpaperHelper.isHelperInstalled())) {
                    dst = StoragePaths.getVideoSaveDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(path) + ".mp4";
                } else if (tabViewsId == EnumVideoBtnClickType.充电特效.getCode()) {
                    Logger.debug("charge_log", "充电特效");
                    dst = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "covergif.gif";
                } else {
                    dst = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(path) + ".mp4";
                }
            }
            // Applies the caller video only when the file is present and the click is a
            // caller-style call-show type.
            if (new File(dst).exists() && isUseCallerStyle && (tabViewsId == EnumVideoBtnClickType.设来电秀.getCode() || tabViewsId == EnumVideoBtnClickType.指定联系人.getCode())) {
                VideoUtils.applyCallerVideo(GlobalApp.getContext(), dst);
            }
            // Result for both branches; if anything above threw first, the original path is
            // returned.
            path = dst;

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return path;
    }

    /**
     * Logs playback for a non-ad video that was played for some time or completed at least once.
     */
    public void savePlayerLog(Video video) {
        try {
            if (video == null || video.isAdvertis()) {
                return;
            }
            // A video never played (zero duration, zero completions) sends nothing.
            if (video.getPlayDuration() > 0 || video.getCompletePlayCount() > 0) {
                AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
                builder.begin()
                        .setAction("action_show")
                        .setOperate(LogEnums.TAB_OPERATE.PLAYER.ordinal())
                        .setRepeatCount(video.getRepeatCount())
                        .setCompletePlayCount(video.getCompletePlayCount())
                        .setPlayDuration(video.getPlayDuration());
                Logger.debug("play_log", TAG + " -> path : " + AnalyticsTracker.getInstance().getEvPath());
                applyCommonLog(builder, video, "play");
            }

        } catch (Throwable e) {
            Logger.error("play_log", TAG + " -> doSavePlayerLog", e);
        }
    }

    /**
     * Finishes any builder: adds one-based position and video, picks the event id, appends
     * fillText as the last path segment and saves.
     */
    private void applyCommonLog(AnalyticsTracker.Builder builder, Video video, String fillText) {
        if (video == null) {
            return;
        }
        builder.setPosition(video.getPosition() + 1)
                .setVideo(video);
        // Search results are saved under the search event with the list position and search flag
        // only.
        if (tabType == EnumTabType.搜索.getCode()) {
            builder.setEventId("save_search_log")
                    .setListPosition(listPosition)
                    .appendPath(fillText)
                    .setSearch(true)
                    .save();
        } else {
            // Publish details add the publish flag, type 1 and the production type before the
            // event choice.
            if (tabType == EnumTabType.发布详情.getCode()) {
                builder.setPublish(true)
                        .setPublishType(1)
                        .setProductionType(video.getProductionType());
            }

            // A non-zero guide type takes precedence over the video type and adds a guide path
            // segment ahead of fillText.
            if (video.getGuideType() != 0) {
                builder.setEventId("save_guide_log")
                        .appendPath("guide");
            } else if (video.getVideoType() == EnumVideoType.导流视频.getCode()) {
                // For 导流视频 videos begin() is called on the builder again before the diversion
                // fields are set, and the first-download flag is added.
                builder.begin()
                        .setEventId("save_diversion_log")
                        .appendPath("diversion")
                        .setFirstDownload(DeviceInfo.getInstance().isFirstDownload());

            } else {
                builder.setEventId("save_columns_log");
            }

            // Shared fields for all non-search events; fillText is appended last, after any guide
            // or diversion segment.
            builder.setListPosition(listPosition)
                    .setColumnsId(columnsId)
                    .setClassId(columnsId)
                    .setSource(sourceIndex)
                    .appendPath(fillText)
                    .save();

        }
    }

    /**
     * Video ring-back set event; unlike the other set logs it sets no tab type and has no null
     * check, relying on applyCommonLog's early return.
     */
    public void saveSetVrbtLog(Video video) {
        Logger.debug("play_log", " -> saveSetVideoLog");
        final int tab = LogEnums.TAB_OPERATE.SET_VRBT.ordinal();
        AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance());
        builder.begin()
                .setOperate(tab)
                .setPlayDuration(0);
        applyCommonLog(builder, video, "set_vrbt");
    }

    /**
     * Detail or preview set-video event; an empty click event falls back to preview.set_video or
     * set_video and becomes the path segment.
     */
    public void saveSetVideoLog(String clickEvent, boolean isPreview, Video video) {
        int tab = LogEnums.TAB_OPERATE.DETAIL_SET_VIDEO.ordinal();
        if (video != null) {
            if (isPreview) {
                tab = LogEnums.TAB_OPERATE.PREVIEW_SET_VIDEO.ordinal();
                if (TextUtils.isEmpty(clickEvent)) {
                    clickEvent = "preview.set_video";
                }
            } else {
                if (TextUtils.isEmpty(clickEvent)) {
                    clickEvent = "set_video";
                }
            }
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).setTabType(tabType);
            builder.begin()
                    .setOperate(tab)
                    .setPlayDuration(0);
            applyCommonLog(builder, video, clickEvent);
            Logger.debug("play_log", "saveSetVideoLog...ev_path...." + AnalyticsTracker.getInstance().getEvPath().toString());
        }
    }

    /**
     * Passes autoClick as the preview flag, with no click event so the default preview path is
     * used.
     */
    public void saveSetVideoPreviewLog(boolean autoClick, Video video) {
        saveSetVideoLog(null, autoClick, video);
    }

    /**
     * Records a wallpaper set in the background; id 0 marks a default or time wallpaper, any other
     * id an automatic change.
     */
    public void saveWallpaperVideoDb(Video video, String clickKey, int id) {
        ThreadUtils.runInBackground(() -> saveWallpaperRecord(id, video, clickKey));
    }

    /**
     * Stores a wallpaper copy of the video, then broadcasts the operation to the wallpaper helper.
     */
    private void saveWallpaperRecord(int id, Video video, String clickKey) {
        String desc;
        // id 0 picks the time-wallpaper or default description by tab, stamps the video with twice
        // the current time and stores the row under id -8888.
        if (id == 0) {
            desc = tabType == EnumTabType.时间壁纸.getCode() ? "时间渐变壁纸" : "默认壁纸";
            video.setTime(System.currentTimeMillis() * 2);
            id = -8888;
        } else {
            desc = "自动换壁纸";
            // Any other id is an automatic change, stamped with the current time.
            video.setTime(System.currentTimeMillis());
        }

        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }

        // The time stamp and download URL are written on the passed video before cloning, so the
        // list item changes too.
        final Video cloneV = video.clone(id, clickKey, EnumTabType.壁纸.getCode(), desc);
        Logger.debug("play_log", " -> 保存设置壁纸成功 : " + cloneV.toString());
        WallPaperDatabase.getInstance().videoDao().insert(cloneV);

        // Only time wallpapers send their image paths; other tabs send mode 0 with an empty list.
        final ArrayList<String> paths = new ArrayList<>();
        if (tabType == EnumTabType.时间壁纸.getCode()) {
            paths.addAll(video.getTimeWpList());
        }
        WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), tabType == EnumTabType.时间壁纸.getCode() ? 2 : 0, paths);
    }

    /**
     * Stores a copy of the video in the caller-show database on the calling thread, with an id
     * taken from its directory name.
     */
    public void saveCallerShowDb(Video video, String clickKey, int id) {
        if (!TextUtils.equals(video.getDirName(), "current_video_path")) {
            try {
                // The id is the directory name minus its last two characters: "123401" gives 1234.
                // A null or non-numeric name throws, is printed, and the id passed in is kept.
                id = Integer.parseInt(video.getDirName().substring(0, video.getDirName().length() - 2));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // The current-video directory gets the fixed id -666666.
            id = -666666;
        }
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        // Download URL filled as in the other saves, then the clone is tagged with the
        // EnumTabType.我设置的来电秀 code and the video's name.
        final Video cloneV = video.clone(id, clickKey, EnumTabType.我设置的来电秀.getCode(), video.getName());
        CallerShowDatabase.getInstance().videoDao().insert(cloneV);
    }

}
