/*
 * Shows a keyboard-skin resource passed in the intent under "data", previews it with a looping
 * video player or a cover image, and applies it as the keyboard skin when the set button is
 * pressed. Pressing the button builds an unlock strategy, and its outcome reaches onCallBack
 * either directly or through the CountFlagState and OpenVipEvent subscribers. Those subscribers
 * choose between going ahead, showing a membership dialog and running a reward ad. Going ahead
 * runs the storage-permission and capability checks and then downloadOrSet, and onActivityResult
 * re-enters the same path when the user comes back from the permission screens. downloadOrSet
 * produces a local file, picked through WallpaperApplier for the 图片 type or downloaded for video,
 * which applyInputSkin records, and every outcome goes to analytics through reportSetResult.
 */
package com.android.theme.xiu.app.inputskin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.accessibility2.AccessibilityEventDispatcher;

import ads.AdConfigManager;

import analytics.AnalyticsTracker;

import ad.RemoteApi;

import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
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

import app.account.AppConfig2;

import debug.DebugLog;

import app.permission2.DeviceUtils2;

import com.jess.arms.di.component.AppComponent;

import download.DownloadCallback;
import app.download.DownloadManager;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import app.item.PhoneStoragePermission;

import java.io.File;
import java.io.IOException;
import java.util.List;


import app.order.OrderFlow;

import org.simple.eventbus.Subscriber;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

import prefs.PrefsUtil;

import purchase.PurchaseChecker;

import app.util.StringUtils;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WeChatSkinSecondaryUnlockStrategy;

import app.util2.ActivityUtils;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import app.wallpaper4.WallpaperApplier;

/**
 * 键盘皮肤设置页
 */
public class InputSkinSetActivity extends BaseBzShowActivity implements ResultCallback<Integer,Integer> {
    /**
     * Resource read from the intent; when it is null, downloadOrSet does nothing and the tracking
     * methods skip their event.
     */
    private Video video;
    /**
     * Starts as the resource's remote URL for preview playback; downloadOrSet or onFilePicked
     * overwrite it with the local file path that applyInputSkin records.
     */
    private String videoPath;
    /**
     * Replaced on every showLoading call, so hideLoading only dismisses the most recently created
     * dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so onActivityResult can dismiss a guide dialog left from an earlier return before it
     * decides whether to show a new one.
     */
    private PermissionGuideTipDialog1 permissionGuideDialog;

    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;
    @BindView(R.id.txv_video)
    TXCloudVideoView mTXCloudVideoView;

    /**
     * Created in initPlayer and set to null by releasePlayer; after that, pausePlayer and
     * resumePlayer skip it.
     */
    protected TXVodPlayer player;
    /**
     * Recreated on every set-button press; CountFlagState events are acted on only while it
     * reports isCurrentRequest, so events left from an older request are ignored.
     */
    private UnlockStrategy rewardAd;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_input_skin_set;
    }

    @Override
    public void initParms(Bundle parms) {
        video = (Video)getIntent().getSerializableExtra("data") ;
        if(video!=null){
            videoPath = video.getVideoUrl();
        }
        Logger.debug("arlo","InputSkinSetActivity -> mOriginVideoUrl : " + videoPath);
        // initPlayer also loads the cover image, so a preview appears even for resources that
        // never start playback.
        initPlayer();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            // Only non-image resources hide the cover and stream from the remote URL; 图片 resources
            // keep the static cover. Any failure here is caught, so the page still opens.
            if(video!=null && video.getType()!=EnumCollectQueryType.图片.getValue()){
                mIvCover.setVisibility(View.GONE);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once the unlock step is cleared. Without storage permission it asks for it and
     * continues in onPermissionGranted or onPermissionDenied. With the permission, it opens the
     * permission guide if isGotoPermissionGuide reports a missing capability, and otherwise goes
     * straight to downloadOrSet.
     */
    public void checkPermissionAndSet() {
        Logger.debug("arlo", "InputSkinSetActivity -> checkPermissionAndSet");
        DebugLog.log("InputSkinSetActivity -> checkPermissionAndSet");
        String[] permissions = PermissionFormatter.StoragePermissions.STORAGE;
        boolean flag = AndPermission.hasPermissions(this, permissions);
        // Read before the runtime request, so the granted callback uses the capability state from
        // this moment rather than from after the prompt.
        boolean goOpen = isGotoPermissionGuide();
        Logger.debug("arlo", "InputSkinSetActivity -> checkPermissionAndSet flag : " + flag);
        Logger.debug("arlo", "InputSkinSetActivity -> checkPermissionAndSet goOpen : " + goOpen);
        if (!flag) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissionList -> onPermissionGranted(goOpen, permissionList))
                    .onDenied(permissionList -> onPermissionDenied(permissionList))
                    .start();
        } else {
            if (goOpen) {
                ActivityUtils.startPermissionGuide(this, 998, false);
            } else {
                downloadOrSet();
            }
        }
    }


    /**
     * Produces a local file and hands it to applyInputSkin. 图片 resources go through
     * WallpaperApplier, whose result arrives at onFilePicked. Videos reuse the cached file when it
     * exists; otherwise they are downloaded, with progress shown in the loading dialog.
     */
    private void downloadOrSet() {
        Logger.debug("arlo", "InputSkinSetActivity -> downloadOrSet");
        DebugLog.log("InputSkinSetActivity -> downloadOrSet");

        if (video != null) {
            if (video.getType() == EnumCollectQueryType.图片.getValue()) {
                new WallpaperApplier(this, null, EnumVideoBtnClickType.设键盘皮肤.getCode(), (result, outputPaths) -> onFilePicked(result, outputPaths)).applyVideo(video);
            } else {
                showLoading();
                String url = video.getVideoUrl();

                if (url.startsWith("http") && !url.contains("storage/emulated/0/")){
                    videoPath = StoragePaths.getVideoDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5(url) + ".mp4";
                }else {
                    videoPath = url;
                }

                if (FileUtils2.exists(videoPath)) {
                    applyInputSkin();
                } else {
                    if(StringUtils.isNotBlank(url)) {
                        DownloadManager.getInstance().download(url, videoPath, new DownloadCallback(
                                new DownloadCallback.DownloadListener() {
                                    @Override
                                    public void onProgress(int progress) {
                                        try {
                                            if (loadingDialog != null) {
                                                String message = GlobalApp.getInstance().getString(R.string.set_tips2);
                                                // Reopens the dialog if it was dismissed. The
                                                // message is the set_tips2 text followed by the
                                                // percentage, so 42 gives that text plus "42%", and
                                                // at 100 or more it is replaced by a fixed finishing
                                                // message.
                                                if (!loadingDialog.isShowing()) {
                                                    loadingDialog.show();
                                                }
                                                loadingDialog.setMessage(message + progress + "%");
                                                if (progress >= 100) {
                                                    loadingDialog.setMessage("即将完成");
                                                }
                                            }
                                        } catch (Throwable throwable) {
                                            // A failure while updating the dialog hides it but
                                            // leaves the download running.
                                            hideLoading();
                                            Logger.error("arlo", "InputSkinSetActivity -> onProgress" + throwable.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onComplete(long size) {
                                        hideLoading();
                                        // A file shorter than the reported size counts as a failed
                                        // download. For example, a size of 5,000,000 with
                                        // 4,800,000 bytes on disk goes to onError, which shows a
                                        // toast and reports status 2.
                                        if (FileUtils2.length(videoPath) >= size) {
                                            applyInputSkin();
                                        } else {
                                            onError(new Exception());
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e1) {
                                        hideLoading();
                                        ToastUtils.getInstance().show(GlobalApp.getInstance().getString(R.string.set_tips_failed));
                                        reportSetResult(video, 2,"视频文件下载错误");
                                    }
                                }));
                    }
                }
            }
        }
    }

    /**
     * Makes the same decision as the already-granted branch of checkPermissionAndSet, using the
     * goOpen value captured before the request.
     */
    private void onPermissionGranted(boolean goOpen, List<String> permissionList) {
        if (goOpen) {
            ActivityUtils.startPermissionGuide(this, 998, false);
        } else {
            downloadOrSet();
        }
    }

    private void onPermissionDenied(List<String> permissionList) {
        // When the user has chosen never to be asked again, two screens are launched: the
        // permission's own intent and its guide intent. Both return through onActivityResult,
        // which rechecks storage permission whatever the request code. In any other case only a
        // toast is shown and the flow stops.
        if (AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)) {
            PhoneStoragePermission storagePermission = new PhoneStoragePermission();
            storagePermission.setGuideDescResId(storagePermission.getNameResId());
            try {
                startActivityForResult(storagePermission.getIntent(), 263);
                startActivityForResult(storagePermission.getGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().show("请授予读写外部存储权限");
        }
    }

    private void onFilePicked(Integer result, String[] outputPaths) {
        // A result of 1 means a file was produced, and its first path is used; any other result is
        // reported as a cancelled set.
        if (result == 1) {
            Logger.debug("arlo", "InputSkinSetActivity -> path : " + outputPaths[0]);
            videoPath = outputPaths[0];
           applyInputSkin();
        } else {
            reportSetResult(video, 2,"取消设置键盘皮肤");
        }
    }

    /**
     * Records the chosen file for the keyboard skin and turns the skin on with the DIY flag off.
     * Then it reports success, which also triggers reportFreeCount, opens the success page and
     * closes this one. The file is written first; if that or any later step fails, the page stays
     * open, shows a toast and reports the set as failed.
     */
    private void applyInputSkin(){
        try{
            // Dismisses the loading dialog that downloadOrSet showed, including on the cached-file
            // route, where no download callback would hide it.
            hideLoading();

            // 使用 StoragePaths 构建存储路径
            File tagFile = new File(StoragePaths.getVideoDir(this) + File.separator + "current_input_method_path");
            if (!FileUtils2.writeText(tagFile,videoPath)) { // 采用 FileUtils2 工具类进行文件写入
                throw new IOException("write failed: " + tagFile);
            }
            PrefsUtil.putBoolean("sp_enable_input_skin",true);
            PrefsUtil.putBoolean("sp_set_input_skin_diy",false);

            reportSetResult(video,1,"");
            Intent intent =  new Intent(this,InputSkinSetSuccessActivity.class);
            startActivity(intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.getInstance().show(GlobalApp.getInstance().getString(R.string.set_tips_failed));
            reportSetResult(video, 2,"设置键盘皮肤失败");
        }

    }


    /**
     * Runs the reward-ad unlock. The confirmation dialog appears only while the
     * sp_has_shown_reward_dialog preference is false; once it is true, the ad is dispatched
     * without asking. needToRefresh and leaveCount are passed to the dialog as given, and a null
     * rewardAd makes both paths do nothing.
     */
    private void showAdTip(boolean needToRefresh, int leaveCount) {
        try {
            Logger.debug("arlo", "InputSkinSetActivity -> showAdTip");
            DebugLog.log("arlo", "InputSkinSetActivity -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设键盘皮肤", needToRefresh, leaveCount, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (null != rewardAd){
                            rewardAd.dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {
                        // Declining the dialog ends the flow, and it is reported as a failed set.
                        reportSetResult(video, 2,"取消广告弹窗");
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (null != rewardAd){
                    rewardAd.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any of the four capabilities read from AccessibilityEventDispatcher is off. For
     * example, if all are on except background running, it still returns true and sends the user
     * to the guide.
     */
    public boolean isGotoPermissionGuide() {
        boolean flag1 = AccessibilityEventDispatcher.getInstance().isPopupAllowed();
        boolean flag2 = AccessibilityEventDispatcher.getInstance().isDangerousPermissionGranted();
        boolean flag3 = AccessibilityEventDispatcher.getInstance().isBackgroundRunAllowed();
        boolean flag4 = AccessibilityEventDispatcher.getInstance().isAccessibilityEnabled();
        return !flag2 || !flag1 || !flag3 || !flag4;
    }


    /**
     * For non-image resources that have a coverStand, that image is used as the preview; otherwise
     * cover is used. The player is set to loop and autoplay here, but it only gets a view and a
     * URL in initData.
     */
    private void initPlayer() {
        if(video.getType()!=EnumCollectQueryType.图片.getValue() && StringUtils.isNotBlank(video.getCoverStand())){
            ImageLoader2.load(mIvCover, video.getCoverStand());
        }else{
            ImageLoader2.load(mIvCover, video.getCover());
        }

        player = new TXVodPlayer(this);
        player.setRenderRotation(0);
        player.setRenderMode(0);
        //循环播放
        player.setLoop(true);
        //自动开始播放
        player.setAutoPlay(true);
        //不静音
        player.setMute(false);
    }


    /**
     * Reached through the generated binding, so clicks on each of these three views are debounced
     * before they arrive here.
     */
    @OnClick({R.id.set_skin_bt,R.id.back_iv,R.id.setting_ll})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.setting_ll:
                //跳转页面
                startActivity(new Intent(this,InputSkinSettingActivity.class));
                break;
            case R.id.back_iv:
                this.onBackPressed();
                break;
            case R.id.set_skin_bt:
                onSetWeChatSkinClick();
                    break;
        }
    }

    /**
     * resource_type is 2 for the 图片 type and 1 for everything else, the same mapping that
     * reportSetResult uses.
     */
    public void reportResourceClick(Video resource) {
        if (resource != null) {
            AnalyticsTracker.getInstance().track((new UserActionLogSaveReq("wp_click")).buildProperties("resource_id", resource.getId()).buildProperties("resource_name", resource.getName()).buildProperties("resource_author", resource.getCreator()).buildProperties("resource_type", resource.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1).buildProperties("category_id", resource.getCategoryId()).buildProperties("category_name", resource.getCategory()).buildProperties("click_location", "set_keyboard_skin"));
        }

    }

    /**
     * Status 1 means success and also calls reportFreeCount, even when resource is null. Status 2
     * is a failure, with reason naming the step that stopped.
     */
    public void reportSetResult(Video resource, int status,String reason) {
        if (status == 1) {
            (new RemoteApi()).reportFreeCount();
        }

        if (resource != null) {
            AnalyticsTracker.getInstance().track((new UserActionLogSaveReq("resource_set")).buildProperties("resource_id", resource.getId()).buildProperties("resource_name", resource.getName()).buildProperties("resource_author", resource.getCreator()).buildProperties("resource_type", resource.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1).buildProperties("category_id", resource.getCategoryId()).buildProperties("category_name", resource.getCategory()).buildProperties("set_type", "set_keyboard_skin").buildProperties("set_status", status).buildProperties("failure_reason", reason));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("arlo", "InputSkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log("InputSkinSetActivity -> onActivityResult: " + requestCode + "," + resultCode);

        try {
            // Every request code is handled the same way here, which covers returns from the
            // permission guide and from both storage permission screens.
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }

            if (!AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                ToastUtils.getInstance().show("请授予读写外部存储权限");
            } else {
                AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设键盘皮肤.getCode());
                // On devices that need it, this waits 400 ms on the calling thread so the
                // capability state read next has time to update.
                if (DeviceUtils2.needsCheckDelay()) {
                    ThreadUtils.sleep(400L);
                }
                boolean isGotoPermissionGuide = isGotoPermissionGuide();
                // If a capability is still missing, a guide dialog is shown, and dismissing it
                // reports the set as failed; its onDeny callback does nothing.
                if (isGotoPermissionGuide) {  //未开启
                    permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                        @Override
                        public void onDismiss() {
                            reportSetResult(video, 2,"权限未全部开启");
                        }

                        @Override
                        public void onDeny(List<String> permissionList, int defaultRes) {

                        }
                    });
                    permissionGuideDialog.show();
                } else {
                    //删除值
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
     * Starts a new unlock attempt. It records the click type in preferences, tracks the click and
     * builds a WeChatSkinSecondaryUnlockStrategy whose handler is chosen by needWatchAd. This
     * activity is passed in the request as its ResultCallback.
     */
    public void onSetWeChatSkinClick() {
        Logger.debug("arlo", "InputSkinSetActivity -> onSetWeChatSkinClick");
        DebugLog.log("InputSkinSetActivity-> onSetWeChatSkinClick");
        SpHelper.getInstance().putInt("sp_click_type", EnumVideoBtnClickType.设键盘皮肤.getCode());
        reportResourceClick(video);
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设微信QQ皮肤.getCode(),EnumTabType.动态壁纸.getCode(),this);
        rewardAd = new WeChatSkinSecondaryUnlockStrategy(null , request);
        boolean needWatchAd = rewardAd.needWatchAd();
        UnlockHandler handler = UnlockHandlerFactory.createHandler(needWatchAd , true);
        Logger.debug("arlo","needWatchAd...."+rewardAd.needWatchAd());
        rewardAd.setHandler(handler);
        rewardAd.start();
    }


    /**
     * Events that arrive within 200 ms of the last handled one are dropped, and they do not move
     * lastEventTime. With a handled event at t=1000, one at 1150 is ignored and one at 1210 is
     * processed.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.debug("arlo", "InputSkinSetActivity -> WatchAdEvent");
        DebugLog.log("InputSkinSetActivity -> onEventMainThread -> WatchAdEvent");
        if(System.currentTimeMillis() - lastEventTime < 200L) {
            return;
        }
        if(rewardAd != null && rewardAd.isCurrentRequest() ){
            // When the app is muted or the count is unlocked, a flagged event goes ahead with the
            // set and an unflagged one shows the membership dialog, whose confirm button starts an
            // order. Otherwise, if ads are enabled, the reward-ad handler is set and the
            // pre-unlock step runs; if they are not, the set goes ahead directly.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isUnlocked(event.getCount())) {
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    new CommonImageDialog(this, R.mipmap.bg_dialog_30_days, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.debug("arlo", "InputSkinSetActivity -> CommonImageDialog onSure");
                            OrderFlow orderFlow = new OrderFlow(InputSkinSetActivity.this);
                            orderFlow.orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            } else if (AdConfigManager.getInstance().isAdShowEnabled() && rewardAd.isAdEnabled()) {
                // Remembered for the ShowAdTip step in onCallBack, where true skips the
                // leave-count limits.
                watchAdPassed = event.isFlagged();
                rewardAd.setHandler(new RewardAdUnlockHandler());
                rewardAd.dispatchPreUnlock();
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            }
        }
        lastEventTime = System.currentTimeMillis();
    }
    /**
     * Time of the last handled CountFlagState event; it starts at 0, so the first event is never
     * dropped.
     */
    long lastEventTime;

    /**
     * Makes the same decisions as the CountFlagState handler, but keyed on purchase success and
     * isUnSupport instead of the flag, and without the 200 ms filter. The ad branch checks
     * rewardAd and isCurrentRequest itself and calls chainHandler where the other handler calls
     * setHandler.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("arlo", "InputSkinSetActivity -> OpenVipEvent");
        DebugLog.log("InputSkinSetActivity -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isUnlocked(event.getOrderFrom())) {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    new CommonImageDialog(this, R.mipmap.bg_dialog_30_days, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.debug("arlo", "InputSkinSetActivity -> CommonImageDialog onSure");
                            OrderFlow orderFlow = new OrderFlow(InputSkinSetActivity.this);
                            orderFlow.orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            } else if (AdConfigManager.getInstance().isAdShowEnabled() && rewardAd != null && rewardAd.isCurrentRequest() && rewardAd.isAdEnabled()) {
                watchAdPassed = event.isUnSupport();
                rewardAd.chainHandler(new RewardAdUnlockHandler());
                rewardAd.dispatchPreUnlock();
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            }
        }
    }
    /**
     * Set by whichever event last chose the reward-ad branch; it is read only in the leave-count
     * callback in onCallBack.
     */
    private boolean watchAdPassed;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Both references are nulled, so pausePlayer and resumePlayer do nothing after destruction.
     * OutOfMemoryError is caught as well, so teardown errors from these calls do not escape
     * onDestroy.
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
    public void onPause() {
        super.onPause();
        pausePlayer();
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
    public void onResume() {
        super.onResume();
        // Paired with pausePlayer in onPause, so preview playback runs only while the page is in
        // the foreground.
        resumePlayer();
    }



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    public void showLoading() {
        try {
            Logger.debug("arlo", "InputSkinSetActivity -> showLoading");
            // Creates a fresh dialog with an empty message each time; the download progress
            // callback fills in the text.
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            Logger.debug("arlo", "InputSkinSetActivity -> hideLoading");
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onCallBack(Integer eventType, Integer[] obj) {
        Logger.debug("arlo", "InputSkinSetActivity -> onCallBack -> " + eventType);
        DebugLog.log("InputSkinSetActivity -> onCallBack -> " + eventType);
        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设键盘皮肤.getCode());
        if (eventType.intValue() == EnumVideoSetCallBackType.OnAdClose.getCode()||eventType.intValue() == EnumVideoSetCallBackType.HandleClick.getCode()) {
            checkPermissionAndSet();
        } else if (eventType.intValue() == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();
            boolean consumed = DeviceInfo.consumeFreeUseCount();
            if (consumed) {
                checkPermissionAndSet();
            } else {
                RemoteApi remoteApi = new RemoteApi();
                remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount response) {
                        if (watchAdPassed) {
                            showAdTip(false,0);
                        } else if (!response.isLimit() || response.getLeave_count() > 0) {
                            showAdTip(response.isLimit(),response.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showAdTip(false,0);
                    }
                });
            }
        }
    }


}
