/*
 * Lets the user draw an unlock pattern, edit the characters shown on the pattern's nodes, and then
 * set the passed-in video or image as a text lock screen. initParms loads the Video and the saved
 * text list and builds the player. The pattern listeners then move the screen from drawing, to
 * confirming, to text editing. A tap on the set button starts an unlock strategy; its results come
 * back through onCallBack or the CountFlagState and OpenVipEvent subscribers. These lead to
 * checkPermissionAndSet, then refreshSetButton and downloadOrSet, and end in setLockScreenSuccess,
 * which writes the chosen file path and the lock-screen prefs.
 */
package com.android.theme.xiu.app.gesturelock;

import com.android.theme.xiu.R;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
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
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.InputDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.bz.gesturelock.view.GestureLockView;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.accessibility2.AccessibilityEventDispatcher;

import ads.AdConfigManager;

import analytics.AnalyticsTracker;

import ad.RemoteApi;

import app.callback.ConfirmListener;
import callback.ResultCallback;
import app.callback.PermissionCallback;

import config.ConfigManager;

import debug.DebugLog;

import app.permission2.DeviceUtils2;

import com.jess.arms.di.component.AppComponent;

import app.download.DownloadManager;
import download.DownloadCallback;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import com.bz.gesturelock.view.GesturePasswordListener;

import app.item.PhoneStoragePermission;


import app.order.OrderFlow;

import org.simple.eventbus.Subscriber;

import runtime.PermissionFormatter;

import com.yanzhenjie.permission.AndPermission;

import prefs.PrefsUtil;

import purchase.PurchaseChecker;

import app.util.StringUtils;

import app.action.LockScreenUnlockStrategy;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;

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
import app.util2.VideoUtils;

import app.wallpaper4.WallpaperApplier;

/**
 * Implements ResultCallback so the unlock request built in onSetLockScreenClick can report its
 * progress back through onCallBack.
 */
public class GestureLockSetActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {

    /**
     * Starts as the resource URL from the intent. downloadOrSet or onVideoPathSelected later
     * replace it with the local file path that setLockScreenSuccess writes out.
     */
    private String videoPath;
    /**
     * Resource passed in the "data" extra. Its type picks between the image path
     * (WallpaperApplier) and the video download path.
     */
    private Video video;
    @BindView(R.id.layout_gesture_lock)
    GestureLockViewGroup mGestureLockViewGroup;

    @BindView(R.id.tv_state)
    TextView mTvState;

    /**
     * The set button. It is disabled while no pattern is set and enabled again by the listener's
     * onSuccess.
     */
    @BindView(2131231005)
    TextView mTvSetLockScreen;

    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;

    @BindView(R.id.txlivePlayer)
    TXCloudVideoView mTXCloudVideoView;
    /**
     * One character per pattern node, stored under "lockscreen_text". Node view ids start at 1, so
     * node id n uses index n - 1.
     */
    private ArrayList<String> textList;
    /**
     * Created in setupPlayer and started in initData. releasePlayer sets it to null, which turns
     * pausePlayback and resumePlayback into no-ops.
     */
    protected TXVodPlayer player;
    /**
     * Only the dialog from the latest showLoading call is kept here, so hideLoading can dismiss
     * only that one.
     */
    private LoadingDialog loadingDialog;

    /**
     * Built anew on each set-button click. Both event subscribers check isCurrentRequest on it
     * before they act.
     */
    private UnlockStrategy unlockStrategy;

    /*上一次看广告时间*/
    long lastWatchAdTime;
    /**
     * Kept so that onActivityResult can dismiss a guide dialog that is still open before it checks
     * the permissions again.
     */
    private PermissionGuideTipDialog1 permissionGuideDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * 刷新设置按钮
     */
    private void refreshSetButton() {
        // Once a pattern exists this goes on to apply the wallpaper. Otherwise it puts the screen
        // back to drawing mode with the button disabled.
        if (mGestureLockViewGroup != null) {
            if (mGestureLockViewGroup.isPasswordSet()) {
                /*要设壁纸*/
                downloadOrSet();
            } else {
                mGestureLockViewGroup.setInSettingTextMode(false);
                mTvState.setText("请绘制锁屏图案");
                mTvState.setBackgroundResource(2131558614);
                mTvSetLockScreen.setText("立即设置");
                mTvSetLockScreen.setBackgroundResource(2131165856);
                mTvSetLockScreen.setEnabled(false);
            }
        }
    }


    /**
     * Called from onDestroy. Each field is set to null after release, so later pause and resume
     * calls skip the player, and a second release call does nothing.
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
     * Image resources go through WallpaperApplier, which answers through onVideoPathSelected.
     * Videos need a local file first, and when video is null nothing happens.
     */
    private void downloadOrSet() {
        Logger.debug("rowan", "GestureLockActivity -> downloadOrSet");
        DebugLog.log("GestureLockActivity -> downloadOrSet");
        if(video!=null&&video.getType()== EnumCollectQueryType.图片.getValue()){
            new WallpaperApplier(this,null,EnumVideoBtnClickType.设文字锁屏.getCode(),this::onVideoPathSelected).applyVideo(video);

        }
        else{
            if(video!=null) {
                showLoading();
                String videoUrl = video.getVideoUrl();
                //网络
                if (videoUrl.startsWith("http") && !videoUrl.contains("storage/emulated/0/")) {
                    String file = Md5Util.md5(video.getVideoUrl()) + ".mp4";
                    videoPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + file;
                } else {
                    //本地
                    videoPath = videoUrl;
                }

                // A file cached by an earlier run is reused without downloading it again.
                if (FileUtils2.exists(videoPath)) {
                    setLockScreenSuccess();
                } else {
                    //网络
                    if (StringUtils.isNotBlank(videoUrl)) {
                        DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(new DownloadCallback.Listener() {
                            @Override
                            public void onError(Exception e) {
                                hideLoading();
                                ToastUtils.getInstance().show(GlobalApp.getContext().getString(2131755229));
                                reportSetResult(video, 2, "视频文件下载错误");
                            }

                            @Override
                            public void onProgress(int progress) {
                                // Shows the dialog again if it was dismissed and appends the
                                // percent, e.g. 42 gives the progress message followed by "42%".
                                // At 100 or more the text changes to a finishing message.
                                try {
                                    if (loadingDialog != null) {
                                        String message = GlobalApp.getContext().getString(2131756279);
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                        }
                                        loadingDialog.setMessage(message + progress + "%");
                                        if (progress >= 100) {
                                            loadingDialog.setMessage("即将完成");
                                        }
                                    }
                                } catch (Throwable e) {
                                    hideLoading();
                                    Logger.error("rowan", "GestureLockActivity -> onProgress" + e.getMessage());
                                }
                            }

                            @Override
                            public void onComplete(long total) {
                                hideLoading();
                                // Checks that the file is complete: with a total of 5,000,000
                                // bytes, a file of 4,999,000 bytes counts as a failed download and
                                // goes to onError.
                                if (FileUtils2.getLength(videoPath) >= total) {
                                    setLockScreenSuccess();
                                } else {
                                    onError(new Exception());
                                }
                            }
                        }));
                    } else {
                        hideLoading();
                        reportSetResult(video, 2, "视频地址为空");
                    }
                }
            }
        }
    }

    /**
     * 设置文本设置监听
     */
    private void setGestureTextSettingListener() {
        // Fires when a node is tapped in text mode and opens an input dialog for that node.
        mGestureLockViewGroup.setGestureTextSettingListener(gestureLockView -> {
            onGestureInputComplete(gestureLockView);
        });
    }

    /**
     * 设置密码监听
     */
    private void setPasswordListener() {

        mGestureLockViewGroup.setGesturePasswordSettingListener(new GesturePasswordListener() {
            @Override
            public boolean onFirstInputComplete(int nums) {
                Logger.debug("rowan", "onFirstInputComplete");
                if (nums > 3) {
                    //已完成第一次设置密码（密码长度大于3），请再次设置密码！
                    mTvState.setText("请再次绘制锁屏图案");
                    mTvState.setBackgroundResource(2131558614);
                } else {
                    mTvState.setText("最少连接4个点，请重新输入!");
                    mTvState.setBackgroundResource(2131558613);
                    return false;
                }
                return true;
            }

            @Override
            public void onFail() {
                Logger.debug("rowan", "onFail");
                mTvState.setText("与上一次绘制不同，请重新绘制");
                mTvState.setBackgroundResource(2131558613);
            }

            @Override
            public void onSuccess() {
                Logger.debug("rowan", "onSuccess");
                Toast.makeText(GestureLockSetActivity.this, "密码设置成功!", Toast.LENGTH_SHORT).show();

                mTvState.setText("点击文字修改锁屏文案");
                mTvState.setBackgroundResource(2131558614);
                mGestureLockViewGroup.setInSettingTextMode(true);
                mTvSetLockScreen.setBackgroundResource(2131165864);
                mTvSetLockScreen.setEnabled(true);
            }
        });
    }

    private void initGestureState() {
        // "null" is the default passed to getString, so it marks that no pattern has been saved
        // under "GestureLock". The button and hint text then read as the first step rather than an
        // update.
        if (!"null".equals(PrefsUtil.getString("GestureLock", "null"))) {
            mTvSetLockScreen.setText("设为文字锁屏");
            mTvState.setText("点击文字修改锁屏文案");
        } else {
            mTvSetLockScreen.setText("下一步");
            mTvState.setText("第一步：点击文字修改锁屏文案");
        }
        setPasswordListener();
        setGestureTextSettingListener();
        // The listeners are registered before the text list is pushed to the group.
        mGestureLockViewGroup.setTextList(textList);
    }



    /**
     * True when any of the three accessibility helper flags is still false. For example H=true,
     * D=false, F=true gives true, which sends the user to the permission guide.
     */
    public boolean isGotoPermissionGuide() {
        boolean flagH = AccessibilityEventDispatcher.getInstance().isHelperPerformedH();
        boolean flagD = AccessibilityEventDispatcher.getInstance().isHelperPerformedD();
        boolean flagF = AccessibilityEventDispatcher.getInstance().isHelperPerformedF();
        boolean b = !flagH || !flagD || !flagF;
        return b;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427395;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs player from setupPlayer. Any throwable here, including a missing player, is only
        // printed. Images keep the static cover, while videos hide it and play from videoPath.
        try {
            super.initData(savedInstanceState);
            if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                mIvCover.setVisibility(View.GONE);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParms(Bundle parms) {
        Intent intent = getIntent();
        // The resource comes from the "data" serializable extra, and its URL is the first value of
        // videoPath.
        video = (Video) intent.getSerializableExtra("data");
        if (video != null) videoPath = video.getVideoUrl();
        Logger.debug("rowan", "GestureLockActivity -> mOriginVideoUrl : " + videoPath);
        textList = PrefsUtil.getStringList("lockscreen_text");
        // When no text is stored, nine default characters are saved, one for each node of the
        // pattern grid.
        if (textList.isEmpty()) {
            textList = new ArrayList<>();
            textList.add("唯");
            textList.add("有");
            textList.add("热");
            textList.add("爱");
            textList.add("抵");
            textList.add("岁");
            textList.add("月");
            textList.add("漫");
            textList.add("长");
            PrefsUtil.putStringList("lockscreen_text", textList);
        }

        // The player must exist before initData starts playback, and the listeners must be set
        // before the user can draw.
        setupPlayer();
        initGestureState();

    }

    /**
     * 配置视频播放器
     */
    private void setupPlayer() {
        // Videos use the standing cover when one is given; images, and videos without one, use the
        // plain cover.
        if(video.getType()!=EnumCollectQueryType.图片.getValue()&&StringUtils.isNotBlank(video.getCoverStand())) {
            ImageLoader2.load(mIvCover, video.getCoverStand());
        } else{
            ImageLoader2.load(mIvCover, video.getCover());
        }
        int videoMode = VideoUtils.getVideoMode(videoPath);
        player = new TXVodPlayer(this);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // The mode that VideoUtils works out from the file picks full-screen fill or
        // fit-to-resolution rendering. The player loops, autoplays and keeps its sound on.
        player.setRenderMode(videoMode == EnumVideoModeType.全屏模式.getCode() ? TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN : TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setMute(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("rowan", "GestureLockActivity -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log("GestureLockActivity -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            // Request code 305 is the text editing screen started from onClick. Its result only
            // reloads the text list from prefs. Request code 111 is started together with 263,
            // which also returns, so 111 is skipped. Every other request code (998, 263) re-runs
            // the storage and helper-flag check.
            if (requestCode == 305) {
                if (this.mGestureLockViewGroup != null) {
                    textList = PrefsUtil.getStringList("lockscreen_text");
                    mGestureLockViewGroup.setTextList(textList);
                }
            } else if (requestCode != 111) {
                // Every non-text, non-111 result means the user came back from a settings or guide
                // screen, so the check starts again from the storage permission.
                if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                    permissionGuideDialog.dismiss();
                }
                if (AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                    AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getCode());
                    // On devices where DeviceUtils2.needsDelay() is true, the calling thread
                    // blocks for 400 ms before the helper flags are read.
                    if (DeviceUtils2.needsDelay()) {
                        ThreadUtils.sleep(400L);
                    }
                    if (isGotoPermissionGuide()) {
                        // If helpers are still missing, the guide dialog is shown, and closing it
                        // reports a failure with the reason that not all permissions are on.
                        permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> list, int type) {

                            }

                            @Override
                            public void onDismiss() {
                                reportSetResult(video, 2, "权限未全部开启");
                            }
                        });
                        permissionGuideDialog.show();
                    } else {
                        // All helpers are on, so the opening-progress markers are cleared before
                        // going on to set the wallpaper.
                        SpHelper.getInstance().remove("sp_is_opening");
                        SpHelper.getInstance().remove("sp_has_opened_all");
                        refreshSetButton();
                    }
                } else {
                    ToastUtils.getInstance().show("请授予读写外部存储权限");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, 2131231005, 2131233772})
    public void onClick(View v) {
        // The back button, the set button (which starts the unlock flow), and the text-edit entry,
        // whose result comes back under request code 305.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case 2131231005:
                //设置锁屏壁纸
                onSetLockScreenClick();
                break;
            case 2131233772://文字修改
                Intent intent = new Intent(this, GestureLockConfigActivity.class);
                startActivityForResult(intent, 305);
                break;
        }
    }

    /**
     * Called from the granted branch in checkPermissionAndSet. goOpen was read before the request,
     * so the guide opens with request code 998 when helper flags were already missing.
     */
    private void onPermissionDenied(boolean needGoAccessSetting, List<String> permissions) {
        if (needGoAccessSetting) {
            ActivityUtils.openPermissionGuide(this, 998, false);
        } else {
            refreshSetButton();
        }
    }

    private void onPermissionNeverAsk(List<String> permissions) {
        //不再提示  申请系统弹框
        if (AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)) {
            PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setNameResId(phoneStoragePermission.getNameResId());
            try {
                Intent intent = phoneStoragePermission.getAppSettingsIntent();
                startActivityForResult(intent, 263);
                Intent intent2 = phoneStoragePermission.getOverlaySettingsIntent();
                startActivityForResult(intent2, 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().show("请授予读写外部存储权限");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }


    /**
     * Runs the wallpaper copy on a background thread, so the WallpaperManager calls do not block
     * the UI.
     */
    public void applyWallpaperAsync() {
        ThreadUtils.runInBackground(GestureLockSetActivity::applyWallpaperBitmap);
    }

    /**
     * 应用壁纸位图
     */
    private static void applyWallpaperBitmap() {
        //当前需要设置锁屏图片从桌面壁纸取值，先删除锁屏文件
        String lockPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "current_image_lock_screen_path";
        // The image lock-screen file is removed so that the lock screen takes its picture from the
        // current home wallpaper.
        if (FileUtils2.exists(lockPath)) {
            FileUtils2.delete(lockPath);
        }
        //把桌面壁纸设为锁屏壁纸
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(GlobalApp.getContext());
            // The cast needs the system wallpaper drawable to be a BitmapDrawable. Any exception,
            // including a failed cast, clears the lock wallpaper instead.
            BitmapDrawable drawable1 = (BitmapDrawable) wallpaperManager.getDrawable();
            Bitmap bitmap = drawable1.getBitmap();
            // The bitmap is written only with FLAG_LOCK, so the home wallpaper stays as it is.
            if (DeviceUtils2.supportsLockWallpaper()) {
                WallpaperManager.getInstance(GlobalApp.getContext()).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VideoWallPaperService.clearWallpaper2(GlobalApp.getContext(), WallpaperManager.FLAG_LOCK);
        }
    }


    private void onVideoPathSelected(Integer integer, String[] s) {
        // Result code 3 from WallpaperApplier carries the chosen file path in s[0]. Any other code
        // counts as a cancel and is reported as a failure.
        if (integer == 3) {
            Logger.debug("rowan", "GestureLockActivity -> path : " + s[0]);
            videoPath = s[0];
            setLockScreenSuccess();
        } else {
            reportSetResult(video, 2, "取消设置文字锁屏");
        }
    }

    private void onGestureTextInput(GestureLockView gestureLockView, String s) {
        // Only the first character of the input is kept; for example, "love" stored on node 2
        // writes "l" at index 1. Empty input leaves the list as it is and resets the pattern
        // group.
        if (!TextUtils.isEmpty(s)) {
            char c = s.charAt(0);
            textList.set(gestureLockView.getId() - 1, String.valueOf(c));
            mGestureLockViewGroup.setTextList(textList);
            PrefsUtil.putStringList("lockscreen_text", textList);

        } else {
            mGestureLockViewGroup.reset();
        }

    }

    /**
     * Ends every success path. The path file and the four prefs make the text lock screen the
     * active mode, and the interaction and replace modes are turned off.
     */
    private void setLockScreenSuccess() {
        Logger.debug("rowan", "GestureLockActivity -> setLockScreenSuccess : " + videoPath);
        hideLoading();
        String lockPath = StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path";
        FileUtils2.writeText(new File(lockPath), videoPath);
        PrefsUtil.putBoolean("sp_has_lock_screen", true);
        PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", true);
        PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        // Tells the service to reload the lock screen after the path file and the prefs have been
        // written.
        MainService.refreshLockScreen();
        new SuccessDialog(this, "设置成功", null).show();

        // Reporting status 1 also reports one free use to the server through reportSetResult.
        reportSetResult(video, 1, "");
        runOnUiThread(this::onSetComplete);
    }

    private void showAdTip(boolean adEnabled, int leaveCount) {
        try {
            Logger.debug("rowan", "GestureLockActivity -> showAdTip");
            DebugLog.logWithTag("rowan", "GestureLockActivity -> showAdTip");
            // The reward-ad dialog appears only while "sp_has_shown_reward_dialog" is false.
            // Otherwise the unlock is dispatched straight away.
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "文字锁屏", adEnabled, leaveCount, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        reportSetResult(video, 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (unlockStrategy != null) {
                            unlockStrategy.dispatchUnlock();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing())
                    rewardAdDialog.show();
            } else {
                if (unlockStrategy != null) unlockStrategy.dispatchUnlock();
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Set by the event subscribers from the event's flag. When true, the leave-count reply shows
     * the ad tip without the limit, whatever the count is.
     */
    private boolean flagged;

    /**
     * 输入完成时调整(回调)
     *
     * @param gestureLockView 手势锁视图
     */
    private void onGestureInputComplete(GestureLockView gestureLockView) {
        Logger.debug("rowan", " -> onInputComplete : view : " + gestureLockView.getId());
        // The dialog's text is passed to onGestureTextInput together with the tapped node, so the
        // node id picks the list slot.
        InputDialog inputDialog = new InputDialog(this, s -> {
            onGestureTextInput(gestureLockView, s);
        });
        inputDialog.showInput();
    }

    /**
     * 设置完成
     */
    private void onSetComplete() {
        // Shows a second success dialog and copies the home wallpaper to the lock screen, but only
        // when the presenter exists.
        if (mPresenter != null) {
            SuccessDialog dialog = new SuccessDialog(this, "设置成功", null);
            dialog.show();
            applyWallpaperAsync();
        }

    }

    /**
     * 检查权限和设置
     */
    public void checkPermissionAndSet() {
        Logger.debug("rowan", "GestureLockActivity -> checkPermissionAndSet");
        DebugLog.log("GestureLockActivity -> checkPermissionAndSet");
        // The permission state and the helper flags are read once here. The goOpen value captured
        // now is what the granted branch uses later.
        String[] videoPaletteStoragePermission = PermissionFormatter.StoragePermissions.STORAGE;
        boolean flag = AndPermission.hasPermissions(this, videoPaletteStoragePermission);
        boolean goOpen = isGotoPermissionGuide();
        Logger.debug("rowan", "GestureLockActivity -> checkPermissionAndSet flag : " + flag);
        Logger.debug("rowan", "GestureLockActivity -> checkPermissionAndSet goOpen : " + goOpen);
        if (!flag) {
            AndPermission.with(this)
                    .runtime().permission(videoPaletteStoragePermission)
                    .onGranted(data -> onPermissionDenied(goOpen, data))
                    .onDenied(data -> onPermissionNeverAsk(data)).
                    start();
        } else {
            if (goOpen) {
                ActivityUtils.openPermissionGuide(this, 998, false);
            } else {
                refreshSetButton();
            }
        }
    }

    @Override
    public void onCallBack(Integer type, Integer[] params) {
        Logger.debug("rowan", "GestureLockActivity -> onCallBack -> " + type);
        DebugLog.log("GestureLockActivity -> onCallBack -> " + type);
        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getCode());
        // A closed ad or a handled click means the unlock is done, so the flow moves on to the
        // permission check.
        if (type == EnumVideoSetCallBackType.OnAdClose.getCode()
                || type == EnumVideoSetCallBackType.HandleClick.getCode()) {

            //解锁处理完成
            checkPermissionAndSet();

        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getCode()) {

            hideLoading();
            // A free use left goes straight to setting. Otherwise the server's leave count
            // decides: if the count is limited and none are left (isLimit true, count 0), no tip
            // is shown and the flow stops there.
            if (DeviceInfo.consumeFreeUseCount()) {
                checkPermissionAndSet();
            } else {
                new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        if (flagged) {
                            showAdTip(false, 0);
                        } else {
                            if (!leaveCount.isLimit() || leaveCount.getLeave_count() > 0) {
                                showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // If the server query fails, the ad tip is shown without a limit.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }


    /**
     * 视屏设置结果回调
     *
     * @param videoEntity 设置的资源
     * @param setStatus   1 成功，2 失败
     * @param failMsg     失败原因
     */
    public void reportSetResult(Video videoEntity, int setStatus, String failMsg) {
        // Status 1 means success and 2 means failure. Only success also reports a free use;
        // analytics are skipped when videoEntity is null.
        if (setStatus == 1) {
            new RemoteApi().reportFreeCount();
        }
        if (videoEntity != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", videoEntity.getId())
                    .buildProperties("resource_name", videoEntity.getName())
                    .buildProperties("resource_author", videoEntity.getCreator())
                    .buildProperties("resource_type", videoEntity.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", videoEntity.getCategoryId())
                    .buildProperties("category_name", videoEntity.getCategory())
                    .buildProperties("set_type", "set_text_lock_screen")
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", failMsg));
        }
    }

    public void showLoading() {
        try {
            Logger.debug("rowan", "GestureLockActivity -> showLoading");
            // A new dialog is created on each call, and it replaces the reference that hideLoading
            // dismisses.
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            Logger.debug("rowan", "GestureLockActivity -> hideLoading");
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 设置锁屏按钮点击
     */
    public void onSetLockScreenClick() {
        Logger.debug("rowan", "GestureLockActivity -> onSetLockScreenClick");
        DebugLog.log("GestureLockActivity-> onSetLockScreenClick");
        SpHelper.getInstance().putInt("sp_click_type", EnumVideoBtnClickType.设锁屏.getCode());
        //点击设置锁屏上报
        reportClickEvent(video);


        // The request carries this activity as its callback, so later unlock steps come back
        // through onCallBack.
        UnlockRequest unlockRequest = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设文字锁屏.getCode(), EnumTabType.动态壁纸.getCode(), this);
        unlockStrategy = new LockScreenUnlockStrategy(null, unlockRequest);
        // The factory picks the handler from needWatchAd. start then runs the chain that ends in
        // onCallBack or one of the event subscribers.
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(unlockStrategy.needWatchAd(), true);
        Logger.debug("rowan", "needWatchAd...." + unlockStrategy.needWatchAd());

        unlockStrategy.setHandler(unlockHandler);
        unlockStrategy.start();
    }


    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.debug("rowan", "GestureLockActivity -> WatchAdEvent");
        DebugLog.log("GestureLockActivity -> onEventMainThread -> WatchAdEvent");
        // Events that arrive within 200 ms of the last one are dropped. The timestamp is updated
        // after every event that gets past this check, even when no strategy matches.
        if (System.currentTimeMillis() - lastWatchAdTime < 200) {
            return;
        }
        if (unlockStrategy != null && unlockStrategy.isCurrentRequest()) {
            // When membership is needed, a flagged event goes straight on to setting. Otherwise a
            // dialog is shown, and confirming it starts the membership order flow.
            if (ConfigManager.getInstance().isMemberOnly() || PurchaseChecker.getInstance().requiresMembership(event.getCount())) {
                //会员
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSure() {
                                    Logger.debug("rowan", "GestureLockActivity -> CommonImageDialog onSure");
                                    new OrderFlow(GestureLockSetActivity.this).orderByOrderFrom(EnumOrderFrom.设文字锁屏.getCode());
                                }
                            }).show();
                }
            } else {
                // If ads may be shown, the current handler is replaced with the reward-ad handler
                // before the pre-unlock is dispatched. Otherwise the flow goes straight on to
                // setting.
                if (AdConfigManager.getInstance().isAdShowEnabled() && unlockStrategy.isAdEnabled()) {
                    flagged = event.isFlagged();
                    unlockStrategy.setHandler(new RewardAdUnlockHandler());
                    unlockStrategy.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
        lastWatchAdTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("rowan", "GestureLockActivity -> OpenVipEvent");
        DebugLog.log("GestureLockActivity -> onEventMainThread -> " + event.toString());
        //会员或者开通成功
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else if (ConfigManager.getInstance().isMemberOnly() || PurchaseChecker.getInstance().requiresMembership(event.getOrderFrom())) {
            //会员
            if (event.isUnSupport()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通",
                        new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                Logger.debug("rowan", "GestureLockActivity -> CommonImageDialog onSure");
                                new OrderFlow(GestureLockSetActivity.this).orderByOrderFrom(EnumOrderFrom.设文字锁屏.getCode());
                            }
                        }).show();
            }
        } else {
            // Unlike the CountFlagState path, this one adds the reward-ad handler to the chain
            // rather than replacing the handler, and it takes flagged from isUnSupport.
            if (AdConfigManager.getInstance().isAdShowEnabled() && (unlockStrategy != null && unlockStrategy.isCurrentRequest()) && unlockStrategy.isAdEnabled()) {
                flagged = event.isUnSupport();
                unlockStrategy.chainHandler(new RewardAdUnlockHandler());
                unlockStrategy.dispatchPreUnlock();
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            }
        }
    }


    /**
     * Logs the click as "wp_click" with location set_text_lock_screen. Images are logged as type 2
     * and everything else as type 1, the same mapping reportSetResult uses.
     */
    public void reportClickEvent(Video video) {
        if (video != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("wp_click")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("click_location", "set_text_lock_screen"));
        }
    }

    /**
     * Called from onPause. Exceptions are caught here, while resumePlayback has no catch.
     */
    public void pausePlayback() {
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
     * Called from onResume; after releasePlayer has run, both checks are false and nothing
     * happens.
     */
    public void resumePlayback() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

}
