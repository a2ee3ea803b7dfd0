/*
 * Shows gravity-parallax wallpaper videos in a vertical ViewPager2, one video per page, and runs
 * the "set as wallpaper" flow for the video on screen. The presenter loads pages of videos and
 * reports back through onSuccess, onError and hasMore; onPageSelected keeps currentVideo and
 * currentPosition in step with the pager and asks for more pages near the end. A set-wallpaper
 * click writes a charge log and builds an UnlockStrategy, held in adController. The strategy and
 * the VIP, ad and count event handlers then call onCallBack, which reaches handleClick.
 * handleClick checks storage permission, downloads the zip and calls setWallPaper. The result is
 * confirmed by WallPaperEvent or by onActivityResult with request 260, both of which write the set
 * logs. initParam must run before initData, and the pager is only built by setUpData once the data
 * is initialized, the view is bound and lazyLoad is off.
 */
package com.android.theme.xiu.app.play.panorama;

import com.yanzhenjie.permission.AndPermission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.ChargeLogReq;
import com.android.theme.xiu.ui.adapter.PanoramaPlayAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.DialogUtil;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PanomaraPlayWidget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;
import com.elbelix.xiu.wallpaper.parallax.SetWallpaperSurfaceView;

import app.accessibility2.AccessibilityEventDispatcher;

import ads.AdConfigManager;

import ad.RemoteApi;

import app.callback.DialogView;
import app.callback.ValueReceiver;
import app.callback.VideoActionListener;

import app.account.AppConfig2;
import app.account.Permission;
import app.account.UserConfigCache;

import contract.PanoramaPlayView;

import debug.DebugLog;

import app.permission2.DeviceUtils2;

import app.injection.PanoramaPlayComponent2;

import download.WidgetDownloader;

import app.event.CountFlagState;
import app.event.IndexState;
import app.event.KeyedData;
import app.event.OpenVipEvent;
import event.OpenVipFailEvent;
import event.RewardAdEvent;
import event.SetSuccessEvent;
import app.event.WallPaperEvent;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import callback.ResultCallback;

import app.order.OrderFlow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import purchase.PurchaseChecker;

import analytics.AnalyticsTracker;

import app.action.ForwardingUnlockHandler;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import com.jess.arms.utils.ArmsUtils;
import prefs.PrefsUtil;

import app.wallpaper3.WallpaperHelper;
import com.jess.arms.di.component.AppComponent;

/**
 * Plays four roles: the presenter's view (PanoramaPlayView), the pager's page transformer, used to
 * bind the settled page's views, the adapter's per-item action listener, and the ResultCallback
 * that the unlock flow reports to through onCallBack.
 */
public class PanoramaPlayFragment extends BaseFragment<PanoramaPlayPresenter> implements PanoramaPlayView, ViewPager2.PageTransformer
        , VideoActionListener, ResultCallback<Integer, Integer> {
    public static final String TAG = "PanoramaPlayFragment";
    /**
     * Logger calls use this tag as their category, while TAG prefixes the messages and the
     * DebugLog lines.
     */
    private static final String LOG_TAG = "devlog";

    @BindView(R.id.mViewPagerPlayers)
    ViewPager2 mViewPagerPlayers;
    @BindView(R.id.mLayoutEmpty)
    FrameLayout mLayoutEmpty;
    @BindView(R.id.mCover)
    View mCover;

    @BindView(R.id.mIvScrollGuide)
    LottieAnimationView mIvScrollGuide;
    @BindView(R.id.mLayoutGuide)
    FrameLayout mLayoutGuide;
    @BindView(R.id.mLayoutDefault)
    FrameLayout mLayoutDefault;
    @BindView(R.id.mTvErrorHint)
    TextView mTvErrorHint;

    private PanoramaPlayAdapter adapter;
    private SetWallpaperSurfaceView wallpaperView;
    private SimpleDraweeView coverImage;
    private ConstraintLayout infoLayout;
    private RelativeLayout contentLayout;
    private LoadingDialog loadingDialog;                          //加载弹框
    /**
     * Filled from the fragment arguments in initParam, except pageSize. pageSize stays 0 until
     * initData sets it to 20, and onPageSelected divides by it.
     */
    private int from, pageIndex, pageSize, columnsId, amuseLocation, pcolumnsId, compilationId, source, moduleLog;
    private int videoId, clickType;
    private String category, topic, searchKeyword;
    /**
     * Replaced as a whole by onSuccess and handed to the adapter. Emptied by clearResources when
     * the view is destroyed.
     */
    private List<Video> videos;
    /**
     * The video that every set, log and delete action works on. onPageSelected, setUpData,
     * onSuccess (only at position 0), setWallpaperVideo and the delayed update after an IndexState
     * reload all write it.
     */
    private Video currentVideo;
    private RewardAdDialog rewardDialog;
    private boolean lazyLoad, isSpecialTab, hasMore;
    /**
     * currentPosition is the page last selected; lastPreloadPosition is the page that last
     * triggered loadMore. onDestroyView resets both to 0, so a rebuilt view starts from the first
     * page.
     */
    private int currentPosition, lastPreloadPosition;
    /**
     * initialized becomes true in initData and is one of the conditions setUpData checks.
     * viewHidden is read and then cleared by restoreView.
     */
    private boolean isFirstTab, initialized, viewHidden, dataReady;
    /**
     * settingWallpaper is true from setWallPaper until the WallPaperEvent handler or
     * setWallPaperFailed clears it, so only one WallPaperEvent is treated as success. When
     * hotspotPending is set, setUpData records the hotspot flag once and then clears it.
     */
    private boolean settingWallpaper, hotspotPending;
    /**
     * showAdFlag comes from the last VIP or count event; when it is true, the ShowAdTip callback
     * shows the reward tip without the remaining-count limit. errorShown marks that a load failed
     * with no videos, so onResume can retry.
     */
    private boolean isWallpaperRecommend, showAdFlag, errorShown;
    private int searchKeywordId, searchKeywordPos;
    /**
     * Time in milliseconds of the last CountFlagState that was handled, used to drop repeats that
     * arrive within 200 ms.
     */
    long lastWatchAdTime;
    /**
     * Unlock strategy built for the latest setWallpaperVideo call. The VIP, count and ad-close
     * handlers continue this same strategy by swapping or chaining handlers and dispatching it.
     */
    private UnlockStrategy adController;

    /**
     * Handles the delayed message 2, which hides the gesture guide; it holds the fragment only
     * weakly.
     */
    private GuideHandler guideHandler = new GuideHandler(this);

    /**
     * 清理资源
     */
    private void clearResources() {
        // The page callback is unregistered before the adapter is destroyed, so no late selection
        // touches released players. Each step is null-checked and all of them sit in one try, so a
        // failure here does not stop onDestroyView from finishing.
        try {
            DebugLog.log(TAG + " -> clear");
            if (mViewPagerPlayers != null && pageChangeCallback != null) {
                mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            if (adapter != null) {
                adapter.onDestroy();
            }
            if (videos != null) {
                videos.clear();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 保存设置日志
     */
    private void saveSetLogSimple(String video, int ztitle, LogEnums.SET_TAB videoID) {
        // Same as saveSetLog with a null permissions text.
        saveSetLog(video, null, ztitle, videoID);
    }

    /**
     * 保存设置日志
     */
    private void saveSetLog(String video, String ring, int ztitle, LogEnums.SET_TAB videoID) {
        // Without a presenter or a current video nothing is logged at all, including the
        // free-count report.
        if (mPresenter == null || currentVideo == null) {
            return;
        }
        Logger.debug(LOG_TAG, PanoramaPlayFragment.TAG + " -> doSaveSetLog -> reason: " + video + ", permissions: " + ring + ", setState: "
                + LogEnums.SET_STATE.fromCode(ztitle).name() + ", setTab: " + videoID.name());
        // Writes, in order, the set log, the per-tab set log and the set count, all for
        // currentVideo rather than for any video passed in. The remote free count is reported only
        // when the state equals the SETTING_SUCCESS code.
        mPresenter.saveSetLog(currentVideo, video, ring, ztitle,videoID, 0);
        mPresenter.saveSetTabLog(currentVideo, videoID, ztitle, video);
        if (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == ztitle) {
            new RemoteApi().reportFreeCount();
        }
        mPresenter.saveSetCount(currentVideo);
    }

    /**
     * 是否需要展示广告弹框
     */
    private boolean shouldShowAdDialog(){
        // True only when all three hold: the "sp_ad_dialog_show_open_vip" flag is on, the ad
        // config allows unlock reward videos, and "can_not_open_vip" is not set.
        // onVideoSetWallpaper passes the negation of this as isAuthentication.
        return SpHelper.getInstance().getBoolean("sp_ad_dialog_show_open_vip")
                && AdConfigManager.getInstance().shouldShowUnlockRewardVideo()
                && !SpHelper.getInstance().getBoolean("can_not_open_vip");
    }

    /**
     * Shows the loading dialog when asked, then stops with a toast if there is no connection,
     * hiding the dialog again. Otherwise it downloads the video's zip to <gravity parallax path
     * for the id>/<id>.zip, for example ".../42/42.zip" for id 42, and calls setWallPaper when the
     * download finishes.
     */
    private void downloadOrSetWithLoading(boolean showLoading) {
        Logger.debug(LOG_TAG, TAG + " -> downloadOrSetWithLoading ->" + showLoading);
        DebugLog.log(TAG + " -> downloadOrSetWithLoading -> " + showLoading);
        if (showLoading) {
            showLoading();
        }

        //没有网络
        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.getInstance().show(R.string.wifi_error);
            hideLoading();
            return;
        }

        if (currentVideo != null) {
            new WidgetDownloader(getActivity(), path -> onWallpaperDownloaded(path)).
                    downloadZip(StoragePaths.getGravityParallaxPath(String.valueOf(currentVideo.getId())) + File.separator + currentVideo.getId() + ".zip", currentVideo.getId());

        }
    }
    /**
     * 更新导航的显示和隐藏
     *
     * @param guideView      导航显示控件
     * @param msg            消息类型
     * @param key            键
     * @param needStartImage 如果需要开始动画
     */
    private void updateGuideVisibility(FrameLayout guideView, int msg, String key, boolean needStartImage) {
        // A missing preference counts as true, so the guide shows until the key is written false
        // (by a guide tap, the timed message or onDestroyView). The Lottie animation is started
        // only when the view changes from not visible to visible, so repeated transformPage calls
        // do not restart it. The msg argument is not read.
        if (guideView == null) return;

        boolean shouldShowGuide = SpHelper.getInstance().getBoolean(key, true);
        if (shouldShowGuide) {
            int visibility = guideView.getVisibility();
            if (visibility != View.VISIBLE) {
                if (needStartImage) {
                    mIvScrollGuide.playAnimation();
                }
                guideView.setVisibility(View.VISIBLE);
            }
        } else {
            if (guideView.getVisibility() != View.GONE) {
                guideView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the adapter and the vertical pager and hooks up selection and page transforms.
     * Swiping is locked when both the tab and the opening video come from 壁纸. The initial data is
     * passed with page size 0 and page 0; onSuccess passes the real values later. Errors are
     * printed and leave the pager as far as it got.
     */
    private void initViewPager() {
        try {
            if (mViewPagerPlayers != null) {
                Logger.debug(LOG_TAG, TAG + " -> newCode -> initViewPager2");
                DebugLog.log(TAG + " -> newCode -> initViewPager2");
                adapter = new PanoramaPlayAdapter(getActivity(), this, source);
                adapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(adapter);
                mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
                //如果是壁纸页，并且是来源于壁纸页的壁纸，则默认禁止手动滑动
                if (source == EnumTabType.壁纸.getCode()) {
                    if (currentVideo != null && currentVideo.getSource() == EnumTabType.壁纸.getCode()) {
                        mViewPagerPlayers.setUserInputEnabled(false);
                    }
                }
                mViewPagerPlayers.setPageTransformer(this);
                //部分机型关闭预取
                if (DeviceUtils2.needDisablePrefetch()) {
                    // ViewPager2 keeps its inner RecyclerView as child 0; prefetch is turned off
                    // on that RecyclerView's layout manager for the devices DeviceUtils2 names.
                    RecyclerView recyclerView = (RecyclerView) mViewPagerPlayers.getChildAt(0);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    layoutManager.setItemPrefetchEnabled(false);
                }
                adapter.setNewData(videos, 0, 0);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The downloaded path is not used; setWallPaper works from currentVideo's id.
     */
    private void onWallpaperDownloaded(String path) {
        setWallPaper();
    }

    /**
     * Saves the click type for the accessibility dispatcher and clears the comment-guide and
     * ad-enabled flags. If the dispatcher is not ready, it asks for the storage permission group
     * first and downloads only after it is granted; otherwise it downloads straight away.
     */
    @SuppressLint("WrongConstant")
    public void handleClick() {
        Logger.debug(LOG_TAG, TAG + " -> handleClick -> source -> " + source + " -> clickType -> " + clickType);
        DebugLog.log(TAG + " -> handleClick -> source -> " + source + " -> clickType -> " + clickType);
        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
        UserConfigCache.getInstance().setCommentGuideDone(false);
        UserConfigCache.getInstance().setAdEnabled(false);
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
            AndPermission.with(getActivity()).runtime().permission(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE)
                    .onGranted(this::onPermissionGranted)
                    .onDenied(PanoramaPlayFragment::onPermissionDenied)
                    .start();
        } else {
            downloadOrSetWithLoading(true);
        }
    }

    private void onPermissionGranted(List list) {
        downloadOrSetWithLoading(true);
    }

    /**
     * A denial only shows a toast asking for external storage read and write permission; nothing
     * is downloaded.
     */
    private static void onPermissionDenied(List list) {
        ToastUtils.getInstance().show("请授予读写外部存储权限");
    }

    /**
     * Retry from the error hint reloads the list through the presenter's dropDown.
     */
    private void onRetryClick(View view) {
        mPresenter.dropDown();
    }

    public boolean isFavoritesTab() {
        return source == EnumTabType.收藏.getCode();
    }

    @Override
    public void showEmptyView() {
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Only for the favourites tab: sends the presenter's result videos back as the activity
     * result, then finishes the activity. It returns true so the caller knows the activity is
     * closing; on every other tab it returns false and changes nothing.
     */
    public boolean returnFavoritesResult() {
        if (isFavoritesTab() && getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra(Permission.EXTRA_RESULT, (Serializable) mPresenter.getResultVideos());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * Keeps the first video of the snapshot; a null or empty list leaves currentVideo as it was.
     */
    private void updateCurrentVideo(List videoList) {
        if (videoList != null && !videoList.isEmpty()) {
            currentVideo = (Video) videoList.get(0);
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Load-more requests from the view are answered with the delete confirmation for the current
     * video.
     */
    @Override
    public void onLoadMore() {
        showDeleteConfirmDialog();
    }

    /**
     * The dialog is dropped after dismissal, so the next showLoading creates a fresh one.
     */
    public void hideLoading() {
        Logger.debug(LOG_TAG, TAG + " -> hideLoading");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private static void onSetWallpaperFailed() {
        ToastUtils.getInstance().show("设置失败");
    }

    /**
     * Reuses the existing dialog if there is one; it creates none while the activity is gone or
     * finishing.
     */
    public void showLoading() {
        Logger.debug(LOG_TAG, TAG + " -> showLoading");
        if (loadingDialog == null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            loadingDialog = new LoadingDialog(getActivity());

        }
        loadingDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteConfirmDialog() {
        // Does nothing without a current video. Confirming deletes it and closes the activity;
        // cancelling only closes the dialog.
        if (currentVideo != null) {
            int currentVideoId = currentVideo.getId();
            Logger.debug(LOG_TAG, TAG + " -> showDeleteConfirmDialog -> id -> " + currentVideoId);
            DebugLog.log(TAG + " -> showDeleteConfirmDialog -> id -> " + currentVideoId);
            DialogUtil.Builder builder = new DialogUtil.Builder(getActivity());
            builder.setMessage(R.string.delete_latest_tips);
            builder.setPositiveButton(R.string.confirm, this::onDeleteConfirmed);
            builder.setNegativeButton(R.string.cancel, PanoramaPlayFragment::onDeleteCancelled);
            builder.create().show();
        }
    }

    /**
     * Deletes through the presenter, then returns RESULT_OK and finishes, so the opening screen
     * can refresh its list.
     */
    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Logger.debug(LOG_TAG, "showDeleteConfirmDialog..." + currentVideo.toString());
        mPresenter.deleteVideo(currentVideo);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Used after network recovery and IndexState reloads. Exceptions are logged to both loggers
     * rather than thrown.
     */
    private void reloadAdapter() {
        try {
            Logger.debug(LOG_TAG, TAG + " -> reloadAdapter");
            DebugLog.log(TAG + " -> reloadAdapter");
            if (mViewPagerPlayers != null) {
                // A new adapter replaces the old one. The saved position is restored without
                // animation after the data is set.
                adapter = new PanoramaPlayAdapter(getActivity(), this, source);
                adapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(adapter);
                adapter.setNewData(videos, 0, 0);
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
            }
        } catch (Throwable ex) {
            Logger.error(LOG_TAG, TAG + " -> reloadAdapter", ex);
            DebugLog.logError(TAG + " -> reloadAdapter", ex.getMessage());
        }
    }

    /**
     * 设置3D壁纸
     */
    private void setWallPaper() {
        // Marks a set as in progress and stores the video id for the wallpaper side. It turns off
        // the auto and timed wallpaper modes, then takes either the video-wallpaper-service path,
        // which also raises the two 3D-wallpaper flags, or the plain 3D path. The outcome is
        // confirmed later by WallPaperEvent or onActivityResult. Loading is hidden on the UI
        // thread on every exit, including when setWallPaperFailed itself throws, in which case
        // that error is rethrown after hiding.
        Logger.debug(LOG_TAG, " -> setWallPaper");
        try {
            settingWallpaper = true;
            UserConfigCache.getInstance().setFirstLaunch(true);
            PrefsUtil.putInt("sp_4d_wallpaper_id", currentVideo.getId());
            Logger.debug(LOG_TAG, "WallpaperUtil.set3DWallPaper()");
            PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
            PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
            if (DeviceUtils2.useVideoWallpaperService()) {
                PrefsUtil.putBoolean("sp_set_3d_wallpaper", true);
                PrefsUtil.putBoolean("sp_set_3d_wallpaper_ex", true);
                WallpaperHelper.setWallPaperFragment(PanoramaPlayFragment.this, null);
            } else {
                WallpaperHelper.set3DWallPaper(this);
            }
        } catch (Throwable ex) {
            try {
                ex.printStackTrace();
                setWallPaperFailed();
            } catch (Throwable throwable) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::hideLoading);
                }
                throw throwable;
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::hideLoading);
            }
            return;
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::hideLoading);
        }
    }

    /**
     * Undoes what setWallPaper set: the two 3D flags, the first-launch mark and settingWallpaper.
     * It then shows a failure toast on the UI thread and logs the set as failed.
     */
    private void setWallPaperFailed() {
        Logger.debug(LOG_TAG, TAG + " -> setWallPaperFailed");
        DebugLog.log(TAG + " -> setWallPaperFailed");
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        PrefsUtil.putBoolean("sp_set_3d_wallpaper_ex", false);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> onSetWallpaperFailed());
        }
        UserConfigCache.getInstance().setFirstLaunch(false);
        settingWallpaper = false;
        saveSetLogSimple("设置壁纸失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
    }

    /**
     * Clears the 3D flags and logs success. The adapter is refreshed only when columnsId equals
     * the 壁纸 tab code. The presenter then stores currentVideo in the wallpaper database.
     */
    private void onSetWallpaperSuccess() {
        Logger.debug(LOG_TAG, TAG + " -> setWpSuccess");
        DebugLog.log(TAG + " -> setWpSuccess");
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        PrefsUtil.putBoolean("sp_set_3d_wallpaper_ex", false);
        saveSetLogSimple(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);

        if (columnsId == EnumTabType.壁纸.getCode()) {
            adapter.notifyDataSetChanged();
        }
        if (mPresenter != null) {
            mPresenter.saveWallpaperVideoDb(currentVideo, "", 0);
        }
    }

    /**
     * Reacts only to the "action_network_error" key with non-null data, which is cast to Boolean.
     * True adds a mobile-network toast. Both cases hide the error layout and rebuild the pager. A
     * cast failure is logged, not thrown.
     */
    @Subscriber
    public void onEventMainThread(KeyedData event) {
        if (!event.matchesKey("action_network_error")) {
            return;
        }
        if (event.getData() == null) {
            return;
        }
        try {
            if ((Boolean) event.getData()) {
                ToastUtils.getInstance().show("移动网络播放");
            }
            mLayoutDefault.setVisibility(View.GONE);
            reloadAdapter();
        } catch (Throwable ex) {
            Logger.error(LOG_TAG, TAG + " -> onEventMainThread", ex);
        }
    }

    /**
     * 点击设置壁纸（保存计费日志，并开始解锁流程）
     *
     * @param video            视频对象
     * @param isAuthentication 传给解锁处理的开关
     * @param shouldCancelIt   为true时直接开始，否则走解锁流程
     */
    public void setWallpaperVideo(Video video, boolean isAuthentication, boolean shouldCancelIt) {
        // Sets clickType to 设壁纸 before saveChargeLog so the logged action is "set_gravity_wp". The
        // handler is chosen by whether the strategy needs an ad and by isAuthentication.
        // shouldCancelIt true calls start(); false calls runUnlockFlow(). The strategy is kept in
        // adController so later VIP, count and ad events can continue it.
        Logger.debug(LOG_TAG, TAG + " -> onSetWallPaperClick -> " + video.toString());
        DebugLog.log(TAG + " -> onSetWallPaperClick -> " + video.toString());

        clickType = EnumVideoBtnClickType.设壁纸.getCode();
        SpHelper.getInstance().putInt("sp_click_type", clickType);
        currentVideo = video;
        saveChargeLog(video);
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设3D壁纸.getCode(), source, this);
        UnlockStrategy strategy = new WallPaperUnlockStrategy(null, request);
        adController = strategy;
        UnlockHandler handler = UnlockHandlerFactory.createHandler(strategy.needWatchAd(), isAuthentication);
        adController.setHandler(handler);
        if (shouldCancelIt) {
            adController.start();
        } else {
            adController.runUnlockFlow();
        }

        if (mPresenter != null) {
            mPresenter.logSetClick(video);
        }
    }

    /**
     * 关闭激励视频弹框
     */
    public void pauseRewardDialog() {
        // Runs on every pause; the dialog is dismissed but the reference is kept.
        try {
            Logger.debug(LOG_TAG, TAG + " -> pause");
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //保存计费点日志
    public void saveChargeLog(Video video) {
        // Builds the event path as "ev.charge.<module>.<action>". For example, moduleLog 壁纸 with
        // clickType 设壁纸 gives "ev.charge.wp.set_gravity_wp". An unmatched module falls back to
        // "history" and an unmatched click to "set_video". enter_id carries columnsId only for
        // wallpaper-recommend entries and is 0 otherwise. The record is stored under
        // "data_charge_log" and also sent through the presenter, which gets currentVideo.
        ChargeLogReq chargeLog = new ChargeLogReq();
        String behavior;
        if (moduleLog == EnumMouldLogType.来电秀.getValue()) {
            behavior = "ev.charge." + "ldx";
        } else if (moduleLog == EnumMouldLogType.铃声.getValue()) {
            behavior = "ev.charge." + "ring";
        } else if (moduleLog == EnumMouldLogType.壁纸.getValue()) {
            behavior = "ev.charge." + "wp";
        } else if (moduleLog == EnumMouldLogType.创作.getValue()) {
            behavior = "ev.charge." + "create";
        } else if (moduleLog == EnumMouldLogType.我的作品.getValue()) {
            behavior = "ev.charge." + "production";
        } else if (moduleLog == EnumMouldLogType.我的喜欢.getValue()) {
            behavior = "ev.charge." + "collect";
        } else if (moduleLog == EnumMouldLogType.趣味.getValue()) {
            behavior = "ev.charge." + "amuse";
        } else {
            behavior = "ev.charge." + "history";
        }
        String action;
        if (clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
            action = "set_video";
        } else if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {
            action = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
            action = "set_gravity_wp";
        } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
            action = "set_ring";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
            action = "set_lock_screen";
        } else if (clickType == EnumVideoBtnClickType.设微信来电.getCode()) {
            action = "set_we_chat";
        } else if (clickType == EnumVideoBtnClickType.设充电视频.getCode()) {
            action = "set_power_video";
        } else if (clickType == EnumVideoBtnClickType.自动换.getCode()) {
            action = "set_auto_wp";
        } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            action = "set_we_chat_skin";
        } else {
            action = "set_video";
        }
        chargeLog.ev_path = behavior + "." + action;
        chargeLog.resource_id = video.getId();
        chargeLog.resource_type = video.gainResourceType();
        chargeLog.resource_name = video.getName();
        chargeLog.resource_author = video.getCreator();
        chargeLog.resource_category_id = video.getCategoryId();
        chargeLog.resource_category = video.getCategory();
        chargeLog.pcolumns_id = pcolumnsId;
        chargeLog.amuse_id = columnsId;
        chargeLog.amuse_location = amuseLocation;
        chargeLog.keyword = searchKeyword;
        chargeLog.position = video.getPosition();
        chargeLog.enter_id = isWallpaperRecommend ? columnsId : 0;
        Logger.debug(LOG_TAG, "saveChargeVideoLog....." + chargeLog.toString());
        SpHelper.getInstance().putObject("data_charge_log", chargeLog);
        if (mPresenter != null) {
            mPresenter.saveChargeLog(currentVideo, "", action);
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        Logger.debug(LOG_TAG, TAG + " -> hasMore: " + hasMore + ", columnsId: " + columnsId);
        this.hasMore = hasMore;
    }

    /**
     * A position at or past the end falls back to index 0; for example, size 5 and position 7 give
     * the first video. It returns null when the list is null or empty.
     */
    private Video getVideoAt(int currentPosition) {
        if (videos != null && !videos.isEmpty()) {
            return videos.get(currentPosition >= videos.size() ? 0 : currentPosition);
        }
        return null;
    }

    /**
     * Returns the first index whose id matches, otherwise the given default.
     */
    private int findVideoPosition(int videoId, int defaultPosition) {
        if (videos == null || videos.isEmpty()) {
            return defaultPosition;
        }
        for (int i = 0; i < videos.size(); i ++) {
            Video v = videos.get(i);
            if (v.getId() == videoId) {
                return i;
            }
        }
        return defaultPosition;
    }

    @Override
    public void onItemChanged(int position, boolean isAdd) {
    }

    private int getVideoCount() {
        return videos != null ? videos.size() : 0;
    }

    /**
     * 创建碎片组件
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as the panorama module and injects
        // mPresenter.
        PanoramaPlayComponent2.builder().appComponent(appComponent).panoramaModule(this).build().inject(this);
    }

    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(LOG_TAG, TAG + " -> initView -> columnsId: " + columnsId + ", source: " + source);
        if (getActivity() != null) {
            //开启硬件加速
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        return layoutInflater.inflate(R.layout.fragment_panorama_play, container, false);
    }

    @Override
    public void initParam(Bundle args) {
        if (args != null) {
            lazyLoad = args.getBoolean("lazy_load");
            isFirstTab = args.getBoolean("is_first_tab");
            columnsId = args.getInt("data_columns_id");
            amuseLocation = args.getInt("data_amuse_location");
            from = args.getInt("data_from", 0);
            pcolumnsId = args.getInt("data_pcolumns_id");
            compilationId = args.getInt("data_compilation_Id");
            source = args.getInt("data_module", EnumTabType.列表栏目.getCode());
            moduleLog = args.getInt("data_module_log", EnumMouldLogType.来电秀.getValue());
            isSpecialTab = source == EnumTabType.精选.getCode() || source == EnumTabType.推荐.getCode() || source == EnumTabType.秀友原创.getCode();
            videoId = args.getInt("data_video_id");
            pageIndex = args.getInt("data_page_index", 1);
            hasMore = args.getBoolean("data_has_more");
            category = args.getString("data_category");
            topic = args.getString("data_topic");
            isWallpaperRecommend = args.getBoolean("data_is_wallpaper_recommend", false);
            searchKeywordId = args.getInt("data_search_keyword_id");
            searchKeywordPos = args.getInt("data_search_keyword_pos");
            searchKeyword = args.getString("data_search_keyword");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.debug(LOG_TAG, TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        initialized = true;
        if (mPresenter != null) {
            pageSize = 20;
            mPresenter.loadData(columnsId, amuseLocation, pcolumnsId, pageIndex, source, from, searchKeywordId, searchKeyword, searchKeywordPos, 20, isFirstTab, category, topic,compilationId, isWallpaperRecommend);
        }
        setUpData();
    }

    //确认列表已经初始化
    public void setUpData() {
        // Nothing is built while lazyLoad is set, before initData has run, or while the pager view
        // is not bound.
        dataReady = lazyLoad || !initialized || mViewPagerPlayers == null ? false : true;
        if (dataReady) {
            Logger.debug(LOG_TAG, TAG + " -> setUpData -> columnsId: " + columnsId
                    + ", source: " + source + ", currrentPosition: " + currentPosition);
            initViewPager();
            // The special tabs always start at page 0. Other tabs start at the page holding
            // videoId, or page 0 when it is not found.
            currentPosition = (isSpecialTab) ? 0 : findVideoPosition(videoId, 0);
            currentVideo = getVideoAt(currentPosition);
            if (currentPosition >= 0) {
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
            }

            // The marker key joins columnsId and the video id with no separator in between.
            if (hotspotPending) {
                hotspotPending = false;
                if (currentVideo != null) {
                    UserConfigCache.getInstance();
                    SpHelper.getInstance().putInt("sp_has_shown_hotspot_video_" + columnsId + currentVideo.getId(), 1);
                }
            }
        }
    }

    /**
     * Only page selection is forwarded; scroll-state and offset callbacks just call the
     * superclass.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            PanoramaPlayFragment.this.onPageSelected(position);

        }
    };

    /**
     * Syncs currentVideo with the selected page, tells the presenter, decides whether to preload,
     * refreshes the page's widget controls and every pageSize pages asks MainActivity to show an
     * ad. Any error is printed and the remaining steps are skipped.
     */
    public void onPageSelected(int position) {
        try {
            Logger.debug(LOG_TAG, TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            DebugLog.log(TAG + " -> newCode -> ViewPager -> onPageSelected: " + position);
            currentVideo = getVideoAt(position);
            if (currentVideo != null) {
                currentVideo.setPosition(position);
            }
            if (mPresenter != null) {
                mPresenter.onVideoSelected(currentVideo);
            }
            Logger.debug(LOG_TAG, TAG + " -> onPageSelectedHandler -> video: " + currentVideo);
            int offset = position - lastPreloadPosition;

            // Preload trace with pageSize 20, starting from lastPreloadPosition 0: page 19 is more
            // than 2 past it and 19 % 19 == 0, so loadMore(19, true) runs and 19 is remembered.
            // The next such page is 38. Otherwise, landing on the last loaded page while hasMore
            // is true loads more with false.
            if (position > lastPreloadPosition && offset > 2) {
                if (currentPosition != (position + 1) && position % (pageSize - 1) == 0 && hasMore) {
                    Logger.debug(LOG_TAG, TAG + " -> newCode -> 预加载数据1: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    lastPreloadPosition = position;
                    mPresenter.loadMore(position, true);
                } else if (position == getVideoCount() - 1 && hasMore) {
                    Logger.debug(LOG_TAG, TAG + " -> newCode -> 预加载数据2: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                    lastPreloadPosition = position;
                    mPresenter.loadMore(position, false);
                }
            } else if (currentPosition > 0 && position >= currentPosition && position >= getVideoCount() - 1) {
                Logger.debug(LOG_TAG, TAG + " -> newCode -> 预加载数据3: " + position + "," + currentPosition + "," + columnsId + "," + pageSize);
                lastPreloadPosition = position;
                mPresenter.loadMore(position, false);
            }
            currentPosition = position;

            // The widget is null when the page is not bound yet, in which case coverImage keeps
            // its old value.
            PanomaraPlayWidget playWidget = adapter.getWidget(position);
            if (playWidget != null) {
                coverImage = playWidget.mIvCover;
                playWidget.refreshControls();
            }

            // With pageSize 20 this fires on pages 0, 20, 40 and so on, posting the immersive
            // detail-video ad type keyed to MainActivity.
            if (position % pageSize == 0) {
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(),
                        Integer.valueOf(EnumAdShowType.详情页沉浸式视频.getValue())));
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * onResume also calls this directly. The video snapshot is read before the reload; 800 ms
     * after a reload, currentVideo becomes the snapshot's first video.
     */
    @Subscriber
    public void onEventMainThread(IndexState event) {
        DebugLog.log(TAG + " -> onEventMainThread -> WakeVideoEvent");
        if (event == null) {
            return;
        }
        if (mPresenter != null) {
            final List list = UserConfigCache.getInstance().getVideos();
            boolean reload = mPresenter.shouldReload(currentPosition, isFirstTab);
            if (reload) {
                reloadAdapter();
                ThreadUtils.postDelayed(() -> updateCurrentVideo(list), 800L);
            }
        }
    }

    /**
     * A positive value restarts the set-wallpaper unlock for the current video through
     * runUnlockFlow, with isAuthentication false.
     */
    @Subscriber
    public void onEventMainThread(SetSuccessEvent event) {
        Logger.debug(LOG_TAG, TAG + " -> onEventMainThread -> SetSuccessEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> SetSuccessEvent");
        if (event != null && event.getValue() > 0) {
            if (currentVideo != null) {
                setWallpaperVideo(currentVideo, false, false);
            }
        }
    }

    /**
     * Acts only while a set is in progress. The presenter's upload gets a DialogView that ignores
     * all calls. settingWallpaper is cleared at the end, so a repeated event does nothing.
     */
    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.debug(LOG_TAG, TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WallPaperEvent");
        if (mPresenter != null && settingWallpaper) {
            mPresenter.uploadSetResult(getActivity(), currentVideo, EnumVideoBtnClickType.设壁纸.getCode(), new DialogView() {
                @Override
                public void setEnabled(Boolean result) {
                }

                @Override
                public void setCount(int progress) {
                }

                @Override
                public void dismiss() {
                }
            });
            UserConfigCache.getInstance().setFirstLaunch(false);
            onSetWallpaperSuccess();
            settingWallpaper = false;
        }
    }

    /**
     * Replaces the list and clears the error mark. currentVideo is refreshed here only while the
     * user is still on page 0; other pages get it from onPageSelected.
     */
    @Override
    public void onSuccess(List<Video> items, int pageSize, int currentPage) {
        try {
            Logger.debug(LOG_TAG, TAG + " -> newCode -> onSuccess -> size: " + (items != null ? items.size() : 0));
            DebugLog.log(TAG + " -> newCode -> onSuccess -> size: " + (items != null ? items.size() : 0));
            errorShown = false;
            this.videos = items;
            if (adapter != null) {
                adapter.setNewData(items, pageSize, currentPage);
            }
            if (currentPosition == 0) {
                currentVideo = getVideoAt(currentPosition);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The error layout is shown only when nothing has loaded yet and the views are bound.
     * errorShown lets onResume retry. The hint text and its tap-to-retry are set only when
     * DeviceUtils2 reports the network as available.
     */
    @Override
    public void onError(Throwable ex) {
        Logger.debug(LOG_TAG, TAG + " -> onError -> " + ex.getMessage());
        DebugLog.log(TAG + " -> onError -> " + ex.getMessage());
        if (mPresenter == null || getVideoCount() != 0 || mLayoutDefault == null || mTvErrorHint == null) {
            return;
        }
        errorShown = true;
        mLayoutDefault.setVisibility(View.VISIBLE);
        if (DeviceUtils2.isNetworkAvailable()) {
            mTvErrorHint.setText("网络错误，如果你身边没有Wifi网络，请允许使用移动网络。设置好了，就可以点我重新加载啦！");
            mTvErrorHint.setOnClickListener(this::onRetryClick);
        }
    }

    /**
     * 260 is the request code for the system wallpaper screen. On the service path success means
     * the live wallpaper is active; on the other path it means WallpaperHelper reports the
     * wallpaper running. Success uploads the result and calls onSetWallpaperSuccess; otherwise a
     * cancel log is written and, on the service path, a long toast asks the user to set it again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(LOG_TAG, TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log(TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        //设置壁纸返回
        if (requestCode == 260) {
            try {
                UserConfigCache.getInstance().setFirstLaunch(false);
                if (DeviceUtils2.useVideoWallpaperService()) {
                    if (getActivity() != null && VideoWallPaperService.isLiveWallpaperActive(getActivity())) {
                        if (mPresenter != null) {
                            mPresenter.uploadSetResult(getActivity(), currentVideo, clickType, new DialogView() {
                                @Override
                                public void setEnabled(Boolean result) {
                                }

                                @Override
                                public void setCount(int progress) {
                                }

                                @Override
                                public void dismiss() {
                                }
                            });
                        }
                        onSetWallpaperSuccess();
                    } else {
                        saveSetLogSimple("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
                        if (DeviceUtils2.useVideoWallpaperService()) {
                            ToastUtils.getInstance().showLong("应用已取消，请重新设置");
                        }
                    }
                } else if (getActivity() != null && WallpaperHelper.isWallPaperRunning(getActivity())) {
                    if (mPresenter != null) {
                        mPresenter.uploadSetResult(getActivity(), currentVideo, clickType, new DialogView() {
                            @Override
                            public void setEnabled(Boolean result) {
                            }

                            @Override
                            public void setCount(int progress) {
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }
                    onSetWallpaperSuccess();
                } else {
                    saveSetLogSimple("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Resets both positions, releases the pager, drops a pending guide-hide message and stores the
     * guide as done. It also restores auto play and clears the shared video in AppConfig2, all
     * before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        Logger.debug(LOG_TAG, TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + source);
        currentPosition = 0;
        lastPreloadPosition = 0;
        clearResources();
        try {
            guideHandler.removeMessages(2);
            SpHelper.getInstance().putBoolean("key_gravity_guide", false);
            AppConfig2.getInstance().setAutoPlay(true);
            AppConfig2.getInstance().setVideo(null);
        } catch (Throwable ex) {
            Logger.error(LOG_TAG, TAG + " -> onDestroy", ex);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(LOG_TAG, TAG + " -> onPause -> columnsId: " + columnsId + ", source: " + source);
        pauseRewardDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(LOG_TAG, TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + source);
        if (errorShown && getVideoCount() == 0 && DeviceUtils2.isNetworkAvailable()) {
            if (mPresenter != null) {
                mPresenter.dropDown();
                return;
            }
        }
        onEventMainThread(new IndexState(1));
    }

    @OnClick(R.id.mLayoutGuide)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mLayoutGuide) {
            guideHandler.removeMessages(2);
            mLayoutGuide.setVisibility(View.GONE);
            SpHelper.getInstance().putBoolean("key_gravity_guide", false);
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (mIvScrollGuide != null) {
                    mIvScrollGuide.cancelAnimation();
                }
            }
        }
    }

    /**
     * Most adapter callbacks from here on do nothing or only log; onTabChanged,
     * onVideoSetWallpaper and onVideoStateChanged are the ones that act.
     */
    @Override
    public void onPositionChanged(int position, boolean isPlaying) {
    }

    @Override
    public void onVideoShareClick(Video video) {
        DebugLog.log(TAG + " -> onHotClick");
    }

    @Override
    public void onVideoAvatarClick(Video video) {
    }

    @Override
    public void onVideoDetail(Video video) {
        DebugLog.log(TAG + "-> onCreatorClick -> video -> " + video.toString());
    }

    @Override
    public void onClick() {

    }

    /**
     * Any tab change from a page closes the screen through the activity's back handling.
     */
    @Override
    public void onTabChanged(int tab, boolean isTab) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onVideoLike(Video video) {
    }

    @Override
    public void onVideoShare(Video video) {
        DebugLog.log(TAG + "-> onMouldMakeClick -> video -> " + video.toString());
    }

    @Override
    public void onVideoDownload(Video video) {

    }

    @Override
    public void onVideoCollect(Video video) {

    }

    /**
     * Entry point for the page's set-wallpaper button; it takes the start() path of
     * setWallpaperVideo.
     */
    @Override
    public void onVideoSetWallpaper(Video video) {
        setWallpaperVideo(video, !shouldShowAdDialog(), true);
    }

    @Override
    public void onVideoRingSet(Video video) {
        DebugLog.log(TAG + "-> onSetAudioClick");
    }

    @Override
    public void onVideoPlay(Video video) {
        DebugLog.log(TAG + "-> onHightClick");
    }

    @Override
    public void onRankClick(Video video) {
        DebugLog.log(TAG + " -> onRankClick");
    }

    @Override
    public void onVideoLongPress(Video video) {
    }

    @Override
    public void onVideoClick(Video video) {
    }

    @Override
    public void onNavigateBack() {
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onVideoProgress(Video video, int percent) {
        DebugLog.log(TAG + "-> onSetWeChatSkinClick");
    }


    @Override
    public void onVideoMuteChanged(Video video, boolean mute) {
    }

    @Override
    public void onVideoFavoriteChanged(Video video, boolean isfavorite) {
    }

    @Override
    public void onVideoRemove(Video video) {

    }

    /**
     * Forwards the collect result for the video to the presenter.
     */
    @Override
    public void onVideoStateChanged(boolean success, Video video, int position) {
        DebugLog.log(TAG + " -> onCollect");
        if (mPresenter != null) {
            mPresenter.collect(success, video);
        }
    }

    @Override
    public void onVideoFollow(Video video, boolean success) {

    }

    @Override
    public void onVideoReport(Video video) {

    }

    @Override
    public void onMessageShown(String message) {
    }

    /**
     * ViewPager2 calls this for every attached page on every scroll frame; only a page exactly at
     * offset 0, the settled one, is handled. That page's views are cached, and for gravity videos
     * the surface is paused until the download finishes. The surface then gets the video id and
     * the cover is hidden. An out-of-memory error there is caught alone so the guide still
     * updates.
     */
    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position != 0.0f){
            return;
        }
        try {
            String videoName = "";
            String videoCover = "";
            if (currentVideo != null) {
                videoName = currentVideo.getName();
                videoCover = currentVideo.getCover();
            }
            Logger.debug(LOG_TAG, TAG + " -> transformPage -> currentPosition: " + currentPosition + ", videoName: " + videoName + ", videoCover: " + videoCover);
            DebugLog.log(TAG + " -> transformPage -> currentPosition: " + currentPosition + ", videoName: " + videoName + ", videoCover: " + videoCover);
            restoreView(true);
            // The page's views, by the ids its PanomaraPlayWidget binds them with.
            coverImage = view.findViewById(R.id.iv_cover);
            contentLayout = view.findViewById(R.id.layout_operation);
            infoLayout = view.findViewById(R.id.layout_bottom_menu);
            wallpaperView = view.findViewById(R.id.surface_view);
            try {
                if (currentVideo != null && currentVideo.isGravity()) {
                    wallpaperView.pause();
                    new WidgetDownloader((Activity) mContext, new ValueReceiver<String>() {
                        @Override
                        public void receive(final String widgetFile) {
                            wallpaperView.setWallpaperId(currentVideo.getId());
                            coverImage.setVisibility(View.GONE);
                        }
                    }).download(currentVideo);
                }
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            }
            updateGuideVisibility(mLayoutGuide, 2, "key_gravity_guide", true);
        } catch (Throwable ex) {
            Logger.warn(TAG, "transformPage error: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Shows the operation and bottom layouts again only if they were hidden and AppConfig2 is not
     * loaded. For special tabs it also shows MainActivity's tab bar, which needs the host activity
     * to be MainActivity. viewHidden is cleared in every case.
     */
    private void restoreView(boolean shouldShowBottomMenu) {
        try {
            Logger.debug(LOG_TAG, " -> restoreView");
            if (currentVideo != null) {
                if (viewHidden && !AppConfig2.getInstance().isLoaded()) {
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                    if (infoLayout != null) {
                        infoLayout.setVisibility(View.VISIBLE);
                    }
                    if (isSpecialTab && getActivity() != null && shouldShowBottomMenu) {
                        ((MainActivity) getActivity()).setTabBarHidden(false);
                    }
                }
            }
            viewHidden = false;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Success goes straight on to handleClick. In muted or VIP-only cases an unsupported order
     * also goes on; otherwise a VIP dialog is shown whose button starts an order for the same
     * source. In the remaining case, if reward videos are allowed and the current request has ads
     * enabled, a reward-ad handler is chained onto the strategy and pre-unlock is dispatched.
     * Anything else goes on to handleClick.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {      //开通VIP结果回调
        Logger.debug(LOG_TAG, TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        } else if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) {
            if (event.isUnSupport()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
            } else {
                new CommonImageDialog(getActivity(), R.drawable.img_dialog_open_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null,
                        "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onSure() {
                        Logger.debug(LOG_TAG, PanoramaPlayFragment.TAG + " -> CommonImageDialog onSure");
                        new OrderFlow(getActivity()).orderByOrderFrom(event.getOrderFrom());
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        } else {
            if (AdConfigManager.getInstance().shouldShowUnlockRewardVideo()) {
                if (adController != null) {
                    if(adController.isCurrentRequest() && adController.isAdEnabled()){
                        showAdFlag = event.isUnSupport();
                        UnlockHandler handler = new RewardAdUnlockHandler();
                        adController.chainHandler(handler);
                        adController.dispatchPreUnlock();
                        return;
                    }
                }
            }
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        }
    }

    /**
     * Repeats within 200 ms of the last handled event are dropped. Only the strategy's current
     * request is served. Unlike the VIP handler, the reward-ad handler replaces the strategy's
     * handler instead of chaining it. The time is stored even when the event did not match the
     * current request.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {      //广告结果回调
        Logger.debug(LOG_TAG, TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastWatchAdTime < 200L) {
            return;
        }
        if (adController != null && adController.isCurrentRequest()) {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getCount())) {
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    new CommonImageDialog(getActivity(), R.drawable.img_dialog_open_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null,
                            "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.debug(LOG_TAG, PanoramaPlayFragment.TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(getActivity()).orderByOrderFrom(event.getCount());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                }
            } else {
                if (AdConfigManager.getInstance().shouldShowUnlockRewardVideo() && adController.isAdEnabled()) {
                    showAdFlag = event.isFlagged();
                    UnlockHandler handler = new RewardAdUnlockHandler();
                    adController.setHandler(handler);
                    adController.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            }
        }
        lastWatchAdTime = System.currentTimeMillis();
    }

    /**
     * A failed VIP purchase is logged as not set, for the tab that clickType maps to.
     */
    @Subscriber
    public void onEventMainThread(OpenVipFailEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> OpenVipFailEvent");
        if (mPresenter != null) {
            saveSetLogSimple(GlobalApp.getInstance().getString(R.string.open_vip_hint), LogEnums.SET_STATE.UN_SETTING.ordinal(), mPresenter.getSetTab(clickType));
        }
    }

    @Subscriber
    public void onEventMainThread(RewardAdEvent event) {
        Logger.debug(LOG_TAG, TAG + " -> RewardAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> RewardAdEvent");
    }

    /**
     * Accepting the reward tip lets the strategy run the ad unlock.
     */
    public void onShowRewardClick() {
        Logger.debug(LOG_TAG, TAG + " -> onShowRewardClick");
        if (adController != null) {
            adController.dispatchUnlock();
        }
    }

    /**
     * Logs the cancel with the tracker's reason, or a default "other case" reason when it is
     * empty, and resets the comment-guide and ad-enabled flags.
     */
    public void onShowRewardCancel() {
        try {
            Logger.debug(LOG_TAG, TAG + " -> onShowRewardCancel");
            String cancelReason = AnalyticsTracker.getInstance().getCancelReason();
            String reason = TextUtils.isEmpty(cancelReason) ? "取消其他情况广告解锁" : cancelReason;
            int setState = LogEnums.SET_STATE.UN_SETTING.ordinal();
            saveSetLogSimple(reason, setState, mPresenter != null ? mPresenter.getSetTab(clickType) : LogEnums.SET_TAB.SET_VIDEO);
            UserConfigCache.getInstance().setCommentGuideDone(false);
            UserConfigCache.getInstance().setAdEnabled(false);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The weak reference stops a queued message from keeping a destroyed fragment alive. Messages
     * are ignored once the fragment or its activity is gone or finishing.
     */
    private static class GuideHandler extends Handler {
        private final WeakReference<PanoramaPlayFragment> fragmentRef;

        public GuideHandler(PanoramaPlayFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PanoramaPlayFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            Logger.debug(LOG_TAG, TAG + " -> GuideHandler -> msg -> " + msg.what);
            DebugLog.log(TAG + " -> GuideHandler -> msg -> " + msg.what);
            if (msg.what == 2) {
                if (fragment.mLayoutGuide != null && fragment.mLayoutGuide.getVisibility() != View.GONE) {
                    fragment.mLayoutGuide.setVisibility(View.GONE);
                    SpHelper.getInstance().putBoolean("key_gravity_guide", false);
                }
            }
        }
    }

    /**
     * Re-attaches the existing adapter and jumps back to currentPosition without animation.
     */
    @Override
    public void refresh() {
        try {
            mViewPagerPlayers.setAdapter(adapter);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * HandleClick proceeds to the download, or to the presenter's default action when clickType is
     * -1 with ads enabled, and then disables the strategy. ShowAdTip lets VIP users proceed
     * directly and otherwise asks for the remaining unlock count first. OnAdClose disables the
     * strategy, then either forwards to the order flow when order-after-ad, VIP and product
     * settings are all on, or proceeds to handleClick.
     */
    @Override
    public void onCallBack(Integer type, Integer... data) {
        Logger.debug(LOG_TAG, TAG + " -> onCallBack -> " + type);
        DebugLog.log(TAG + " -> onCallBack -> " + type);
        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
        if (type == EnumVideoSetCallBackType.HandleClick.getCode()) {     //处理点击回调
            if (clickType == -1 && UserConfigCache.getInstance().isAdEnabled()) {
                VideoUtils.reset(null, null);
                if (mPresenter != null) {
                    mPresenter.handleDefaultClick(getActivity());
                }
            } else {
                handleClick();
            }
            if (adController != null) {
                adController.setEnabled(false);
            }
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getCode()) {      //展示广告回调
            if (DeviceInfo.isVip()) {
                handleClick();
            } else {
                RemoteApi api = new RemoteApi();
                api.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount obj) {
                        if (showAdFlag) {
                            showAdTip(false, 0);
                        } else {
                            // A limited account with 0 or fewer unlocks left gets no tip at all.
                            // For example, limit true with 3 left shows the tip with 3, and a
                            // failed query shows it without counts.
                            if (obj.isLimit() && obj.getLeave_count() <= 0) {
                                return;
                            }
                            showAdTip(obj.isLimit(), obj.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showAdTip(false, 0);
                    }
                });
            }
        } else if (type == EnumVideoSetCallBackType.OnAdClose.getCode()) {      //广告关闭回调
            if (adController != null) {
                adController.setEnabled(false);
            }
            if (SpHelper.getInstance().getBoolean("sp_show_adv_order")) {
                boolean isAppInstalled = DeviceInfo.shouldShowVip();
                boolean isProductConfiged = SpHelper.getInstance().getBoolean("configed_product");
                if (isAppInstalled && isProductConfiged) {
                    UnlockHandler handler = new ForwardingUnlockHandler();
                    adController.setHandler(handler);
                    adController.dispatchPreUnlock();
                } else {
                    onAdCloseHandled();
                }
            } else {
                onAdCloseHandled();
            }
        }
    }

    /**
     * Once the reward dialog has been shown before ("sp_has_shown_reward_dialog"), the dialog is
     * skipped and the unlock runs directly. Otherwise the dialog names the feature for clickType
     * and passes on the daily-limit flag and count; cancel and confirm route to the two reward
     * handlers.
     */
    private void showAdTip(boolean isToday, int remainingTimes) {
        try {
            Logger.debug(LOG_TAG, TAG + " -> showAdTip");
            DebugLog.logWithTag(LOG_TAG, TAG + " -> showAdTip");
            if (SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                onShowRewardClick();
            } else {
                if (getActivity() != null) {
                    rewardDialog = new RewardAdDialog(getActivity(), RewardAdDialog.featureName(clickType), isToday, remainingTimes, new app.callback.ConfirmListener() {
                        @Override
                        public void cancel() {
                            onShowRewardCancel();
                        }

                        @Override
                        public void sure() {
                            onShowRewardClick();
                        }
                    });
                    rewardDialog.show();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After an ad closes without the order path, the pending set continues from the permission and
     * download step.
     */
    public void onAdCloseHandled() {
        DebugLog.log(TAG + " -> onAdClose");
        Logger.debug(LOG_TAG, TAG + " -> onAdClose");
        handleClick();
    }

}
