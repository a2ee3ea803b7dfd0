/*
 * Lets the user build a rotating set of video wallpapers, pick a switch interval and sound, and
 * apply the set. The list `videos` is handed to the banner adapter, and the code keeps a
 * placeholder entry of id -7777 at its end, so inserts go at index size-1 and the real entries run
 * from 0 to size-2. Applying starts an unlock strategy whose outcomes return through onCallBack
 * and the event-bus subscribers, and these lead on to the storage permission, the download and
 * setting the first video as wallpaper. Success, reached from onActivityResult or a
 * WallPaperEvent, saves the real entries to the database, broadcasts their paths and finishes with
 * RESULT_OK.
 */
package com.android.theme.xiu.app.wallpaper.auto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumTimeType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.ChargeLogReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.AutoWallpaperAdapter;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.VideoListDialog;
import com.android.theme.xiu.widget.VideoPlayDialog;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.ScaleInTransformer;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.event.VideoHolder;
import app.event.WallPaperEvent;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.account.AppConfig2;
import app.account.UserConfigCache;

import app.callback.ConfirmListener;
import app.callback.ResultCallback;


import app.wallpaper5.WallpaperAutoView;

import app.injection.WallpaperAutoSettingActivityComponent;

import app.order.OrderFlow;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import app.item.PhoneStoragePermission;

import app.util2.DensityUtils;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import app.wallpaper3.WallpaperHelper;

import download.VideoDownloader;

import ad.RemoteApi;

import ads.AdConfigManager;

import analytics.Analytics;

import purchase.PurchaseChecker;

import com.yanzhenjie.permission.AndPermission;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import debug.DebugLog;

import analytics.AnalyticsTracker;

import com.jess.arms.di.component.AppComponent;

import runtime.PermissionFormatter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAutoSettingActivity extends BaseBzShowActivity<WallpaperAutoSettingPresenter> implements WallpaperAutoView, callback.ResultCallback<Integer, Integer> {

    /**
     * Prefix for the debug log lines written by this class.
     */
    protected final String tag = this.getClass().getSimpleName();
    @BindView(R.id.iv_switch_voice)
    public ImageView mIvSwitchVoice;
    @BindView(R.id.tv_one_day)
    public TextView mTvOneDay;
    @BindView(R.id.tv_one_hour)
    public TextView mTvOneHour;
    @BindView(R.id.tv_ten_minutes)
    public TextView mTvTenMinutes;
    @BindView(R.id.tv_five_minutes)
    public TextView mTvFiveMinutes;
    /**
     * Shows the selected page as "n/total", where total counts only the real entries and leaves
     * out the placeholder.
     */
    @BindView(R.id.tv_position)
    public TextView mTvPosition;
    /**
     * Pager over `videos`, configured in initBanner with auto-play and looping both off.
     */
    @BindView(R.id.banner_wallpaper)
    public Banner mBannerWallpaper;
    /**
     * Dialog from the latest showLoading call; each call replaces the reference, and hideLoading
     * dismisses the one held here if it is still showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Mirrors the "wallpaper_is_have_voice" preference and is flipped by the voice icon.
     */
    private boolean voiceEnabled;
    /**
     * Interval code stored under "wallpaper_auto_time_type"; initSettings paints 1 as one day, 2
     * as one hour, 3 as ten minutes and 4 as five minutes, and falls back to 4 when nothing is
     * stored.
     */
    private int timeType;
    /**
     * Working list passed to the adapter; every insert, clear and count in this class assumes the
     * placeholder is its last element.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Rows read from the database in initParms; an empty result triggers a recommendation fetch,
     * and a non-empty one allows the scroll to the appended current video.
     */
    private List<Video> cachedVideos = new ArrayList<>();
    private AutoWallpaperAdapter adapter;
    /**
     * Strategy created by the latest oneKeySet; showAdTip and the event subscribers dispatch
     * through it, and the subscribers act only while it reports the current request.
     */
    private UnlockStrategy unlockStrategy;
    /**
     * Video read from AppConfig2 in initParms; its category id is used for recommendation loads,
     * with 0 when it is null.
     */
    private Video currentVideo;
    /**
     * True when currentVideo's id matched a kept cached entry, so it is not appended a second
     * time.
     */
    private boolean currentInList;

    /**
     * Marks one hour as selected with a filled background and white text, and resets the other
     * three buttons to outlined backgrounds with grey text.
     */
    private void selectOneHour() {
        mTvOneDay.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvOneHour.setBackgroundResource(R.drawable.shape_ffffff);
        mTvTenMinutes.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvFiveMinutes.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvOneDay.setTextColor(getResources().getColor(R.color.color_666666));
        mTvOneHour.setTextColor(getResources().getColor(R.color.white));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.color_666666));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.color_666666));
    }

    /**
     * Same highlighting scheme as selectOneHour, applied to the ten-minute button.
     */
    private void selectTenMinutes() {
        mTvOneDay.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvOneHour.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvTenMinutes.setBackgroundResource(R.drawable.shape_ffffff);
        mTvFiveMinutes.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvOneDay.setTextColor(getResources().getColor(R.color.color_666666));
        mTvOneHour.setTextColor(getResources().getColor(R.color.color_666666));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.white));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.color_666666));
    }

    /**
     * Shows the loading dialog and hands the whole list to VideoDownloader; onDownloadCallback
     * hides the dialog again. An empty list skips both steps, so no loading dialog is left open.
     */
    private void downloadAndSet() {
        Logger.debug("dev", tag + " -> downloadAndSet : " + videos.size());
        if (videos != null && videos.size() > 0) {
            showLoading();
            VideoDownloader downloader = new VideoDownloader(this, videos, (result, list) -> onDownloadCallback(result, list));
            downloader.download();
        }
    }

    /**
     * Adds a video picked elsewhere (see the VideoHolder subscriber), rejecting missing local
     * files and duplicates. Example: [A, B, P] gets V at index 2, giving [A, B, V, P], and
     * onAddSuccess then selects index size-2 = 2, the new video.
     */
    private void addVideo(Video video) {
        // Only paths under the device's primary external storage are checked on disk; remote URLs
        // pass through unchecked.
        if (video.getVideoUrl().contains("/storage/emulated/0")) {
            if (!FileUtils2.exists(video.getVideoUrl())) {
                ToastUtils.getInstance().show("本地视频已被删除，请确认视频是否存在？");
                return;
            }
        }
        // Duplicates are detected by id only, and the placeholder takes part in the scan like any
        // entry.
        if (videos.size() > 0) {
            for (Video video1 : videos) {
                if (video1.getId() == video.getId()) {
                    ToastUtils.getInstance().show("壁纸已存在，请勿重复添加！");
                    return;
                }
            }
        }
        // Inserting at size-1 keeps the placeholder last. Nothing is added while the adapter is
        // null, so the banner and the list stay in step.
        if (adapter != null) {
            videos.add(videos.size() - 1, video);
            adapter.setNewData(videos, 0, 0);
            // The selection and the success toast run 100 ms later on the main thread instead of
            // inline.
            ThreadUtils.runOnMainDelayed(() -> onAddSuccess(), 100);
        }
    }

    /**
     * Logs the charge event, rejects lists with fewer than two real entries, then starts the
     * unlock flow. The video passed in is the one carried by the request and the logs. Example:
     * [A, P] has size 2 and is rejected, while [A, B, P] has size 3 and goes ahead.
     */
    private void oneKeySet(Video video) {
        DebugLog.log(tag + "-> oneKeySet -> video -> " + video.toString());
        Analytics.logEvent("action_auto_wallpaper_apply_click", "时间 : " + timeType);
        // Runs before the size check, so the charge log and click event are recorded even when the
        // apply is refused.
        logChargeVideo(video);
        if (videos.size() < 3) {
            ToastUtils.getInstance().show("请添加至少两张壁纸");
            return;
        }
        // Clears the 3D wallpaper flag before the auto-switch set is applied.
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        int adShowType = EnumAdShowType.解锁功能激励视频.getValue();
        int orderFrom = EnumOrderFrom.自动换壁纸.getCode();
        int tabType = EnumTabType.动态壁纸.getCode();
        // Passing `this` as the callback routes the strategy's results into onCallBack.
        UnlockRequest request = new UnlockRequest(this, video, adShowType, orderFrom, tabType, this);
        UnlockStrategy strategy = new WallPaperUnlockStrategy(null, request);
        // Kept in the field so that showAdTip and the event subscribers can dispatch on the same
        // strategy later.
        this.unlockStrategy = strategy;
        UnlockHandler handler = UnlockHandlerFactory.createHandler(true, true);
        unlockStrategy.setHandler(handler);
        unlockStrategy.start();
    }

    /**
     * Failures while building or showing the dialog are printed and swallowed, so callers carry on
     * regardless.
     */
    public void showLoading() {
        try {
            Logger.debug("dev", tag + " -> showLoading");
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            Logger.debug("dev", tag + " -> hideLoading");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Enabled sound shows the pause-voice icon, and disabled sound shows the start-voice icon. A
     * null view is ignored.
     */
    private void updateVoiceIcon(ImageView view, boolean isVoiceEnabled) {
        if (view != null) {
            view.setImageResource(isVoiceEnabled ? R.drawable.icon_zdh_pause_voice : R.drawable.icon_zdh_start_voice);
        }
    }

    /**
     * Used for both the close icon and the back key: sure applies the list through oneKeySet with
     * the first entry, and cancel closes the screen without applying anything.
     */
    private void confirmExit() {
        CommonDialog dialog = new CommonDialog(this, "确定退出自动换应用吗？", "", "放弃", "应用", new CommonDialog.DialogCallback<String>() {
            @Override
            public void sure(String data) {
                oneKeySet(videos.get(0));
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Goes straight to the download when every storage permission is already held; otherwise it
     * asks at runtime and continues in onPermissionGranted or onPermissionDenied.
     */
    private void requestStoragePermission() {
        try {
            final String[] storagePermissions = PermissionFormatter.StoragePermissions.PERMISSIONS;
            if (PermissionGuideHelper.hasAllPermissions(this, storagePermissions)) {
                downloadAndSet();
            } else {
                AndPermission.with(this).runtime().permission(storagePermissions).onGranted((permissions) -> onPermissionGranted(permissions)).onDenied((denied) -> onPermissionDenied(denied)).start();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds the adapter over the same `videos` list and wires the close, add and preview actions
     * to it, then configures the banner.
     */
    private void initBanner() {
        try {
            adapter = new AutoWallpaperAdapter(this, videos);
            adapter.setListener(new AutoWallpaperAdapter.WallpaperActionListener() {
                @Override
                public void onCloseClick(int position) {
                    Analytics.logEvent("action_auto_wallpaper_close_click", "点击关闭");
                    if (adapter != null) {
                        adapter.removeItem(position);
                    }
                }

                @Override
                public void onAddClick() {
                    Analytics.logEvent("action_auto_wallpaper_add_click", "点击添加");
                    // Shows the loading dialog before the fetch; onSuccess hides it and inserts
                    // the results before the placeholder.
                    if (mPresenter != null) {
                        showLoading();
                        if (currentVideo != null) {
                            mPresenter.loadAutoWallpapers(currentVideo.getCategoryId());
                        } else {
                            mPresenter.loadAutoWallpapers(0);
                        }
                    }
                }

                @Override
                public void onVideoClick(Video video) {
                    Logger.debug("dev", tag + " -> onPreviewClick : " + video.toString());
                    // Only entries with a non-null URL open a preview.
                    if (video.getVideoUrl() != null) {
                        VideoPlayDialog dialog = new VideoPlayDialog(WallpaperAutoSettingActivity.this, video.getVideoUrl());
                        dialog.show();
                    }
                }
            });

            // Sets page margins of 70 dp and 20 dp, a scale transformer and an offscreen limit of
            // 50, with no indicator, then attaches the position listener and the adapter.
            mBannerWallpaper.setAutoPlay(false).setAutoLoop(false).setIndicator(null, false).setPageMargin(DensityUtils.dp2px(70), DensityUtils.dp2px(20)).addPageTransformer(new ScaleInTransformer()).setOffscreenPageLimit(50).setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    try {
                        Logger.debug("dev", "initBanner2 onPageSelected " + position);
                        // Guards against a stale position after the list has shrunk.
                        if (videos != null && videos.size() > position) {
                            if (mTvPosition != null) {
                                if (videos.get(position).getId() != -7777) {
                                    mTvPosition.setVisibility(View.VISIBLE);
                                    // Example: [A, B, C, P] at position 1 shows "2/3"; size-1 = 3
                                    // leaves the placeholder out of the total, and the placeholder
                                    // page hides the label.
                                    mTvPosition.setText((position + 1) + "/" + (videos.size() - 1));
                                } else {
                                    mTvPosition.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setAdapter(adapter);
            // Uses currentVideo and currentInList as set in initParms. When the current video was
            // appended behind cached entries, the pager moves to it after 300 ms. Example: cached
            // [A, B] plus current C gives [A, B, C, P], and size-2 = 2 points at C.
            if (mBannerWallpaper != null && currentVideo != null && !currentInList) {
                if (cachedVideos != null && cachedVideos.size() > 0) {
                    ThreadUtils.runOnMainDelayed(() -> scrollToEnd(), 300);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the sound toggle and the interval from preferences. A stored value outside 1–4
     * leaves the buttons as they are laid out.
     */
    private void initSettings() {
        voiceEnabled = PrefsUtil.getBoolean("wallpaper_is_have_voice", false);
        updateVoiceIcon(mIvSwitchVoice, voiceEnabled);
        timeType = PrefsUtil.getInt("wallpaper_auto_time_type", 4);
        if (timeType == 1) {
            selectOneDay();
        } else if (timeType == 2) {
            selectOneHour();
        } else if (timeType == 3) {
            selectTenMinutes();
        } else if (timeType == 4) {
            selectFiveMinutes();
        }
    }

    private void onAddSuccess() {
        if (mBannerWallpaper != null) {
            // size-2 is the last real entry, which is where addVideo has just inserted.
            mBannerWallpaper.setCurrentItem(videos.size() - 2);
        }
        ToastUtils.getInstance().show("添加成功");
    }

    /**
     * Hides the loading dialog whatever the outcome; a null or empty list does nothing more.
     */
    private void onDownloadCallback(boolean result, List<Video> videoList) {
        Logger.debug("dev", tag + " -> onCallback : " + result);
        hideLoading();
        if (videoList != null && videoList.size() > 0) {
            if (result) {
                // Marks auto-switch mode as on and timed-wallpaper mode as off before the
                // wallpaper is set.
                PrefsUtil.putBoolean("wallpaper_is_set_auto", true);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                // On devices that need an extra setting step, the flag is raised here and cleared
                // again in setWpSuccess or in the cancel path of onActivityResult.
                if (DeviceUtils2.needsExtraSetting()) {
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                // Only the first downloaded video's URL goes to WallpaperHelper; completion is
                // handled by setWpSuccess, which this class reaches from onActivityResult or a
                // WallPaperEvent.
                WallpaperHelper.setWallPaper(this, videoList.get(0).getVideoUrl());
            } else {
                // Status 2 records a failure, with the first video standing for the set.
                logSetResult(videoList.get(0), 2, "下载失败");
            }
        }
    }

    /**
     * The granted list is not inspected; the grant is enough to start the download.
     */
    private void onPermissionGranted(List<String> permissions) {
        downloadAndSet();
    }

    /**
     * Records success for the first entry, which through logSetResult also reports a free use. It
     * then copies the real entries, saves them, broadcasts their paths and closes with RESULT_OK.
     */
    private void setWpSuccess() {
        try {
            Logger.debug("dev", tag + " -> setWpSuccess");
            DebugLog.log(tag + " -> setWpSuccess");
            logSetResult(videos.get(0), 1, "");
            if (DeviceUtils2.needsExtraSetting()) {
                PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
            }
            // The copy stops at size-1 so the placeholder is dropped. Example: [A, B, C, P] copies
            // [A, B, C]. Because it is a separate list, the clear in onDestroy after finish does
            // not empty what the background save receives.
            final List<Video> list = new ArrayList<>();
            if (videos != null && videos.size() > 1) {
                for (int i = 0; i < videos.size() - 1; i++) {
                    list.add(videos.get(i));
                }
            }
            // The database work runs on a background thread through saveVideosToDb.
            ThreadUtils.runOnBackground(() -> saveVideosToDb(list));
            ArrayList<String> videoPaths = new ArrayList<>();
            if (list.size() > 0) {
                for (Video v : list) {
                    videoPaths.add(v.getVideoUrl());
                }
            }
            // The paths go out in list order, matching the time order that saveVideosToDb gives
            // the rows.
            WallpaperHelper.sendOperateBroadcast(GlobalApp.getInstance(), 1, videoPaths);
            ToastUtils.getInstance().show("设置成功");
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Until the "sp_has_shown_reward_dialog" preference is set, the reward dialog explains the
     * limit first, and sure dispatches the unlock. Once the preference is set, the unlock is
     * dispatched at once. Errors are printed and swallowed.
     */
    private void showAdTip(boolean isLimit, int leaveCount) {
        try {
            Logger.debug("dev", tag + " -> showAdTip");
            DebugLog.logWithTag("dev", tag + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设壁纸自动换", isLimit, leaveCount, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        // Cancelling the dialog is logged as a failed set for the first entry, and
                        // the flow stops there.
                        logSetResult(videos.get(0), 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (unlockStrategy != null) {
                            unlockStrategy.dispatchUnlock();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (unlockStrategy != null) {
                    unlockStrategy.dispatchUnlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A permanent denial opens the storage permission's settings intent as request 0x107 and then
     * its guide intent as request 111. A plain denial only shows a toast, and the user must press
     * apply again.
     */
    private void onPermissionDenied(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            PhoneStoragePermission wxPermission = new PhoneStoragePermission();
            int resId = wxPermission.getNameResId();
            wxPermission.setNameResId(resId);
            try {
                Intent intent = wxPermission.getIntent();
                startActivityForResult(intent, 0x107);
                startActivityForResult(wxPermission.getGuideIntent(), 111);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().show("请授予读写外部存储权限");
        }
    }

    /**
     * Selects the last real entry, the one just before the placeholder.
     */
    private void scrollToEnd() {
        mBannerWallpaper.setCurrentItem(videos.size() - 2);
    }

    private static void saveVideosToDb(final List<Video> list) {
        // Each row's time is its save time, falling in the list's order: getAll lists the latest
        // first, and the live wallpaper counts from the first, the one the set applied.
        long now = System.currentTimeMillis();
        // Example: three entries saved at time T get T, T-1 and T-2.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTime(now - i);
        }
        // Runs on the caller's thread, which setWpSuccess makes a background one. Stored rows are
        // replaced by the new set, apart from those deleteAllExceptReserved keeps.
        WallPaperDatabase.getInstance().videoDao().deleteAllExceptReserved();
        WallPaperDatabase.getInstance().videoDao().insertAll(list);
    }

    private void selectFiveMinutes() {
        mTvOneDay.setBackgroundResource(R.drawable.shape_3ff4f4f4);
        mTvOneHour.setBackgroundResource(R.drawable.shape_3ff4f4f4);
        mTvTenMinutes.setBackgroundResource(R.drawable.shape_3ff4f4f4);
        mTvFiveMinutes.setBackgroundResource(R.drawable.shape_ffffff);
        mTvOneDay.setTextColor(getResources().getColor(R.color.color_666666));
        mTvOneHour.setTextColor(getResources().getColor(R.color.color_666666));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.color_666666));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectOneDay() {
        mTvOneDay.setBackgroundResource(R.drawable.shape_ffffff);
        mTvOneHour.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvTenMinutes.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvFiveMinutes.setBackgroundResource(R.drawable.shape_stroke_ffffff);
        mTvOneDay.setTextColor(getResources().getColor(R.color.white));
        mTvOneHour.setTextColor(getResources().getColor(R.color.color_666666));
        mTvTenMinutes.setTextColor(getResources().getColor(R.color.color_666666));
        mTvFiveMinutes.setTextColor(getResources().getColor(R.color.color_666666));
    }

    /**
     * The banner is built before initSettings touches the interval buttons and the voice icon.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initBanner();
        initSettings();
    }

    /**
     * Builds the starting list as kept cached entries, then the current video if it is new, then
     * the placeholder, and fetches recommendations when the database returned nothing.
     */
    @Override
    public void initParms(Bundle bundle) {
        cachedVideos = WallPaperDatabase.getInstance().videoDao().getAll();
        if (cachedVideos != null && cachedVideos.size() > 0) {
            for (Video video : cachedVideos) {
                // Only cached entries with a path on local storage whose file still exists are
                // kept; remote URLs and deleted files are dropped.
                if (video.getVideoUrl().contains("/storage/emulated/0") && FileUtils2.exists(video.getVideoUrl())) {
                    videos.add(video);
                }
            }
        }
        currentVideo = AppConfig2.getInstance().getVideo();
        if (currentVideo != null) {
            if (videos.size() > 0) {
                for (Video video : videos) {
                    // The loop has no break, so a duplicate id only sets the same flag again.
                    if (video.getId() == currentVideo.getId()) {
                        this.currentInList = true;
                    }
                }
            }
            if (!this.currentInList) {
                videos.add(currentVideo);
            }
        }
        // Trailing placeholder entry (id -7777) that always stays at the end of the list
        videos.add(new Video(-7777, "", 0, 0));
        // The check uses cachedVideos, not the filtered list. Example: two cached rows with remote
        // URLs leave only the current video and the placeholder in the list, yet no fetch is made.
        if ((cachedVideos == null || cachedVideos.size() == 0) && mPresenter != null) {
            showLoading();
            if (currentVideo != null) {
                mPresenter.loadAutoWallpapers(currentVideo.getCategoryId());
            } else {
                mPresenter.loadAutoWallpapers(0);
            }
        }
    }

    /**
     * Only request 0x104 is acted on, and it clears the first-launch flag whatever happened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("dev", tag + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log(tag + " -> onActivityResult: " + requestCode + "," + resultCode);
        if (requestCode == 0x104) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            // When neither this app's live wallpaper service nor the theme-manager wallpaper is
            // running, the set counts as cancelled; otherwise it counts as success.
            if (!VideoWallPaperService.isLiveWallpaperActive(this) && !WallpaperHelper.isThemeManagerWallPaperRunning(this)) {
                logSetResult(videos.get(0), 2, "取消设置壁纸");
                // Turns auto mode back off, undoing the flag set in onDownloadCallback.
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                if (DeviceUtils2.needsExtraSetting()) {
                    ToastUtils.getInstance().showLong("应用已取消，请重新设置");
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
                }
            } else {
                setWpSuccess();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving goes through the confirm dialog, whose cancel button
        // calls finish.
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied once the screen is destroyed.
        if (videos != null) {
            videos.clear();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Leaves error handling to the WallpaperAutoView default.
        WallpaperAutoView.super.onError(throwable);
    }

    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.debug("dev", tag + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(tag + " -> onEventMainThread -> WallPaperEvent");
        // This event is treated as a successful set, the same as a 0x104 result with a wallpaper
        // running.
        setWpSuccess();
    }

    /**
     * Inserts fetched recommendations before the placeholder. Example: [A, P] plus three videos
     * gives size 5, start 2 and itemCount 3, since itemCount always equals the fetched count.
     * Without an adapter the results are dropped, but the loading dialog is still hidden.
     */
    @Override
    public void onSuccess(List<Video> list) {
        hideLoading();
        if (adapter != null) {
            final int start = videos.size();
            videos.addAll(videos.size() - 1, list);
            int itemCount = videos.size() - start;
            adapter.setNewData(videos, start, itemCount);
            ToastUtils.getInstance().show("已为您推荐");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auto_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component around this activity and injects its fields.
        WallpaperAutoSettingActivityComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    /**
     * Interval buttons store their EnumTimeType code and repaint; the source buttons open
     * VideoListDialog with 1 for hot, 2 for liked and 3 for local videos.
     */
    @OnClick({R.id.iv_close, R.id.tv_clear, R.id.tv_hot_video, R.id.tv_like_video, R.id.tv_native_video, R.id.iv_switch_voice, R.id.tv_five_minutes, R.id.tv_ten_minutes, R.id.tv_one_hour, R.id.tv_one_day, R.id.bt_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_apply:
                // The first entry stands for the whole set in the unlock request and the logs.
                oneKeySet(videos.get(0));
                break;
            case R.id.iv_close:
                confirmExit();
                break;
            case R.id.iv_switch_voice:
                voiceEnabled = !voiceEnabled;
                updateVoiceIcon(mIvSwitchVoice, voiceEnabled);
                PrefsUtil.putBoolean("wallpaper_is_have_voice", voiceEnabled);
                break;
            case R.id.tv_clear:
                // Clearing runs only when at least one real entry exists, and it puts a fresh
                // placeholder back so the list invariant holds.
                if (videos != null && videos.size() > 1 && adapter != null) {
                    Analytics.logEvent("action_auto_wallpaper_clear_click", "清除列表");
                    videos.clear();
                    videos.add(new Video(-7777, "", 0, 0));
                    adapter.setNewData(videos, 0, 1);
                    ToastUtils.getInstance().show("清空成功");
                }
                break;
            case R.id.tv_five_minutes:
                timeType = EnumTimeType.五分钟.getCode();
                selectFiveMinutes();
                PrefsUtil.putInt("wallpaper_auto_time_type", timeType);
                break;
            case R.id.tv_hot_video:
                Analytics.logEvent("action_auto_wallpaper_hot_click", "点击热门视频");
                VideoListDialog hotDialog = new VideoListDialog(this, 1);
                hotDialog.show();
                break;
            case R.id.tv_like_video:
                Analytics.logEvent("action_auto_wallpaper_like_click", "点击我的喜欢");
                VideoListDialog myLikeDialog = new VideoListDialog(this, 2);
                myLikeDialog.show();
                break;
            case R.id.tv_native_video:
                Analytics.logEvent("action_auto_wallpaper_native_click", "点击本地视频");
                VideoListDialog localDialog = new VideoListDialog(this, 3);
                localDialog.show();
                break;
            case R.id.tv_one_day:
                timeType = EnumTimeType.一天.getCode();
                selectOneDay();
                PrefsUtil.putInt("wallpaper_auto_time_type", timeType);
                break;
            case R.id.tv_one_hour:
                timeType = EnumTimeType.一小时.getCode();
                selectOneHour();
                PrefsUtil.putInt("wallpaper_auto_time_type", timeType);
                break;
            case R.id.tv_ten_minutes:
                timeType = EnumTimeType.十分钟.getCode();
                selectTenMinutes();
                PrefsUtil.putInt("wallpaper_auto_time_type", timeType);
                break;
            default:
                break;
        }
    }

    /**
     * Stores a charge-log request under "data_charge_log" in SpHelper and tracks a "wp_click"
     * event with the video's id, name, creator and category.
     */
    public void logChargeVideo(Video video) {
        final ChargeLogReq chargeLogReq = new ChargeLogReq();
        chargeLogReq.ev_path = "ev.charge.wp." + "set_auto_wp";
        chargeLogReq.resource_id = video.getId();
        chargeLogReq.resource_type = video.gainResourceType();
        chargeLogReq.resource_name = video.getName();
        chargeLogReq.resource_author = video.getCreator();
        chargeLogReq.resource_category_id = video.getCategoryId();
        chargeLogReq.resource_category = video.getCategory();
        chargeLogReq.sub_module = 9;
        chargeLogReq.pcolumns_id = EnumTabType.动态壁纸.getCode();
        Logger.debug("dev", "saveChargeVideoLog....." + chargeLogReq.toString());
        SpHelper.getInstance().putObject("data_charge_log", chargeLogReq);
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("wp_click").buildProperties("resource_id", video.getId()).buildProperties("resource_name", video.getName()).buildProperties("resource_author", video.getCreator()).buildProperties("resource_type", 1).buildProperties("category_id", video.getCategoryId()).buildProperties("category_name", video.getCategory()).buildProperties("click_location", "set_auto_wp"));
    }

    /**
     * Status 1 means success and also reports a free use to the server; status 2 means failure
     * with a reason. A null video skips the event but not that report.
     */
    public void logSetResult(Video video, int status, String reason) {
        if (status == 1) {
            new RemoteApi().reportFreeCount();
        }
        if (video != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set").buildProperties("resource_id", video.getId()).buildProperties("resource_name", video.getName()).buildProperties("resource_author", video.getCreator()).buildProperties("resource_type", 1).buildProperties("category_id", video.getCategoryId()).buildProperties("category_name", video.getCategory()).buildProperties("set_type", "set_auto_wp").buildProperties("set_status", status).buildProperties("failure_reason", reason));
        }
    }

    /**
     * Receives the unlock strategy's results. Ad closed or a direct proceed goes to the permission
     * step. ShowAdTip first spends a free use if one is left, and otherwise asks the server how
     * many uses remain. Any other type is ignored, and params are never read.
     */
    @Override
    public void onCallBack(Integer type, Integer[] params) {
        if (type == EnumVideoSetCallBackType.OnAdClose.getCode() || type == EnumVideoSetCallBackType.HandleClick.getCode()) {
            requestStoragePermission();
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            if (DeviceInfo.consumeFreeUseCount()) {
                requestStoragePermission();
                return;
            }
            new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // After a skipped ad, the tip is shown without limit details.
                    if (adSkipped) {
                        showAdTip(false, 0);
                    } else {
                        // A limited account with no uses left stops here silently, with no dialog
                        // and no logging.
                        if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                            return;
                        }
                        showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                    }
                }

                @Override
                public void onError(String message) {
                    // When the query fails, the tip is shown as if there were no limit.
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * Set from the event flag before a reward pre-unlock, and read when the leave-count answer
     * comes back.
     */
    private boolean adSkipped;

    @Subscriber
    public void onEventMainThread(final CountFlagState event) {
        Logger.debug("dev", tag + " -> WatchAdEvent");
        DebugLog.log(tag + " -> onEventMainThread -> WatchAdEvent");
        // Example: an event handled at t = 1000 blocks one at 1150 (150 < 200). The early return
        // leaves lastWatchAdTime at 1000, so an event at 1250 passes.
        if (System.currentTimeMillis() - lastWatchAdTime < 200) {
            return;
        }
        if (unlockStrategy != null && unlockStrategy.isCurrentRequest()) {
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getCount())) {
                if (AdConfigManager.getInstance().isAdShowEnabled() && unlockStrategy.isAdEnabled()) {
                    adSkipped = event.isFlagged();
                    UnlockHandler handler = new RewardAdUnlockHandler();
                    // The reward handler replaces the handler set in oneKeySet before the
                    // pre-unlock is dispatched.
                    unlockStrategy.setHandler(handler);
                    unlockStrategy.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            } else if (event != null && event.isFlagged()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                CommonImageDialog imageDialog = new CommonImageDialog(this, R.drawable.user_icon_vip_open_guide_375x455, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onSure() {
                        Logger.debug("dev", tag + " -> CommonImageDialog onSure");
                        OrderFlow flow = new OrderFlow(WallpaperAutoSettingActivity.this);
                        int orderFrom = EnumOrderFrom.自动换壁纸.getCode();
                        // Starts a membership order tagged with the auto-switch source; cancelling
                        // does nothing.
                        flow.orderByOrderFrom(orderFrom);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                imageDialog.show();
            }
        }
        // Updated even when the strategy check failed and nothing was done.
        lastWatchAdTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(final OpenVipEvent event) {
        Logger.debug("dev", tag + " -> OpenVipEvent : " + event.getOrderFrom());
        DebugLog.log(tag + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    // When ads are on but the strategy is not current or has ads disabled, control
                    // falls through to proceed directly.
                    if (unlockStrategy != null && unlockStrategy.isCurrentRequest() && unlockStrategy.isAdEnabled()) {
                        adSkipped = event.isUnSupport();
                        UnlockHandler handler = new RewardAdUnlockHandler();
                        unlockStrategy.chainHandler(handler);
                        unlockStrategy.dispatchPreUnlock();
                        return;
                    }
                }
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else if (event.isUnSupport()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                CommonImageDialog imageDialog = new CommonImageDialog(this, R.drawable.user_icon_vip_open_guide_375x455, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onSure() {
                        Logger.debug("dev", tag + " -> CommonImageDialog onSure");
                        OrderFlow flow = new OrderFlow(WallpaperAutoSettingActivity.this);
                        int orderFrom = EnumOrderFrom.自动换壁纸.getCode();
                        flow.orderByOrderFrom(orderFrom);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                imageDialog.show();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(VideoHolder event) {
        Logger.debug("dev", tag + " -> onEventMainThread -> AddWallpaperEvent");
        DebugLog.log(tag + " -> onEventMainThread -> AddWallpaperEvent");
        if (event != null && event.getVideo() != null) {
            addVideo(event.getVideo());
        }
    }

    /**
     * Time of the last CountFlagState event that passed the debounce; it starts at 0, so the first
     * event always passes.
     */
    long lastWatchAdTime;
}
