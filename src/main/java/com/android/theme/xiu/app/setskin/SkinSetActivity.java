/*
 * Previews a chosen video or image as a translucent skin, lets the user pick one of two skin
 * targets (the isWeChat flag) and an opacity, and gates the apply action behind an unlock
 * strategy. The unlock can come from membership, a trial, a free-use count or a reward ad. Control
 * runs from onSetSkinClick, which builds adHandler, back through onCallBack and the event-bus
 * handlers into checkPermissionAndSet, then downloadOrSet, and finally applySkin. applySkin writes
 * the local video path into a per-target marker file, stores the opacity, and starts MainService.
 * initParms must run setupPlayer before initData binds and starts the player. The methods share
 * isWeChat, videoPath (first the remote URL, later the local file), skinTransparency,
 * rewardGranted and loadingDialog.
 */
package com.android.theme.xiu.app.setskin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.setskin.set.SkinSettingActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoModeType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.android.theme.xiu.widget.WallPaperSetSuccessDialog;
import com.beizi.ad.internal.utilities.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import java.io.File;
import java.util.List;

import app.util.StringUtils;

import app.download.DownloadManager;
import download.DownloadCallback;

import app.wallpaper4.WallpaperApplier;

import app.util2.StoragePaths;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ActivityUtils;
import app.util2.DeviceInfo;

import app.permission2.DeviceUtils2;
import app.account.AppConfig2;
import app.permission2.PermissionGuideHelper;

import app.accessibility2.AccessibilityEventDispatcher;

import app.action.UnlockStrategy;
import app.action.WeChatSkinUnlockStrategy;
import app.action.WeChatSkinSecondaryUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockRequest;
import app.action.UnlockHandlerFactory;
import app.action.RewardAdUnlockHandler;

import app.callback.ConfirmListener;
import app.callback.PermissionCallback;

import app.order.OrderFlow;

import ad.RemoteApi;

import ads.AdConfigManager;

import purchase.PurchaseChecker;

import analytics.AnalyticsTracker;

import prefs.PrefsUtil;

import debug.DebugLog;

import com.jess.arms.di.component.AppComponent;

import runtime.PermissionFormatter.StoragePermissions;

import app.item.PhoneStoragePermission;

import analytics.Analytics;

import com.yanzhenjie.permission.AndPermission;


import org.simple.eventbus.Subscriber;

/**
 * Implements ResultCallback so the UnlockRequest built in onSetSkinClick can report unlock
 * progress back through onCallBack, using codes from EnumVideoSetCallBackType.
 */
public class SkinSetActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {

    /**视频封面*/
    @BindView(R.id.id_cover)
    public SimpleDraweeView mIvCover;
    /**
     * Set to null by releasePlayer, so pausePlayer, resumePlayer and the seek-bar preview check it
     * before use.
     */
    @BindView(R.id.id_tx_cloud_video_view)
    TXCloudVideoView mTXCloudVideoView;
    /**当前需要替换的视频*/
    private Video video;
    /**当前需要替换的资源的Path*/
    private String videoPath;
    /**播放器*/
    protected TXVodPlayer player;
    /**加载弹窗*/
    private LoadingDialog loadingDialog;

    /**
     * Any position below 10 is raised to 10, both in the live preview and in the stored
     * skinTransparency, so the applied opacity is never lower than 10%.
     */
    @BindView(R.id.id_sb_wechat_skin)
    SeekBar mSbSkin;
    @BindView(R.id.id_tv_wechat_skin_progress)
    TextView mTvSkinProgress;
    /**
     * Mask image shown over the preview; onClick swaps it whenever the target changes.
     */
    @BindView(R.id.id_bg)
    ImageView mIvSkinBg;
    @BindView(R.id.id_tv_apply_qq)
    TextView mTvApplyQQ;
    @BindView(R.id.id_tv_apply_wechat)
    TextView mTvApplyWeChat;

    /**是否是微信皮肤*/
    private boolean isWeChat = true;

    /**权限引导弹窗*/
    private PermissionGuideTipDialog1 permissionGuideDialog;
    /** 广告处理器 */
    private UnlockStrategy adHandler;

    /** 皮肤透明度（默认 40%） */
    private int skinTransparency = 40;

    /**
     * 事件中携带的奖励标记
     */
    private boolean rewardGranted;

    /**上次处理事件的时间记录*/
    long lastEventTime;

    /**
     * 释放播放器资源
     */
    private void releasePlayer() {
        // The view is destroyed before the player is stopped. Catching OutOfMemoryError as well
        // keeps a failure here from escaping onDestroy.
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                // Nulling both references makes any later pausePlayer or resumePlayer call a no-op
                // instead of touching a destroyed object.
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
     * Returns true when any required switch is still off, which sends the user to the permission
     * guide. Background popup, background run and lock-screen overlay are always required. The
     * fourth switch is accessibility when needsColorOsGuide is true, and the overlay otherwise.
     * Example: every switch on except the lock-screen overlay gives true.
     */
    public boolean isGotoPermissionGuide() {
        boolean isAccessibilityOpen = AccessibilityEventDispatcher.getInstance().isAccessibilityOpen();
        boolean isOverlayOpen = AccessibilityEventDispatcher.getInstance().isOverlayOpen();
        boolean isBackgroundPopupOpen = AccessibilityEventDispatcher.getInstance().isBackgroundPopupOpen();
        boolean isBackgroundRunOpen = AccessibilityEventDispatcher.getInstance().isBackgroundRunOpen();
        boolean isLockScreenOverlayOpen = AccessibilityEventDispatcher.getInstance().isLockScreenOverlayOpen();

        // On this branch the overlay state is ignored, and accessibility takes its place in the
        // check.
        if (PermissionGuideHelper.needsColorOsGuide()) {
            return !isBackgroundPopupOpen || !isAccessibilityOpen || !isBackgroundRunOpen || !isLockScreenOverlayOpen;
        }

        return !isBackgroundPopupOpen || !isOverlayOpen || !isBackgroundRunOpen || !isLockScreenOverlayOpen;
    }

    /**
     * 解锁奖励回调
     */
    @Subscriber
    public void onEventMainThread(CountFlagState rewardAdEvent) {
        Logger.debug("jordan", "SkinSetActivity -> WatchAdEvent");
        DebugLog.log("SkinSetActivity -> onEventMainThread -> WatchAdEvent");
        // Debounce: an event within 200 ms of the last processed one is dropped without updating
        // lastEventTime. For events at 0, 150 and 300 ms, the first is handled, the second
        // dropped, and the third handled.
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }
        // Reacts only while an unlock started by onSetSkinClick exists and adHandler reports the
        // request as current. Otherwise only the timestamp is updated.
        if (adHandler != null && adHandler.isCurrentRequest()) {
            // Membership-muted or trial users skip ads. A granted reward goes straight to the
            // permission path; otherwise a dialog offers to open a purchase through OrderFlow.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isTrial(rewardAdEvent.getCount())) {//VIP直接解锁 以及试用用户解锁
                if (rewardAdEvent != null && rewardAdEvent.isRewardGranted()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    new CommonImageDialog(SkinSetActivity.this, R.mipmap.open_vip_integral, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.debug("jordan", "SkinSetActivity -> CommonImageDialog onSure");
                            new OrderFlow(SkinSetActivity.this).orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                        }
                    }).show();
                }
            } else {//免费用户
                //1.判断广告开关
                if (AdConfigManager.getInstance().isAdShowEnabled() && adHandler.isAdEnabled()) {
                    //2.设置广告回调
                    rewardGranted = rewardAdEvent.isRewardGranted();
                    // Free users with ads enabled: the reward flag is kept for the ShowAdTip
                    // branch of onCallBack. The handler is then replaced with a
                    // RewardAdUnlockHandler before dispatchPreUnlock runs the ad.
                    adHandler.setHandler(new RewardAdUnlockHandler());
                    //3.播放激励视频
                    adHandler.dispatchPreUnlock();
                } else {//否则直接按点击处理
                    // With ads disabled, globally or for this strategy, the event is treated like
                    // a click and goes on to checkPermissionAndSet.
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }

        }
        lastEventTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent openVipEvent) {
        // Unlike the CountFlagState handler, this one has no debounce. A successful membership
        // event unlocks at once, whatever adHandler's state.
        Logger.debug("jordan", "SkinSetActivity -> OpenVipEvent");
        DebugLog.log("SkinSetActivity -> onEventMainThread -> " + openVipEvent.toString());
        if (openVipEvent.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isTrial(openVipEvent.getCount())) {//VIP直接解锁 以及试用用户解锁
                if (openVipEvent.isRewardGranted()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    new CommonImageDialog(SkinSetActivity.this, R.mipmap.open_vip_integral, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.debug("jordan", "SkinSetActivity -> CommonImageDialog onSure");
                            new OrderFlow(SkinSetActivity.this).orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                        }
                    }).show();
                }
            } else {
                //1.判断广告开关
                if (AdConfigManager.getInstance().isAdShowEnabled() && adHandler != null && adHandler.isCurrentRequest() && adHandler.isAdEnabled()) {
                    // Here the reward handler is added with chainHandler, where the CountFlagState
                    // path replaces the handler with setHandler. This branch also requires
                    // adHandler to be non-null and current before touching it.
                    rewardGranted = openVipEvent.isRewardGranted();
                    //2.设置广告回调
                    adHandler.chainHandler(new RewardAdUnlockHandler());
                    adHandler.dispatchPreUnlock();
                } else {//否则直接按点击处理
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    /**
     * Exceptions are swallowed here, while resumePlayer lets them propagate.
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

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skin_set;
    }

    @Override
    public void initParms(Bundle parms) {
        // The Serializable extra "data" carries the resource. videoPath starts as its remote URL
        // and is replaced by a local path in downloadOrSet or onPathSelected.
        video = (Video) getIntent().getSerializableExtra("data");
        if (video != null) {
            videoPath = video.getVideoUrl();
        }
        Logger.debug("jordan", "SkinSetActivity -> mOriginVideoUrl : " + videoPath);

        // Creates the TXVodPlayer here so that initData can attach it to the view and start
        // playback.
        setupPlayer();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            // Only non-image resources play. Image resources keep the cover visible and the player
            // is never started.
            if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                mIvCover.setVisibility(View.GONE);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            }
            mSbSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Clamps the preview value. Example: dragging to 5 shows "10%" and alpha 0.1.
                    if (progress <= 10) {
                        progress = 10;
                    }
                    if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                        if (mTXCloudVideoView != null) {
                            mTvSkinProgress.setText(progress + "%");
                            // Opacity is applied to the video view for videos and to the cover for
                            // images. A progress of 40 maps to alpha 0.4.
                            mTXCloudVideoView.setAlpha(progress * 0.01f);
                        }
                    } else {
                        mTvSkinProgress.setText(progress + "%");
                        mIvCover.setAlpha(progress * 0.01f);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Logger.debug("jordan", "SkinSetActivity -> progress : " + seekBar.getProgress());
                    // Only releasing the thumb updates skinTransparency, so applySkin stores the
                    // last released position. If the bar is never touched, the default of 40 is
                    // kept.
                    skinTransparency = seekBar.getProgress();
                    if (skinTransparency <= 10) {
                        skinTransparency = 10;
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放器的视频配置
     */
    private void setupPlayer() {
        // The image type, or a blank getCoverStand value, falls back to getCover. Otherwise
        // getCoverStand is used.
        if (video.getType() == EnumCollectQueryType.图片.getValue() || !StringUtils.isNotBlank(video.getCoverStand())) {
            ImageLoader2.load(mIvCover, video.getCover());
        } else {
            ImageLoader2.load(mIvCover, video.getCoverStand());
        }
        // getVideoMode's result decides the render mode: 0 when it equals the full-screen mode
        // code, 1 for any other value.
        int width = VideoUtils.getVideoMode(videoPath);
        //player显示视频画面进行配置
        player = new TXVodPlayer(this);
        player.setRenderRotation(0);  // 画面不旋转
        // 设置画面填充模式
        player.setRenderMode(width == EnumVideoModeType.全屏模式.getCode() ? 0 : 1);
        player.setLoop(true);  // 设置短视频循环播放
        player.setAutoPlay(true);  // 设置自动播放
        player.setMute(false);    //关闭静音

    }

    @OnClick({R.id.id_tv_apply_wechat, R.id.id_tv_apply_qq, R.id.id_tv_apply, R.id.action_bar_back, R.id.id_iv_go_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_back:
                onBackPressed();
                break;
            case R.id.id_tv_apply_wechat:
                // isWeChat later chooses the unlock strategy, the marker file name, the preference
                // keys and the analytics labels. Toggling it only changes the UI here.
                isWeChat = true;
                mIvSkinBg.setImageResource(R.mipmap.bg_mask_main_wechat_qq);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_check_selected_aran), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_check_normal_aran), null, null, null);
                break;
            case R.id.id_tv_apply_qq:
                isWeChat = false;
                mIvSkinBg.setImageResource(R.mipmap.bg_mask_main_qq);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_check_normal_aran), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_check_selected_aran), null, null, null);
                break;
            case R.id.id_tv_apply:
                onSetSkinClick();
                break;
            case R.id.id_iv_go_setting:
                startActivity(new Intent(this, SkinSettingActivity.class));
                break;
        }
    }

    /**
     * 点击设置皮肤按钮
     */
    public void onSetSkinClick() {
        // Each click builds a new UnlockRequest and strategy, replacing adHandler. The event
        // handlers and showAdTip therefore always act on the latest request.
        Logger.debug("jordan", "SkinSetActivity -> onSetWeChatSkinClick");
        DebugLog.log("SkinSetActivity-> onSetWeChatSkinClick");
        // The click type is saved before the unlock starts, so the rest of the flow can read which
        // target was chosen.
        SpHelper.getInstance().putInt("sp_click_type", isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
        logWallpaperClick(video);
        final UnlockRequest request = new UnlockRequest(SkinSetActivity.this, video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设微信QQ皮肤.getCode(),
                isWeChat,
                EnumTabType.动态壁纸.getCode(),
                SkinSetActivity.this
        );
        // isWeChat true uses WeChatSkinSecondaryUnlockStrategy, and false uses
        // WeChatSkinUnlockStrategy. Both receive the same request.
        if (isWeChat) {
            adHandler = new WeChatSkinSecondaryUnlockStrategy(null, request);
        } else {
            adHandler = new WeChatSkinUnlockStrategy(null, request);
        }
        // The factory picks the handler from the strategy's needWatchAd answer. start() then
        // begins the unlock, whose outcome returns through onCallBack.
        final UnlockHandler handler = UnlockHandlerFactory.createHandler(adHandler.needWatchAd(), true);
        Logger.debug("jordan", "needWatchAd...." + adHandler.needWatchAd());
        // 设置解锁处理器
        adHandler.setHandler(handler);
        adHandler.start();
    }

    /**
     * 应用皮肤
     */
    private void applySkin() {
        // Hides the loading dialog first, because this is reached both from a finished download
        // and from an already cached file.
        try {
            hideLoading();
            String skinPath = "";
            if (isWeChat) {
                //删除已有的微信皮肤
                String weChatSkinPath = FileUtils2.getWeChatSkinPath(this);
                // An earlier skin file for the same target is deleted only when its path is
                // non-empty, lies under "/theme_xiu/video", and does not end with the current
                // videoPath. Re-applying the same skin therefore keeps its file.
                if (!TextUtils.isEmpty(weChatSkinPath) && weChatSkinPath.contains("/theme_xiu/video") && !weChatSkinPath.endsWith(videoPath)) {
                    FileUtils2.deleteSkinFile(weChatSkinPath, EnumVideoBtnClickType.设微信皮肤.getCode());
                }
                // Each target has its own fixed marker file in the video directory, so applying
                // one target leaves the other target's skin settings untouched.
                skinPath = StoragePaths.getVideoDir(this) + File.separator + "current_we_chat_skin_path";
                PrefsUtil.putInt("data_wechat_transparency", skinTransparency);
                PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
            } else {
                //删除已有的QQ皮肤
                String qqSkinPath = FileUtils2.getQqSkinPath(this);
                if (!TextUtils.isEmpty(qqSkinPath) && qqSkinPath.contains("/theme_xiu/video") && !qqSkinPath.endsWith(videoPath)) {
                    FileUtils2.deleteSkinFile(qqSkinPath, EnumVideoBtnClickType.设QQ皮肤.getCode());
                }
                skinPath = StoragePaths.getVideoDir(this) + File.separator + "current_qq_skin_path";
                PrefsUtil.putInt("data_qq_transparency", skinTransparency);
                PrefsUtil.putBoolean("sp_enable_qq_skin", true);
            }
            File destinationFile = new File(skinPath);
            // The marker file receives videoPath, the local file chosen in downloadOrSet or
            // onPathSelected, not the remote URL.
            FileUtils2.writeToFile(destinationFile, videoPath);
            MainService.enableAndStart();
            MainService.startCheckSkinService(GlobalApp.getInstance());
            // The preference defaults to true, so the first successful set shows
            // WallPaperSetSuccessDialog and clears the flag. Every later set shows the plain
            // SuccessDialog.
            if ((Boolean) SPUtils.get(this, "wallpaper_is_first_set_wechat_qq", true)) {
                SPUtils.put(this, "wallpaper_is_first_set_wechat_qq", false);
                new WallPaperSetSuccessDialog(this, selected -> onSetWallpaperClicked(selected)).show();
            } else {
                new SuccessDialog(this, "设置成功", null).show();
            }
            // Status 1 marks success, which also makes logSkinSetResult call reportFreeCount.
            logSkinSetResult(video, 1, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== 广告回调 ResultCallback 实现 ====================

    @Override
    public void onCallBack(Integer code, Integer[] objs) {
        Logger.debug("jordan", "SkinSetActivity -> onCallBack -> " + code);
        DebugLog.log("SkinSetActivity -> onCallBack -> " + code);
        // The click type is recorded on AccessibilityEventDispatcher before any branch, so the
        // later permission and apply steps see the current target.
        AccessibilityEventDispatcher.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
        // Both the ad-closed code and the click code lead to the permission check. Codes other
        // than these and ShowAdTip are ignored.
        if (code == EnumVideoSetCallBackType.OnAdClose.getCode() || code == EnumVideoSetCallBackType.HandleClick.getCode()) {
            checkPermissionAndSet();
        } else if (code == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();
            // If a free use can be consumed, the ad tip is skipped and the flow goes straight to
            // the permission check.
            if (DeviceInfo.consumeFreeUseCount()) {
                checkPermissionAndSet();
                return;
            }
            RemoteApi api = new RemoteApi();
            api.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    // A reward already granted by an event forces the tip with no limit, whatever
                    // the server count says.
                    if (rewardGranted) {
                        showAdTip(false, 0);
                        return;
                    }
                    // Limited with no uses left stops silently. Example: isLimit true with 3 left
                    // shows the tip with 3, and isLimit true with 0 left shows nothing.
                    if (result.isLimit() && result.getLeave_count() <= 0) {//限制次数且已用完
                        return;
                    }
                    showAdTip(result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    // When the count query fails, the tip is shown as unlimited rather than
                    // blocking the user.
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * 显示广告提示弹窗
     */
    private void showAdTip(boolean islimited, int leaveCount) {
        try {
            Logger.debug("jordan", "SkinSetActivity -> showAdTip");
            DebugLog.logWithTag("jordan", "SkinSetActivity -> showAdTip");
            // While "sp_has_shown_reward_dialog" is false, the user must confirm in RewardAdDialog
            // before dispatchUnlock runs. Once it is true, the unlock is dispatched directly. This
            // method never sets the flag.
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String scenario = isWeChat ? "微信皮肤" : "QQ皮肤";
                RewardAdDialog dialog = new RewardAdDialog(SkinSetActivity.this, scenario, islimited, leaveCount, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (adHandler != null) {
                            adHandler.dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {
                        // Cancelling the dialog only logs a failure, with status 2. The unlock is
                        // not dispatched.
                        logSkinSetResult(video, 2, "取消广告弹窗");
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (adHandler != null) {
                    adHandler.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== 权限检查与请求 ====================

    /**
     * 检查权限并设置皮肤
     */
    public void checkPermissionAndSet() {
        Logger.debug("jordan", "SkinSetActivity -> checkPermissionAndSet");
        DebugLog.log("SkinSetActivity -> checkPermissionAndSet");
        // goOpen is computed before any runtime request and captured by the grant callback. The
        // guide decision therefore reflects the switch states at this moment.
        String[] permissions = StoragePermissions.STORAGE;
        //存储权限是否已授予
        boolean flag = AndPermission.hasPermissions(this, permissions);
        //是否需要开启引导页
        boolean goOpen = isGotoPermissionGuide();
        Logger.debug("jordan", "SkinSetActivity -> checkPermissionAndSet flag : " + flag);
        Logger.debug("jordan", "SkinSetActivity -> checkPermissionAndSet goOpen : " + goOpen);
        if (!flag) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissionList -> onPermissionsGranted(goOpen, permissionList))
                    .onDenied(permissionList -> onPermissionsDenied(permissionList))
                    .start();
        } else {
            //开启引导页
            if (goOpen) {
                // Request code 998. onActivityResult does not check requestCode, so returning from
                // the guide re-runs its full permission check.
                ActivityUtils.openPermissionGuide(this, 998, false);
            } else {
                //下载视频或者设置路径
                downloadOrSet();
            }
        }
    }

    /**
     * 权限授予回调
     */
    private void onPermissionsGranted(boolean goOpen, List permissionList) {
        // Same branch as the already-granted case in checkPermissionAndSet, reached after the
        // runtime dialog grants storage access.
        if (goOpen) {
            ActivityUtils.openPermissionGuide(this, 998, false);
        } else {
            downloadOrSet();
        }
    }

    /**
     * 权限拒绝回调
     */
    private void onPermissionsDenied(List permissionList) {
        // When storage is permanently denied, the manage screen is opened with code 263, falling
        // back to the app settings screen with code 111 if that throws. Either return lands in
        // onActivityResult. A plain denial only shows a toast.
        if (AndPermission.hasAlwaysDeniedPermission(this, StoragePermissions.STORAGE)) {
            PhoneStoragePermission permission = new PhoneStoragePermission();
            permission.setMode(permission.getDefaultMode());
            try {
                startActivityForResult(permission.getManageIntent(), 263);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    startActivityForResult(permission.getSettingsIntent(), 111);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            ToastUtils.getInstance().show("请授予读写外部存储权限");
        }
    }

    /**
     * 下载视频或设置路径
     */
    private void downloadOrSet() {
        Logger.debug("jordan", "SkinSetActivity -> downloadOrSet");
        DebugLog.log("SkinSetActivity -> downloadOrSet");
        // Images go through WallpaperApplier, whose result comes back in onPathSelected. Videos
        // are downloaded or reused from disk.
        if (video != null && video.getType() == EnumCollectQueryType.图片.getValue()) {
            WallpaperApplier wallpaperApplier = new WallpaperApplier(this, null, isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode(), (pathType, paths) -> onPathSelected(pathType, paths));
            wallpaperApplier.applyVideo(video);
        } else if (video != null) {
            showLoading();
            //下载资源
            final String videoUrl = video.getVideoUrl();
            // Remote URLs map to a file in the video directory named by the MD5 of the URL plus
            // ".mp4", so the same URL always reuses the same file. A non-http URL, or one already
            // containing the local storage prefix, is used as the path itself.
            if (videoUrl.startsWith("http") && !videoUrl.contains("storage/emulated/0/")) {
                String localPath = StoragePaths.getVideoDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5(video.getVideoUrl()) + ".mp4";
                videoPath = localPath;
            } else {
                videoPath = videoUrl;
            }
            // An existing file acts as a cache hit and is applied without downloading. The loading
            // dialog shown above is then closed by applySkin.
            if (FileUtils2.exists(videoPath)) {
                applySkin();
            } else {
                if (StringUtils.isNotBlank(videoUrl)) {
                    DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(new DownloadCallback.Listener() {
                        @Override
                        public void onProgress(int progress) {
                            // 下载进度回调
                            try {
                                // The dialog is re-shown if something dismissed it during the
                                // download. Its text is the downloading string plus the percent,
                                // switching to a final message once progress reaches 100.
                                if (loadingDialog != null) {
                                    String tipStr = GlobalApp.getInstance().getString(R.string.downloading);
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    loadingDialog.setMessage(tipStr + progress + "%");
                                    if (progress >= 100) {
                                        loadingDialog.setMessage("即将完成");
                                    }
                                }
                            } catch (Throwable e) {
                                hideLoading();
                                Logger.error("jordan", "SkinSetActivity -> onProgress" + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // 视频文件下载错误
                            hideLoading();
                            ToastUtils.getInstance().show(GlobalApp.getInstance().getString(R.string.download_error));
                            logSkinSetResult(video, 2, "视频文件下载错误");
                        }

                        @Override
                        public void onComplete(long fileLength) {
                            // 下载完毕回调
                            hideLoading();
                            // Completion is accepted only if the file on disk is at least the
                            // reported length. A shorter file goes through onError, which hides
                            // loading, shows a toast and logs failure status 2.
                            if (FileUtils2.getFileLength(videoPath) >= fileLength) { // 文件大小不小于预期则视为下载完成
                                applySkin();
                            } else {
                                onError(new Exception());
                            }
                        }
                    }));
                }
            }
        }
    }

    /**
     * 处理文件路径选择结果
     */
    private void onPathSelected(Integer pathType, String[] paths) {
        // pathType 1 means a path was returned, and paths[0] becomes videoPath before applying.
        // Any other value is logged as a cancellation for the current target.
        if (pathType == 1) {
            Logger.debug("jordan", "SkinSetActivity -> path : " + paths[0]);
            videoPath = paths[0];
            applySkin();
        } else {
            if (isWeChat) {
                logSkinSetResult(video, 2, "取消设置微信皮肤");
            } else {
                logSkinSetResult(video, 2, "取消设置QQ皮肤");
            }
        }
    }

    // ==================== 工具方法 ====================

    /**
     * 显示加载中
     */
    public void showLoading() {
        // Each call creates a new dialog and overwrites the field, so hideLoading can only dismiss
        // the most recently created one.
        try {
            Logger.debug("jordan", "SkinSetActivity -> showLoading");
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载中
     */
    public void hideLoading(){
        try {
            Logger.debug("jordan", "SkinSetActivity -> hideLoading");
            if(loadingDialog != null && loadingDialog .isShowing()){
                loadingDialog .dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and the player is released after it.
        hideLoading();
        loadingDialog = null;
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles every request code the same way: the guide return, the manage screen and the
        // settings screen all re-check storage and the guide switches.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("jordan", "SkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log("SkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            // A guide dialog left from an earlier return is closed before the checks run again.
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            if (!AndPermission.hasPermissions(this, StoragePermissions.STORAGE)) {
                ToastUtils.getInstance().show("请授予读写外部存储权限");
            } else {
                AccessibilityEventDispatcher.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
                if (DeviceUtils2.needDelayAfterPermission()) {
                    // Pauses 400 ms before re-reading the switch states, only on devices for which
                    // needDelayAfterPermission returns true.
                    ThreadUtils.sleep(400);
                }
                // If switches are still off, the guide dialog is shown, and dismissing it logs
                // failure status 2. If all are on, two progress keys are cleared and the flow
                // continues with downloadOrSet.
                if (isGotoPermissionGuide()) {
                    permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> deniedList, int callingUid) {

                        }

                        @Override
                        public void onDismiss() {
                            logSkinSetResult(video, 2, "权限未全部开启");
                        }
                    });
                    permissionGuideDialog.show();
                } else {
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                    downloadOrSet();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置壁纸点击回调
     */
    private void onSetWallpaperClicked(String selected) {
        // Launches PlayerVideoActivity with one of three fixed video URLs, chosen by DeviceUtils2
        // brand checks. The selected argument is not read.
        Analytics.onEvent("action_click_set_wallpaper_after_weixin_qq_skin_set", "设置微信QQ皮肤后点击设置壁纸按钮");
        String url = "";
        if (DeviceUtils2.isXiaomi()) {
            url = "http://cdn.example/mp4/skin_lock/ztxx/xiaomi.mp4";
        } else if (DeviceUtils2.isOppo()) {
            url = "http://cdn.example/mp4/skin_lock/ztxx/oppo.mp4";
        } else {
            url = "http://cdn.example/mp4/skin_lock/ztxx/common.mp4";
        }
        PlayerVideoActivity.launch(GlobalApp.getInstance(), url);
    }

    /**
     * 上报客户点击事件
     */
    public void logWallpaperClick(Video video) {
        // Records nothing when video is null. resource_type is 2 for the image type and 1
        // otherwise, and click_location follows isWeChat.
        String keyName = "wp_click";
        String clickLocation = isWeChat ? "set_we_chat_skin" : "set_qq_skin";
        if (video != null) {
            UserActionLogSaveReq req = new UserActionLogSaveReq(keyName);
            req.buildProperties("resource_id", video.getId());
            req.buildProperties("resource_name", video.getName());
            req.buildProperties("resource_author", video.getCreator());
            req.buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1);
            req.buildProperties("category_id", video.getCategoryId());
            req.buildProperties("category_name", video.getCategory());
            req.buildProperties("click_location", clickLocation);
            AnalyticsTracker.getInstance().saveActionLog(req);
        }
    }

    /**
     * 上报资源设置结果
     */
    public void logSkinSetResult(Video video, int setStatus, String failReason) {
        // Callers pass 1 for success and 2 with a reason for failure. Success reports the free
        // count even when video is null, but the analytics record needs a non-null video.
        String keyName = "resource_set";
        if (setStatus == 1) {
            new RemoteApi().reportFreeCount();
        }
        if (video != null) {
            UserActionLogSaveReq req = new UserActionLogSaveReq(keyName);
            req.buildProperties("resource_id", video.getId());
            req.buildProperties("resource_name", video.getName());
            req.buildProperties("resource_author", video.getCreator());
            req.buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1);
            req.buildProperties("category_id", video.getCategoryId());
            req.buildProperties("category_name", video.getCategory());
            req.buildProperties("set_type", isWeChat ? "set_we_chat_skin" : "set_qq_skin");
            req.buildProperties("set_status", setStatus);
            req.buildProperties("failure_reason", failReason);
            AnalyticsTracker.getInstance().saveActionLog(req);
        }
    }
}
