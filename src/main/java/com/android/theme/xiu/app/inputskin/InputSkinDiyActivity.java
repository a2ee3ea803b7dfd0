/*
 * Previews a chosen wallpaper item (a looping video, or a still cover for image items) behind a
 * keyboard image the user drags up and down, then installs the item as the keyboard skin. Tapping
 * set builds an unlock strategy in adPresenter, whose outcome comes back through onCallBack or the
 * two event-bus handlers and ends in checkPermissionAndSet. From there either the settings screen
 * opens (its result returns in onActivityResult) or downloadOrSet runs, which caches or resolves a
 * local file and calls applySkin. videoPath, inputHeightRatio, needWatchAd and loadingDialog are
 * shared across these steps. initData expects initParms to have already created player for
 * non-image items.
 */
package com.android.theme.xiu.app.inputskin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import app.util.StringUtils;

import app.util2.ActivityUtils;
import app.util2.DensityUtils;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import app.wallpaper4.WallpaperApplier;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WeChatSkinSecondaryUnlockStrategy;

import app.callback.ConfirmListener;
import app.callback.PermissionCallback;

import app.account.AppConfig2;

import app.item.PhoneStoragePermission;

import app.order.OrderFlow;

import ad.RemoteApi;

import ads.AdConfigManager;

import app.permission2.DeviceUtils2;

import app.download.DownloadManager;
import download.DownloadTask;

import purchase.PurchaseChecker;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import debug.DebugLog;

import analytics.AnalyticsTracker;

import app.accessibility2.AccessibilityEventDispatcher;

import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Implements ResultCallback so the unlock request built in setWeChatSkin can hand outcome codes
 * back to onCallBack.
 */
public class InputSkinDiyActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {

    @BindView(R.id.mIvInputMethod)
    public ImageView mIvInputMethod;
    @BindView(R.id.mIvCover)
    public SimpleDraweeView mIvCover;
    @BindView(R.id.mIvGuide)
    public SimpleDraweeView mIvGuide;
    @BindView(R.id.mLlGuide)
    public LinearLayout mLlGuide;
    @BindView(R.id.vod_tencent_cloud_video_view)
    TXCloudVideoView mTXCloudVideoView;
    /**
     * Created only in initPlayer, and only when the intent carried a video; releasePlayer sets it
     * back to null.
     */
    protected TXVodPlayer player;
    /**
     * Read from the "data" intent extra; when null, initPlayer, playback, downloadOrSet and the
     * analytics reports all do nothing.
     */
    private Video video;
    /**
     * Starts as the item's remote URL. downloadOrSet replaces it with a local cache path,
     * onPathSelected replaces it with the picked image path, and applySkin persists whatever it
     * holds last.
     */
    private String videoPath;
    private LoadingDialog loadingDialog;
    private PermissionGuideTipDialog1 permissionGuideDialog;
    /**
     * Stays 0 until the first drag release; applySkin stores it under the "height" preference.
     */
    private float inputHeightRatio = 0f;
    /**
     * Replaced on every tap of set; the event handlers act on it only while isCurrentRequest
     * holds.
     */
    private UnlockStrategy adPresenter;
    /**
     * Copied from the latest bus event; when true, a successful leave-count query in onCallBack
     * shows the ad tip with no limit and a zero count.
     */
    private boolean needWatchAd;
    /**
     * Time of the last CountFlagState event that got past the 200 ms check; events arriving sooner
     * are dropped.
     */
    long lastEventTime;

    /**
     * Both fields are nulled after release so the later pauses and resumes skip them;
     * OutOfMemoryError is caught as well as Exception.
     */
    private void releasePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Image items go through WallpaperApplier, which reports back in onPathSelected; video items
     * resolve a local file and either apply it at once or download it first.
     */
    private void downloadOrSet() {
        Logger.debug("neil", "InputSkinSetActivity -> downloadOrSet");
        DebugLog.debug("InputSkinSetActivity -> downloadOrSet");
        if (video != null && video.getType() == EnumCollectQueryType.图片.getValue()) {
            new WallpaperApplier(this, null, EnumVideoBtnClickType.设键盘皮肤.getCode(), this::onPathSelected).applyVideo(video);
        }else if (video != null) {
            showLoading();
            String originalVideoUrl = video.getVideoUrl();
            // Remote URLs map to a cache name built from the URL's MD5, e.g. any "http…/a.mp4"
            // becomes videoDir/<md5>.mp4, so the same URL reuses one file; URLs already pointing
            // into device storage are used as they stand.
            if (originalVideoUrl.startsWith("http") && !originalVideoUrl.contains("storage/emulated/0/")) {
                videoPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(originalVideoUrl) + ".mp4";
            } else {
                videoPath = originalVideoUrl;
            }
            // A cached file skips the download entirely.
            if (FileUtils2.exists(videoPath)) {
                applySkin();
            } else if (StringUtils.isNotBlank(originalVideoUrl)) {
                DownloadManager.getInstance().download(originalVideoUrl, videoPath,
                        new DownloadTask(new DownloadTask.TaskListener() {
                            @Override
                            public void onError(Exception e) {
                                // A failed download hides the dialog, shows a toast and reports
                                // status 2 with a fixed reason.
                                hideLoading();
                                ToastUtils.getInstance().show(GlobalApp.getContext().getString(R.string.toast_set_failed));
                                reportSetResult(video, 2, "视频文件下载错误");
                            }

                            @Override
                            public void onProgress(int progress) {
                                // Reuses the dialog from showLoading, re-showing it if it was
                                // closed; the text is the base message plus the percent, e.g. 45
                                // gives message + "45%", and at 100 a fixed finishing text
                                // replaces it.
                                try {
                                    if (loadingDialog != null) {
                                        String message = GlobalApp.getContext().getString(R.string.msg_setting_wallpaper);
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                        }
                                        loadingDialog.setMessage(message + progress + "%");
                                        if (progress >= 100) {
                                            loadingDialog.setMessage("即将完成");
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    hideLoading();
                                    Logger.error("neil", "InputSkinSetActivity -> onProgress" + throwable.getMessage());
                                }
                            }

                            @Override
                            public void onComplete(long fileLength) {
                                hideLoading();
                                long fileSize = FileUtils2.getFileSize(videoPath);
                                // A file smaller than the reported length, e.g. 900 of 1000 bytes,
                                // is routed to onError instead of being applied.
                                if (fileSize >= fileLength) {
                                    applySkin();
                                } else {
                                    onError(new Exception());
                                }
                            }
                        }));
            }
        }
    }

    /**
     * A non-image item with a non-blank stand cover shows that cover; every other case falls back
     * to the plain cover. The player is only configured here; playback starts in initData.
     */
    private void initPlayer() {
        if (video.getType() != EnumCollectQueryType.图片.getValue() && StringUtils.isNotBlank(video.getCoverStand())) {
            ImageLoader2.load(mIvCover, video.getCoverStand());
        }else {
            ImageLoader2.load(mIvCover, video.getCover());
        }
        // 创建 player 对象
        player = new TXVodPlayer(this);
        player.setRenderRotation(0);
        player.setRenderMode(0);
        // 循环播放
        player.setLoop(true);
        // 开启自动播放
        player.setAutoPlay(true);
        player.setMute(false);
    }

    /**
     * Runs last in both the video and image paths: it persists the path, the height ratio and both
     * skin flags, reports success, opens the success screen and closes this one.
     */
    private void applySkin() {
        try {
            hideLoading();
            // This file stores the chosen media path as text. The height ratio and both skin flags
            // go into preferences after it is written.
            String path = StoragePaths.getVideoDir(this) + File.separator + "current_input_method_path";
            // A false return is turned into an exception so it reaches the same catch as any other
            // failure: toast plus a status-2 report.
            if (!FileUtils2.writeString(new File(path), videoPath)) {
                throw new IOException("write failed: " + path);
            }
            PrefsUtil.putFloat("height", inputHeightRatio);
            PrefsUtil.putBoolean("sp_enable_input_skin", true);
            PrefsUtil.putBoolean("sp_set_input_skin_diy", true);
            reportSetResult(video, 1, "");
            Intent intent = new Intent(this, InputSkinSetSuccessActivity.class);
            startActivity(intent);
            // Finishing takes this screen out of the back stack once the success screen is open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.getInstance().show(GlobalApp.getContext().getString(R.string.toast_set_failed));
            reportSetResult(video, 2, "设置键盘皮肤失败");
        }
    }

    /**
     * Builds a fresh dialog on each call and overwrites the reference, so hideLoading can only
     * close the most recent one.
     */
    public void showLoading() {
        try {
            Logger.debug("neil", "InputSkinSetActivity -> showLoading");
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * While the "sp_has_shown_reward_dialog" preference is false, the reward dialog is shown with
     * the limit flag and count; confirming dispatches the unlock and cancelling reports status 2.
     * Otherwise the unlock is dispatched with no dialog. Nothing here sets that preference.
     */
    private void showAdTip(boolean isLimit, int count) {
        try {
            Logger.debug("neil", "InputSkinSetActivity -> showAdTip");
            DebugLog.info("neil", "InputSkinSetActivity -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(this, "设键盘皮肤", isLimit,
                        count, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        reportSetResult(video, 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (adPresenter != null) {
                            adPresenter.dispatchUnlock();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }else {
                if (adPresenter != null) {
                    adPresenter.dispatchUnlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Safe to call with no dialog; onError, onComplete, applySkin and onCallBack all call it.
     */
    public void hideLoading() {
        try {
            Logger.debug("neil", "InputSkinSetActivity -> hideLoading");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Called from onPause; the null checks matter after onDestroy has released both objects.
     */
    public void pausePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the guide overlay only on the first visit, starts video preview, and installs the drag
     * handler that sets inputHeightRatio.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            // The flag is written before the guide is shown, so later visits skip it even if this
            // one is left early.
            if (!SpHelper.getInstance().getBoolean("has_show_input_skin_guide", false)) {
                SpHelper.getInstance().putBoolean("has_show_input_skin_guide", true);
                ImageLoader2.loadResource(mIvGuide, R.drawable.img_input_skin_set_guide);
                mLlGuide.setVisibility(View.VISIBLE);
            }else {
                mLlGuide.setVisibility(View.GONE);
            }
            // For non-image items the cover is hidden and playback starts from videoPath, which at
            // this point still holds the original URL from initParms.
            if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                mIvCover.setVisibility(View.GONE);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            }
            mIvInputMethod.setOnTouchListener(new View.OnTouchListener() {
                // Lower limit of the drag area in pixels: 550 dp converted for the screen density.
                int maxHeight = DensityUtils.dpToPx(550);
                int startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // DOWN falls through into MOVE with a zero distance, so a touch alone
                        // re-clamps the view without moving it.
                        case MotionEvent.ACTION_DOWN:
                            startY = (int) event.getRawY();
                            // 按下时同样按移动逻辑校正位置
                        case MotionEvent.ACTION_MOVE: {
                            int endY = (int) event.getRawY();
                            int distanceY = endY - startY;

                            int top = 0;
                            int newLeft = v.getLeft();
                            int newBottom = v.getBottom() + distanceY;
                            int newRight = v.getRight();
                            int newTop = v.getTop() + distanceY;

                            // Keeps the top edge at or below 0 and the bottom edge at or above
                            // maxHeight, shifting the other edge to keep the height the same.
                            if (newTop < top) {
                                newTop = top;
                                newBottom = newTop + v.getHeight();
                            }
                            if (newBottom > maxHeight) {
                                newBottom = maxHeight;
                                newTop = newBottom - v.getHeight();
                            }
                            v.layout(newLeft, newTop, newRight, newBottom);
                            // Resetting startY makes each MOVE apply only the delta since the
                            // previous event, not since the press.
                            startY = (int) event.getRawY();

                            v.postInvalidate();
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                            int top = v.getTop();
                            Logger.debug("wdf", " -> ACTION_UP getTop : " + top);
                            // Maps the top edge onto a ratio: with maxHeight 1650 and a view 450
                            // high the range is 1200, so top 0 gives 1, top 600 gives 0, and top
                            // 1200 gives -1.
                            inputHeightRatio = 1f - ((float)(top * 2) / (float)(maxHeight - v.getHeight()));
                            break;
                    }
                    // Returning true for every action keeps the MOVE and UP events coming to this
                    // view.
                    return true;
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Takes the item from the intent and seeds videoPath with its URL before building the player.
     */
    @Override
    public void initParms(Bundle parms) {
        video = (Video) getIntent().getSerializableExtra("data");
        if (video != null) {
            videoPath = video.getVideoUrl();
        }
        Logger.debug("neil", "InputSkinSetActivity -> mOriginVideoUrl : " + videoPath);
        if (video != null) {
            initPlayer();
        }
    }

    /**
     * Supplies the layout resource id this activity inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.input_skin_diy_layout;
    }

    /**
     * Runs after the settings or storage screens return and re-checks the state before deciding
     * whether to continue.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("neil", "InputSkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.debug("InputSkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            // Closes any open guide dialog so a new one is not stacked over it.
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            // Every request code is handled the same way here, including 998 from the settings
            // screen and the request started by launchSkinFilePicker. Without storage
            // permission, nothing proceeds.
            if (!AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.permissions)) {
                ToastUtils.getInstance().show("请授予读写外部存储权限");
                return;
            }
            // Sets the click type on the dispatcher before the permission checks below.
            AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设键盘皮肤.getCode());
            // On devices the helper flags as slow, pauses 400 ms before reading the permission
            // states.
            if (DeviceUtils2.isSlowDevice()) {
                ThreadUtils.sleep(400L);
            }
            // When any of the four permissions is still missing, shows the guide dialog;
            // dismissing it reports status 2 and stops the flow.
            if (isGotoPermissionGuide()) {
                permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                    @Override
                    public void onDeny(List<String> deniedPermissions, int code) {

                    }

                    @Override
                    public void onDismiss() {
                        reportSetResult(video, 2, "权限未全部开启");
                    }
                });
                permissionGuideDialog.show();
            }else {
                // With everything granted, the two opening flags are cleared before the skin is
                // set.
                SpHelper.getInstance().remove("sp_is_opening");
                SpHelper.getInstance().remove("sp_has_opened_all");
                downloadOrSet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The guide overlay hides on tap, set starts the unlock flow, and back behaves like the system
     * back key.
     */
    @OnClick({R.id.iv_back, R.id.mTvSet, R.id.mLlGuide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLlGuide:
                mLlGuide.setVisibility(View.GONE);
                break;
            case R.id.mTvSet:
                setWeChatSkin();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Handles the unlock state event; it only acts when the current strategy owns the request.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState item) {
        Logger.debug("neil", "InputSkinSetActivity -> WatchAdEvent");
        DebugLog.debug("InputSkinSetActivity -> onEventMainThread -> WatchAdEvent");
        // Events within 200 ms of the last handled one are dropped, e.g. a second event after 150
        // ms.
        if (System.currentTimeMillis() - lastEventTime < 200) return;
        if (adPresenter != null && adPresenter.isCurrentRequest()) {
            // If the app is not muted and the item is not purchased, the flow switches to a
            // reward-ad handler when ads are enabled, or sets directly otherwise. If muted or
            // purchased, a flagged event sets directly and any other event shows the membership
            // dialog.
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(item.getCount())) {
                if (AdConfigManager.getInstance().isAdShowEnabled() && adPresenter.isAdEnabled()) {
                    needWatchAd = item.isFlagged();
                    adPresenter.setHandler(new RewardAdUnlockHandler());
                    adPresenter.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            } else if (item != null && item.isFlagged()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());//直接设置
            } else {
                new CommonImageDialog(InputSkinDiyActivity.this, R.drawable.member_level, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSure() {
                        Logger.debug("neil", "InputSkinSetActivity -> CommonImageDialog onSure");
                        new OrderFlow(InputSkinDiyActivity.this).orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                    }
                }).show();
            }
        }
        // Updated even when the strategy check fails, so any event that passed the debounce
        // restarts the 200 ms window.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * The player is released after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * True if any one of the four permissions tracked by the dispatcher is missing.
     */
    public boolean isGotoPermissionGuide() {
        boolean shortcut = AccessibilityEventDispatcher.getInstance().hasShortcutPermission();
        boolean autoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        boolean externalStorage = AccessibilityEventDispatcher.getInstance().hasExternalStoragePermission();
        boolean storage = AccessibilityEventDispatcher.getInstance().hasStoragePermission();
        return !(autoStart && shortcut && externalStorage && storage);
    }

    /**
     * Pauses preview while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    /**
     * Resumes preview; both objects are null-checked because they exist only for a loaded video.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    public void resumePlayer() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    //图片壁纸回调方法
    private void onPathSelected(Integer result, String[] paths) {
        // Result 1 counts as success and takes the first path; any other result reports status 2
        // with no retry.
        boolean success = result == 1;
        if (success) {
            String inputImagePath = paths[0];
            Logger.debug("neil", "InputSkinSetActivity -> path : " + inputImagePath);
            videoPath = inputImagePath;
            applySkin();
        } else {
            reportSetResult(video, 2, "取消设置键盘皮肤");
        }
    }

    /**
     * Used as the denial callback of the runtime request; it re-checks storage permission, and if
     * it is held, opens the storage item's screen for request 0x107.
     */
    private void launchSkinFilePicker(List<String> deniedPermissions) {
        boolean hasPermissions = AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.permissions);
        if (hasPermissions) {
            PhoneStoragePermission storagePermissionItem = new PhoneStoragePermission();
            // The guide text uses the item's own name resource.
            storagePermissionItem.setGuideDescResId(storagePermissionItem.getNameResId());
            try {
                // Two activities are started back to back. The second one, the guide, ends up on
                // top, and only the first one later delivers a result to onActivityResult.
                startActivityForResult(storagePermissionItem.getIntent(), 0x107);
                startActivity(storagePermissionItem.getGuideIntent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().show("请授予读写外部存储权限");
        }
    }

    /**
     * Receives the isOpening value computed before the request: true sends the user to settings
     * with request 998, false goes straight to downloadOrSet.
     */
    private void handlePermissionGranted(boolean isOpening, List<String> grantedPermissions) {
        if (isOpening) {
            ActivityUtils.openSettings(this, 998, false);
        } else {
            downloadOrSet();
        }
    }

    /**
     * Entry point once the unlock has passed. Without storage permission it runs a runtime request
     * and returns; the request's callbacks continue the flow.
     */
    public void checkPermissionAndSet() {
        Logger.debug("neil", "InputSkinSetActivity -> checkPermissionAndSet");
        DebugLog.debug("InputSkinSetActivity -> checkPermissionAndSet");
        String[] permissions = PermissionFormatter.StoragePermissions.permissions;
        boolean flag = AndPermission.hasPermissions(this, permissions);
        // Evaluated before the permission request and captured by the onGranted lambda. A grant
        // that arrives later does not change which path is taken.
        boolean isOpening = this.isGotoPermissionGuide();
        Logger.debug("neil", "InputSkinSetActivity -> checkPermissionAndSet flag : " + flag);
        Logger.debug("neil", "InputSkinSetActivity -> checkPermissionAndSet goOpen : " + isOpening);
        if (!flag) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onDenied(this::launchSkinFilePicker)
                    .onGranted(grantedPermissions -> handlePermissionGranted(isOpening, grantedPermissions))
                    .start();
            return;
        }
        // With permission already held, the same choice is made as in handlePermissionGranted.
        if (isOpening) {
            ActivityUtils.openSettings(this, 998, false);
        } else {
            downloadOrSet();
        }
    }

    /**
     * Records the click type and click log, then builds a fresh strategy with this activity as the
     * result callback and stores it in adPresenter. The handler chosen depends on whether the
     * strategy says an ad must be watched.
     */
    public void setWeChatSkin() {
        Logger.debug("neil", "InputSkinSetActivity -> onSetWeChatSkinClick");
        DebugLog.debug("InputSkinSetActivity-> onSetWeChatSkinClick");
        SpHelper.getInstance().putInt("sp_click_type", EnumVideoBtnClickType.设键盘皮肤.getCode());
        reportClickLog(video);
        UnlockRequest unlockRequest = new UnlockRequest(this, video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设微信QQ皮肤.getCode(),
                EnumTabType.动态壁纸.getCode(), this);
        WeChatSkinSecondaryUnlockStrategy skinAdHandler = new WeChatSkinSecondaryUnlockStrategy(null, unlockRequest);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(skinAdHandler.needWatchAd(), true);
        Logger.debug("neil", "needWatchAd...." + skinAdHandler.needWatchAd());
        adPresenter = skinAdHandler;
        adPresenter.setHandler(handler);
        // Starting the strategy is what later drives onCallBack or the bus events.
        adPresenter.start();
    }

    /**
     * Sends the "wp_click" event; resource_type is 2 for image items and 1 for all others; a null
     * item sends nothing.
     */
    public void reportClickLog(Video data) {
        if (data != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("wp_click")
                    .buildProperties("resource_id", data.getId())
                    .buildProperties("resource_name", data.getName())
                    .buildProperties("resource_author", data.getCreator())
                    .buildProperties("resource_type", data.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", data.getCategoryId())
                    .buildProperties("category_name", data.getCategory())
                    .buildProperties("click_location", "set_keyboard_skin"));
        }
    }

    /**
     * Status 1 means success and 2 failure, as used by every caller here. Success also reports a
     * free-use count, even when the item is null.
     */
    public void reportSetResult(Video data, int setStatus, String failureReason) {
        if (setStatus == 1) {
            new RemoteApi().reportFreeCount();
        }
        if (data != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", data.getId())
                    .buildProperties("resource_name", data.getName())
                    .buildProperties("resource_author", data.getCreator())
                    .buildProperties("resource_type", data.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", data.getCategoryId())
                    .buildProperties("category_name", data.getCategory())
                    .buildProperties("set_type", "set_keyboard_skin")
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", failureReason));
        }
    }

    /**
     * Empty: this screen registers no dependencies with the component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * OnAdClose and HandleClick go straight to the permission check. ShowAdTip first uses a free
     * use if one is left, otherwise queries the remaining count. When the limit is on and the
     * count is 0 or less, nothing is shown and nothing is reported. A failed query shows the tip
     * with no limit. All other codes are ignored.
     */
    @Override
    public void onCallBack(Integer type, Integer... t) {
        Logger.debug("neil", "InputSkinSetActivity -> onCallBack -> " + type);
        DebugLog.debug("InputSkinSetActivity -> onCallBack -> " + type);
        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设键盘皮肤.getCode());
        if (type == EnumVideoSetCallBackType.OnAdClose.getCode() ||
                type == EnumVideoSetCallBackType.HandleClick.getCode()) {//直接设置
            checkPermissionAndSet();
        }else if (type == EnumVideoSetCallBackType.ShowAdTip.getCode()) {//看广告
            hideLoading();
            if (DeviceInfo.consumeFreeUseCount()) {
                checkPermissionAndSet();
                return;
            }
            RemoteApi remoteApi = new RemoteApi();
            remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    if (needWatchAd) {
                        showAdTip(false, 0);
                        return;
                    }
                    if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    showAdTip(false, 0);
                }
            });
        }
    }

    //购买会员
    @Subscriber
    public void onEventMainThread(OpenVipEvent item) {
        // Unlike the CountFlagState handler, this one has no debounce. Success sets directly; when
        // not muted and not purchased, the reward-ad handler is chained onto the strategy if ads
        // apply, else the skin is set directly. When muted or purchased, an unsupported result
        // sets directly and any other result shows the membership dialog.
        Logger.debug("neil", "InputSkinSetActivity -> OpenVipEvent");
        DebugLog.debug("InputSkinSetActivity -> onEventMainThread -> " + item.toString());
        if (item.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());//直接设置
        } else if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(item.getOrderFrom())) {
            if (AdConfigManager.getInstance().isAdShowEnabled() && adPresenter != null &&
                    adPresenter.isCurrentRequest() && adPresenter.isAdEnabled()) {
                needWatchAd = item.isUnSupport();
                adPresenter.chainHandler(new RewardAdUnlockHandler());
                adPresenter.dispatchPreUnlock();
                return;
            }
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());//直接设置
        } else if (item.isUnSupport()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());//直接设置
        } else {
            new CommonImageDialog(this, R.drawable.member_level, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSure() {
                    Logger.debug("neil", "InputSkinSetActivity -> CommonImageDialog onSure");
                    new OrderFlow(InputSkinDiyActivity.this).orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                }
            }).show();
        }
    }
}
