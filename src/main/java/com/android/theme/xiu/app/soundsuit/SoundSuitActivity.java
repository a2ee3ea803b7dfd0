/*
 * Lets the user build a suit of up to three parts (a picture or video wallpaper, a charging
 * animation and a charging sound), preview each one, then unlock and apply them together. The
 * picker buttons ask the presenter for lists, which come back through the SoundSuitView callbacks
 * and open bottom sheets; those sheets store the choices in chargeVideo, soundVideo and
 * wallpaperVideo. The purchase button starts an unlock strategy. Its outcomes arrive at onCallBack
 * and at the two event-bus subscribers, which lead to checkPermissionAndSet; after a settings
 * screen returns, onActivityResult leads straight to applyWallpaperSet. applyWallpaperSet starts
 * every chosen part at once, and shared done flags let the part that finishes last show success. A
 * TXVodPlayer previews a chosen video wallpaper and follows the activity's pause, resume and
 * destroy.
 */
package com.android.theme.xiu.app.soundsuit;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility2.AccessibilityEventDispatcher;

import ads.AdConfigManager;

import analytics.AnalyticsTracker;

import ad.RemoteApi;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import callback.ResultCallback;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.SoundAdapter;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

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

import app.account.AppConfig2;
import app.account.UserConfigCache;

import soundsuit.SoundSuitView;

import debug.DebugLog;

import app.permission2.DeviceUtils2;

import app.injection.SoundSuitComponent;

import download.DownloadCallback;
import app.download.DownloadManager;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import app.item.PhoneStoragePermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import app.di.SoundSuitActivityModule;

import app.order.OrderFlow;

import org.simple.eventbus.Subscriber;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

import purchase.PurchaseChecker;

import tools.ClickThrottle;
import prefs.PrefsUtil;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.util.BitmapUtils;
import app.util.StringUtils;

import app.wallpaper3.WallpaperHelper;
import com.jess.arms.di.component.AppComponent;

/**
 * Acts as the ResultCallback for its own unlock strategy, so integer result types from that
 * strategy arrive at onCallBack.
 */
public class SoundSuitActivity extends BaseBzShowActivity<SoundSuitActivityPresenter> implements SoundSuitView, ResultCallback<Integer, Integer> {

    /**
     * Container captured as a bitmap when a picture wallpaper is applied, so whatever it shows at
     * that moment becomes the wallpaper image.
     */
    @BindView(R.id.rl_static_wallpaper)
    RelativeLayout rlStaticWallpaper;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    /**
     * Set to the captured image file in the picture branch or to the downloaded video file in the
     * video branch; read by setWallPaper and setWpSuccess.
     */
    private String wallpaperPath;

    /**
     * Only sets up the preview player; the bundle is not read.
     */
    @Override
    public void initParms(Bundle parms) {
        initPlayer();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sound_suit;
    }

    /**
     * Preview surface for vodPlayer; releasePlayer nulls it, after which pausePlayer and
     * resumePlayer skip it.
     */
    @BindView(R.id.txyun_video_view)
    TXCloudVideoView mTXCloudVideoView;

    private TXVodPlayer vodPlayer;

    /**
     * Destroys the view and stops the player, nulling both so later lifecycle calls do nothing;
     * Exception and OutOfMemoryError are caught and printed so teardown never throws out of
     * onDestroy.
     */
    private void releasePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }

            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    private void initPlayer() {
        //创建player对象
        vodPlayer = new TXVodPlayer(this);
        //关联player对象与界面view
        vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // Full-fill rendering in portrait, looping, autoplay and sound on mean a chosen video
        // fills the view, plays at once and repeats; showVideoSheet supplies the URL through
        // startPlay.
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        vodPlayer.setLoop(true);
        vodPlayer.setAutoPlay(true);
        vodPlayer.setMute(false);
        vodPlayer.setPlayerView(mTXCloudVideoView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * A null or empty list opens nothing, so a query that returns no items shows no sheet; the
     * same guard is used by the two methods below.
     */
    @Override
    public void showVideos(List<Video> videoList) {
        if (videoList != null && videoList.size() > 0) {
            showCoverGifSheet(this, videoList);
        }
    }

    @Override
    public void showMoreVideos(List<Video> videoList) {
        if (videoList != null && videoList.size() > 0) {
            showSoundSheet(this, videoList);
        }
    }

    /**
     * Inserts a new Video with id -7777 at index 0 of the passed list itself before opening the
     * wallpaper grid; showVideoSheet treats tapping that entry as clearing the wallpaper choice.
     */
    @Override
    public void showLatestVideos(List<Video> videoList) {
        if (videoList != null && videoList.size() > 0) {
            Video video1 = new Video();
            video1.setId(-7777);
            videoList.add(0, video1);
            showVideoSheet(this, videoList);
        }
    }

    /**
     * Delegates to the default onError of SoundSuitView.
     */
    @Override
    public void onError(Throwable throwable) {
        SoundSuitView.super.onError(throwable);
    }

    /**
     * Releases the player after the base teardown; because releasing nulls the view and player,
     * any later pause or resume call touches nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @BindView(R.id.cover_charge_real)
    SimpleDraweeView chargeCoverGif;
    @BindView(R.id.cover_charge_180_real)
    SimpleDraweeView chargeBottomGif;
    SoundSuitAdapter soundSuitAdapter;
    SoundAdapter soundAdapter;
    VideoListNewAdapter videoListAdapter;

    /**
     * Every button except back is gated by ClickThrottle, so a rapid second tap returns without
     * effect. The three picker buttons only ask the presenter for lists; the sheets open when
     * those lists come back through the view callbacks.
     */
    @OnClick({R.id.iv_back, R.id.btn_video, R.id.btn_charge, R.id.btn_sound, R.id.btn_purchase_wechat_single})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_purchase_wechat_single:
                if (!ClickThrottle.isAllowed()) {
                    return;
                }

                // The purchase needs at least one chosen part; with all three null it shows an
                // error toast and starts nothing.
                if (soundVideo == null && wallpaperVideo == null && chargeVideo == null) {
                    ToastUtils.getInstance().showError("请至少选择一个资源设置");
                    return;
                }

                // The click is logged with ext_info from buildExtInfo before the purchase starts,
                // so the logged selection matches what will be unlocked.
                AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "ZenvoNixActivity")
                        .buildProperties("click_location", "set_power_suit")
                        .buildProperties("ext_info", buildExtInfo()));
                startPurchase();
                break;
            case R.id.btn_video:
                if (!ClickThrottle.isAllowed()) {
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.queryWallpaperList();
                }
                break;
            case R.id.btn_charge:
                if (!ClickThrottle.isAllowed()) {
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.queryChargeList();
                }
                break;
            case R.id.btn_sound:
                if (!ClickThrottle.isAllowed()) {
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.querySoundList();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 构建统计日志
     *
     * @return
     */
    public String buildExtInfo() {
        // Codes follow a fixed order (charge 1, sound 2, wallpaper 3) whatever order the user
        // picked in. For example, charge and wallpaper chosen gives the list [1, 3] and the string
        // "1,3"; nothing chosen gives an empty string.
        List<String> list = new ArrayList<>();

        if (chargeVideo != null) {
            list.add("1");
        }

        if (soundVideo != null) {
            list.add("2");
        }

        if (wallpaperVideo != null) {
            list.add("3");
        }

        String content = "";
        // The first item is appended alone and each later one with a leading comma, so the result
        // never ends with a separator.
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (i == 0) {
                content += s;
            } else {
                content += "," + s;
            }
        }

        return content;
    }

    /**
     * 开始支付操作
     */
    public void startPurchase() {
        Logger.log("alex", TAG + " -> onSetWeChatSkinClick");
        DebugLog.log(TAG + "-> onSetWeChatSkinClick");
        // Builds a Video whose id is the current time in whole seconds cast to int, giving each
        // request its own id; the order source 充电套装 is what both event subscribers match on.
        Video video = new Video();
        video.setName("主题组件");
        video.setId((int) (System.currentTimeMillis() / 1000));
        // The activity is passed both as context and as the ResultCallback, so the strategy's
        // outcomes come back to onCallBack.
        UnlockRequest unlockRequest = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getCode(),
                EnumOrderFrom.充电套装.getValue(), EnumTabType.二维码壁纸.getValue(), this);
        // Each purchase replaces any earlier strategy; the subscribers act only while
        // payController.isCurrentRequest() holds.
        payController = new WallPaperUnlockStrategy(null, unlockRequest);

        // The handler is chosen from needWatchAd and attached before start, so the strategy runs
        // with it from the first step.
        boolean watchAd = payController.needWatchAd();
        UnlockHandler handler = UnlockHandlerFactory.createHandler(watchAd, true);
        payController.setHandler(handler);

        payController.start();
    }

    /**
     * Created per purchase; showAdTip's dialog and the event subscribers use it only when it is
     * non-null.
     */
    private UnlockStrategy payController;

    /**
     * Routes unlock outcomes. An ad close or a handled click goes straight to the permission check
     * and setting. ShowAdTip first hides loading and tries a free use, and otherwise asks the
     * server for the remaining count before deciding on the ad tip. Any other value is ignored.
     */
    @Override
    public void onCallBack(Integer integer, Integer[] integers) {
        // 广告关闭回调/点击处理回调
        if (integer == EnumVideoSetCallBackType.OnAdClose.getValue() ||
                integer == EnumVideoSetCallBackType.HandleClick.getValue()) {
            checkPermissionAndSet();
        } else if (integer == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            // When consumeFreeUseCount returns true, a free use is spent and the suit is set
            // without any ad.
            if (DeviceInfo.consumeFreeUseCount()) {
                checkPermissionAndSet();
                return;
            }
            new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount data) {
                    // needVip holds the flag of the last event that took the ad path; when it is
                    // set, the tip is shown with no limit and a count of 0.
                    if (needVip) {
                        showAdTip(false, 0);
                        return;
                    }

                    // A limited account with no uses left gets neither tip nor unlock. For
                    // example, isLimit true with leave_count 0 returns here, while isLimit true
                    // with 3 shows the tip with 3.
                    if (data.isLimit() && data.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(data.isLimit(), data.getLeave_count());
                }

                @Override
                public void onError(String errorMessage) {
                    // If the count query fails, the tip is still shown, without a limit.
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * The reward dialog appears only while the preference sp_has_shown_reward_dialog is false;
     * once it is true, the unlock is dispatched directly. Confirming dispatches the unlock,
     * cancelling does nothing, and any failure while building or showing the dialog is printed and
     * swallowed.
     */
    private void showAdTip(boolean islImit, int leave_count) {
        try {
            Logger.log("alex", TAG + " -> showAdTip");
            DebugLog.logInfo("alex", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设组件", islImit,
                        leave_count, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (payController != null) {
                            payController.dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else if (payController != null) {
                payController.dispatchUnlock();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Set from the event's flag just before dispatchPreUnlock, then read when the leave-count
     * query succeeds.
     */
    private boolean needVip;

    /**
     * Time of the last charging-suit CountFlagState event that was handled, used for the 200 ms
     * debounce.
     */
    private long lastEventTime;

    /**
     * Starts every chosen part at once. The three done flags are reset here, each branch sets its
     * own flag, and each completion checks the others, so showSetDone runs only when every
     * non-null part is done. For example, with a picture wallpaper and a charge animation but no
     * sound, the picture branch finishes synchronously but waits; the cover gif completion then
     * sees the wallpaper done and no sound, and shows success.
     */
    private void applyWallpaperSet() {
        showLoading();
        wallpaperDone = false;
        coverGifDone = false;
        soundDone = false;
        Logger.log("alex", "开始设置壁纸");
        // 壁纸设置
        if (wallpaperVideo != null) {
            // Picture wallpapers are rendered from the preview container rather than downloaded,
            // so the image is whatever rlStaticWallpaper shows now.
            if (wallpaperVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                Bitmap bitmap = null;
                String filename = null;
                FileOutputStream out = null;
                try {
                    // The capture goes to a fixed file in the image directory, so each set
                    // overwrites the last; a null capture is turned into an exception so the catch
                    // leaves bitmap null.
                    filename = StoragePaths.getImageDir(SoundSuitActivity.this) + File.separator + "sound_suit.jpg";
                    out = new FileOutputStream(filename);
                    bitmap = BitmapUtils.captureView(rlStaticWallpaper);
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } else {
                        throw new IOException("captureView returned null");
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    bitmap = null;
                } finally {
                    // wallpaperPath takes the file name here in every case; the bitmap check below
                    // decides whether setting goes on.
                    wallpaperPath = filename;
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                try {
                    // A failed capture or write left bitmap null, and this throw routes it to the
                    // failure toast below.
                    if (bitmap == null) {
                        throw new IllegalStateException("no wallpaper bitmap");
                    }
                    // setBitmap with the flags argument exists from API 24, hence the version
                    // check; FLAG_SYSTEM targets the system wallpaper, not the lock screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    // The image path is also written into a file named
                    // current_image_wallpaper_path in the video directory, and that file's path
                    // becomes the fourth argument of the stored row.
                    String oldStablePath = StoragePaths.getVideoDir(this) + File.separator + "current_image_wallpaper_path";
                    FileUtils2.writePathToFile(new File(oldStablePath), wallpaperPath);

                    //入库
                    PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                    PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                    // Stores a Video with the fixed id -8888, typed as a picture under the 壁纸 tab
                    // and holding both paths; its time field receives twice the current
                    // millisecond time.
                    WallPaperDatabase.getInstance().videoDao().insert(
                            new Video(-8888, "默认壁纸", "", oldStablePath,
                                    wallpaperPath, System.currentTimeMillis() * 2,
                                    EnumTabType.壁纸.getValue(),
                                    EnumCollectQueryType.图片.getValue())
                    );

                    // The bitmap is recycled only after compress and setBitmap are finished with
                    // it.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    wallpaperDone = true;
                    Video lastVideo = wallpaperVideo;
                    // Success shows only if a chosen charge animation and a chosen sound have
                    // already finished; otherwise their later callbacks show it.
                    if ((chargeVideo == null || coverGifDone) && (soundVideo == null || soundDone)) {
                        showSetDone();
                    }
                } catch (Exception ex) {
                    // Any failure after capture hides loading and shows the failed toast;
                    // wallpaperDone stays false, so no other part can report success.
                    Logger.log("alex", TAG + " -> set : e : " + ex.getMessage());
                    hideLoading();
                    showSetFailedToast();
                }
            } else {
                //动态壁纸的情况
                PrefsUtil.putBoolean("wallpaper_is_have_voice", true);
                // After wallpaper_is_have_voice is set, the video is downloaded to a name built
                // from the MD5 of its URL, so the same video always maps to the same file path.
                final String videoPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(wallpaperVideo.getVideoUrl()) + ".mp4";
                DownloadManager.getInstance().download(wallpaperVideo.getVideoUrl(), videoPath, new DownloadCallback() {
                    @Override
                    public void onError(Exception e) {
                        Logger.log("alex", TAG + " -> onError");
                        // Download callbacks are handled with runOnUiThread for dialog and toast
                        // work, since they are not assumed to arrive on the UI thread.
                        runOnUiThread(() -> { hideLoading(); showSetFailedToast(); });
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete(long length) {
                        Logger.log("alex", TAG + " -> onCompleted");
                        // The path is taken only once the file is complete; setWallPaper then
                        // hands it to WallpaperHelper and hides loading in its finally, even while
                        // other parts are still pending.
                        wallpaperPath = videoPath;
                        setWallPaper();
                        wallpaperDone = true;
                        Video lastVideo = wallpaperVideo;
                        if ((chargeVideo == null || coverGifDone) && (soundVideo == null || soundDone)) {
                            showSetDone();
                        }
                    }
                });
            }
        }

        //设置充电特效
        if (chargeVideo != null) {
            // Both the charge and the sound parts start MainService and switch on their preference
            // flags before downloading.
            MainService.enableAndStart();
            PrefsUtil.putBoolean("sp_enable_charge_effct", true);
            //先清除
            FileUtils2.clearDirectory(FileUtils2.getChargeEffectDir(GlobalApp.getContext()));

            // The charge effect directory is cleared first so no earlier effect remains; the cover
            // gif then goes to a fixed covergif.gif in the video directory, overwritten on each
            // set.
            DownloadManager.getInstance().download(chargeVideo.getCoverGif(), StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "covergif.gif", new DownloadCallback() {
                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> { hideLoading(); showSetFailedToast(); });
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onComplete(long length) {
                    // The charge video path from FileUtils2 is applied as the 充电特效 type only when
                    // it is non-empty and contains "video"; either way the part counts as done.
                    String path = FileUtils2.getChargeVideoPath(GlobalApp.getContext());
                    if (!TextUtils.isEmpty(path) && path.contains("video")) {
                        FileUtils2.applyChargeEffect(path, EnumVideoBtnClickType.充电特效.getValue());
                    }
                    coverGifDone = true;
                    Video lastVideo = wallpaperVideo;
                    // Checks that the wallpaper is absent or done, then that the sound is, before
                    // showing success.
                    if (wallpaperVideo == null || wallpaperDone) {
                        lastVideo = chargeVideo;
                        if (soundVideo == null || soundDone) {
                            showSetDone();
                        }
                    }
                    Logger.log("sam", "下载充电特效" + wallpaperPath);
                }
            });
            // The mask gif downloads alongside with empty callbacks; its outcome neither sets a
            // flag nor holds up success.
            DownloadManager.getInstance().download(chargeVideo.getCoverGifMask(), StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "covergifmask.gif", new DownloadCallback() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onComplete(long length) {
                }
            });
        }

        //设置铃声
        if (soundVideo != null) {
            // Same service start as the charge part, plus two sound flags, all set before any
            // download.
            MainService.enableAndStart();
            PrefsUtil.putBoolean("sp_enable_sound", true);
            PrefsUtil.putBoolean("sp_enable_charge_sound", true);
            // A sound with an empty audio URL starts no download and counts as done at once.
            if (soundVideo != null && !soundVideo.getAudioUrl().isEmpty()) {
                DownloadManager.getInstance().download(soundVideo.getAudioUrl(), StoragePaths.getChargeSoundPath(GlobalApp.getContext()), new DownloadCallback() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete(long length) {
                        // Sound completion shows success only when the wallpaper and charge parts
                        // are each absent or done.
                        soundDone = true;
                        Video lastVideo = wallpaperVideo;
                        if (wallpaperVideo == null || wallpaperDone) {
                            lastVideo = chargeVideo;
                            if (lastVideo == null || coverGifDone) {
                                lastVideo = soundVideo;
                                showSetDone();
                            }
                        }
                        Logger.log("sam", "下载充电特效" + wallpaperPath);
                    }
                });
            } else {
                soundDone = true;
                if ((wallpaperVideo == null || wallpaperDone) && (chargeVideo == null || coverGifDone)) {
                    showSetDone();
                }
            }
        }
    }

    /**
     * Per-run completion flags, reset at the start of applyWallpaperSet and set by each part's
     * branch or callback.
     */
    boolean coverGifDone = false;
    boolean soundDone = false;
    boolean wallpaperDone = false;

    /**
     * Current choices from the three sheets; null means the part is not in the suit. They feed the
     * purchase check, buildExtInfo and applyWallpaperSet.
     */
    Video chargeVideo;
    Video soundVideo;
    Video wallpaperVideo;

    /**
     * 显示充电动画
     *
     * @param mActivity
     * @param coverGif
     */
    private void showCoverGifSheet(Context mActivity, List<Video> coverGif) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View view = getLayoutInflater().inflate(R.layout.layout_charge_list, null);
        // setContentView attaches the view to the sheet's container, which is why view.getParent()
        // is non-null on the next line and can be made transparent.
        bottomSheetDialog.setContentView(view);
        ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        View btnDelete = view.findViewById(R.id.button_delete);
        View btnClose = view.findViewById(R.id.iv_close);
        // Each call builds a new sheet and adapter and replaces the soundSuitAdapter field.
        soundSuitAdapter = new SoundSuitAdapter(this, coverGif);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GlobalApp.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(soundSuitAdapter);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Tapping an item previews both gifs and makes it the charge choice; the sheet stays open,
        // so another tap replaces the choice.
        soundSuitAdapter.setOnItemClickListener(new SoundSuitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Video video) {
                chargeCoverGif.setVisibility(View.VISIBLE);
                chargeBottomGif.setVisibility(View.VISIBLE);
                ImageLoader2.load(chargeCoverGif, video.getCoverGif());
                ImageLoader2.load(chargeBottomGif, video.getCoverGifMask());
                chargeVideo = video;
            }
        });
        // Delete hides both previews and removes the charge part from the suit.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chargeCoverGif.setVisibility(View.GONE);
                chargeBottomGif.setVisibility(View.GONE);
                chargeVideo = null;
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * 显示铃声
     *
     * @param mActivity
     * @param coverGif
     */
    private void showSoundSheet(Context mActivity, List<Video> coverGif) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View view = getLayoutInflater().inflate(R.layout.layout_sound_list, null);
        bottomSheetDialog.setContentView(view);
        ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        View btnClose = view.findViewById(R.id.iv_close);
        soundAdapter = new SoundAdapter(this, coverGif);
        soundAdapter.setTagLabelVisible(false);
        soundAdapter.setPlayingIconVisible(true);
        soundAdapter.setViewType(6);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GlobalApp.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(soundAdapter);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Only this setting callback writes soundVideo, and the sheet has no delete button, so a
        // chosen sound can be replaced here but not cleared.
        soundAdapter.setSettingListener(new SoundAdapter.OnItemSettingListener() {
            @Override
            public void onSettingClick(Video video) {
                soundVideo = video;
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * 显示动静态壁纸
     *
     * @param mActivity
     * @param coverGif
     */
    private void showVideoSheet(Context mActivity, List<Video> coverGif) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View view = getLayoutInflater().inflate(R.layout.layout_video_list, null);
        bottomSheetDialog.setContentView(view);
        ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        videoListAdapter = new VideoListNewAdapter(this, coverGif);
        videoListAdapter.setShowMask(false);
        // GridLayoutManager extends LinearLayoutManager, which is why it fits this variable; the
        // grid has three columns.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(videoListAdapter);


        videoListAdapter.setClickListener(new VideoListNewAdapter.VideoClickListener() {
            @Override
            public void onItemClick(VideoListNewAdapter videoListAdapter, View viewHolder, Video video, int position) {
                wallpaperVideo = video;
                // The -7777 entry added by showLatestVideos clears the wallpaper choice, hides
                // both previews and pauses playback.
                if (video != null && video.getId() == -7777) {
                    wallpaperVideo = null;
                    mTXCloudVideoView.setVisibility(View.GONE);
                    mIvImage.setVisibility(View.GONE);
                    pausePlayer();
                }

                // A video choice shows the player and plays its URL; resumePlayer runs first and
                // acts because wallpaperVideo was just set to a video.
                if (wallpaperVideo != null && wallpaperVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                    mTXCloudVideoView.setVisibility(View.VISIBLE);
                    mIvImage.setVisibility(View.GONE);
                    resumePlayer();
                    vodPlayer.startPlay(video.getVideoUrl());
                } else if (wallpaperVideo != null && wallpaperVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                    pausePlayer();
                    mTXCloudVideoView.setVisibility(View.GONE);
                    mIvImage.setVisibility(View.VISIBLE);
                    // A picture choice stops playback and loads coverStand, falling back to cover
                    // when coverStand is blank.
                    if (StringUtils.isNotBlank(wallpaperVideo.getCoverStand())) {
                        Glide.with(GlobalApp.getContext())
                                .load(wallpaperVideo.getCoverStand())
                                .into(mIvImage);
                    } else {
                        Glide.with(GlobalApp.getContext())
                                .load(wallpaperVideo.getCover())
                                .into(mIvImage);
                    }
                }

                // Unlike the other two sheets, this one closes after any pick.
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Pauses the view and player when present; unlike resumePlayer, it runs whatever the choice
     * is.
     */
    public void pausePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (vodPlayer != null) {
                vodPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes only when the chosen wallpaper is a video, so returning to the screen with a picture
     * or nothing chosen starts no playback.
     */
    public void resumePlayer() {
        if (wallpaperVideo != null && wallpaperVideo.getType() != EnumCollectQueryType.图片.getValue()) {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onResume();
            }
            if (vodPlayer != null) {
                vodPlayer.resume();
            }
        }
    }

    /**
     * Builds the injection component from the app component and a module holding this activity,
     * then injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SoundSuitComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new SoundSuitActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * showLoading replaces this with a new dialog on each call, so hideLoading dismisses only the
     * latest one.
     */
    private LoadingDialog loadingDialog;
    private PermissionGuideTipDialog1 permissionDialog;

    /**
     * Dismisses only a dialog that is showing; failures are printed, so callers on error paths
     * never throw from here.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 请求权限
    public void checkPermissionAndSet() {
        // Sets the accessibility click type to 充电特效, then checks the storage permissions. Missing
        // ones are requested at runtime, with a grant leading to handlePermissionResult and a
        // denial to onPermissionDenied; if they are already granted, handlePermissionResult runs
        // at once. The guide check is evaluated before the request and carried into the callback.
        Logger.log("alex", TAG + " -> checkPermissionAndSet");
        DebugLog.log(TAG + " -> checkPermissionAndSet");
        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.充电特效.getValue());
        SoundSuitActivity activity = SoundSuitActivity.this;

        String[] permissions = PermissionFormatter.StoragePermissions.storage;
        boolean permissionMedia = AndPermission.hasPermissions(this, permissions);
        boolean isGotoPermissionGuide = isGotoPermissionGuide();

        if (!permissionMedia) {
            AndPermission.with(this).runtime().permission(permissions)
                    .onGranted(grantedList -> activity.handlePermissionResult(isGotoPermissionGuide, grantedList))
                    .onDenied(deniedList -> activity.onPermissionDenied(deniedList))
                    .start();
        } else {
            handlePermissionResult(isGotoPermissionGuide, null);
        }
    }

    // 处理权限申请结果
    private void handlePermissionResult(boolean isGotoPermissionGuide, List<String> permission) {
        // When any of the four guide conditions is off, settings open with request code 998; since
        // onActivityResult handles only 260 apart, that result takes the re-check branch.
        // Otherwise setting starts.
        if (isGotoPermissionGuide) {
            ActivityUtils.openSettingsForResult(this, 998, false);
        } else {
            applyWallpaperSet();
        }
    }

    // 处理没有获得权限的情况
    private void onPermissionDenied(List<String> deniedList) {
        // When the storage permissions are denied for good, two screens are started, with codes 263
        // and 111. Their results reach onActivityResult's re-check branch.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedList)) {
            // The guide text resource is set from the permission's name resource before its
            // intents are fetched.
            PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setGuideDescResId(phoneStoragePermission.getNameResId());
            try {
                startActivityForResult(phoneStoragePermission.getIntent(), 263);
                startActivityForResult(phoneStoragePermission.getGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().showWarning("请授予读写外部存储权限");
        }
    }

    /**
     * 是否需要跳转到权限引导页面
     *
     * @return
     */
    public boolean isGotoPermissionGuide() {
        // True when any of the four dispatcher checks is false; only all four true lets setting go
        // ahead without the guide. For example, service, notification and float window on but
        // background start off returns true.
        boolean serviceEnabled = AccessibilityEventDispatcher.getInstance().isServiceEnabled();
        boolean notificationOpened = AccessibilityEventDispatcher.getInstance().isNotificationOpened();
        boolean floatWindowOpened = AccessibilityEventDispatcher.getInstance().isFloatWindowOpened();
        boolean backgroundStartOpened = AccessibilityEventDispatcher.getInstance().isBackgroundStartOpened();
        return !(serviceEnabled && notificationOpened && floatWindowOpened && backgroundStartOpened);
    }

    /**
     * 返回设置结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("alex", TAG + " -> onActivityResult : " + requestCode);
        try {
            // Code 260 is decided by running wallpaper services: success if VideoWallPaperService
            // or the theme manager's wallpaper is live, failure otherwise; first launch is cleared
            // either way.
            if (requestCode == 260) {
                UserConfigCache.getInstance().setFirstLaunch(false);
                if (VideoWallPaperService.isLiveWallpaperActive(GlobalApp.getContext()) || WallpaperHelper.isThemeManagerWallPaperRunning(GlobalApp.getContext())) {
                    setWpSuccess();
                } else {
                    setWallPaperFailed();
                }
            } else {
                // Any other code, including 998, 263 and 111 from this screen, re-runs the checks:
                // dismiss a showing guide dialog, require storage, then ask the guide question
                // again.
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                if (!AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.storage)) {
                    ToastUtils.getInstance().showWarning("请授予读写外部存储权限");
                    return;
                }
                AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.充电特效.getValue());
                // On ROMs flagged by isSpecialRom, a delay of 400 ms comes before the guide check.
                if (DeviceUtils2.isSpecialRom()) {
                    ThreadUtils.delay(400L);
                }
                boolean isGotoPermissionGuide = isGotoPermissionGuide();
                if (isGotoPermissionGuide) {
                    // If the guide is still needed, PermissionGuideTipDialog1 is shown with empty
                    // callbacks and setting stops here.
                    permissionDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onDeny(List<String> deniedPermissions, int type) {

                        }
                    });
                    permissionDialog.show();
                    return;
                }
                // Both preference keys are removed just before setting starts.
                SpHelper.getInstance().remove("sp_is_opening");
                SpHelper.getInstance().remove("sp_has_opened_all");
                applyWallpaperSet();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Events less than 200 ms after the last handled charging-suit event are dropped; events for
     * other order sources return without touching lastEventTime. For example, if one is handled at
     * 1000 ms, a second at 1150 ms is dropped and one at 1250 ms goes on.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.log("alex", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }

        if (event != null && event.getOrderFrom() == EnumOrderFrom.充电套装.getValue()) {
            Logger.log("alex", TAG + " -> getOrderFrom() " + event.getOrderFrom());
            // Acts only on the strategy started by this screen's latest purchase.
            if (payController != null && payController.isCurrentRequest()) {
                // When not muted and not ordered, the reward ad path runs if ads are enabled both
                // globally and for the strategy: the flag goes into needVip and a
                // RewardAdUnlockHandler replaces the handler before the pre-unlock. Otherwise
                // setting proceeds as a handled click.
                if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isOrdered(event.getOrderFrom())) {
                    if (AdConfigManager.getInstance().isAdShowEnabled() && payController.isAdEnabled()) {
                        needVip = event.isFlagged();
                        payController.setHandler(new RewardAdUnlockHandler());
                        payController.dispatchPreUnlock();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    }
                } else {
                    // Muted or already ordered: a flagged event sets the suit; otherwise a VIP
                    // dialog appears whose confirm starts an order for 充电套装.
                    if (event.isFlagged()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {

                        new CommonImageDialog(this, R.drawable.vip_lock_img_2x, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onSure() {
                                Logger.log("alex", TAG + " -> CommonImageDialog onSure");
                                new OrderFlow(SoundSuitActivity.this).orderByOrderFrom(EnumOrderFrom.充电套装.getValue());
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }
                }
            }
        } else {

            Logger.log("alex", TAG + " -> return");
            return;
        }
        // Reached by every charging-suit event, even when no current strategy exists, so the
        // debounce window restarts.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Makes the same decisions as the CountFlagState handler, but with no debounce and with VIP
     * opened checked first. The ad path here also needs a current, ad-enabled strategy; if any of
     * those fails, it falls back to setting as a handled click.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.log("alex", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.getOrderFrom() != EnumOrderFrom.充电套装.getValue()) {
            Logger.log("alex", TAG + " -> return");
            return;
        }

        if (event.isVipOpened()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isOrdered(event.getOrderFrom())) {
            if (AdConfigManager.getInstance().isAdShowEnabled()) {
                if (payController != null && payController.isCurrentRequest() && payController.isAdEnabled()) {
                    needVip = event.isFlagged();
                    payController.setHandler(new RewardAdUnlockHandler());
                    payController.dispatchPreUnlock();
                    return;
                }
            }
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else if (event.isFlagged()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            new CommonImageDialog(this, R.drawable.vip_lock_img_2x, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                @Override
                public void onSure() {
                    Logger.log("alex", TAG + " -> CommonImageDialog onSure");
                    new OrderFlow(SoundSuitActivity.this).orderByOrderFrom(EnumOrderFrom.充电套装.getValue());
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
    }

    /**
     * Marks first launch true before handing the downloaded path to WallpaperHelper. A blank or
     * missing path, or any thrown error, goes to setWallPaperFailed, which sets it back to false.
     * The finally block posts hideLoading to the UI thread whatever happens.
     */
    private void setWallPaper() {
        Logger.log("alex", " -> setWallPaper");
        try {
            UserConfigCache.getInstance().setFirstLaunch(true);
            if (StringUtils.isNotBlank(wallpaperPath) && FileUtils2.isFileExists(wallpaperPath)) {
                Logger.log("alex", "WallpaperUtil.setWallPaper()");
                // On MIUI, sp_set_wallpaper_ex is raised before the set and lowered again by both
                // setWallPaperFailed and setWpSuccess.
                if (DeviceUtils2.isMiui()) {
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperHelper.setWallPaper(this, wallpaperPath);
            } else {
                setWallPaperFailed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setWallPaperFailed();
        } finally {
            runOnUiThread(this::hideLoading);
        }
    }

    /**
     * The toast is posted to the UI thread because this is reached from download callbacks and
     * from onActivityResult.
     */
    private void setWallPaperFailed() {
        Logger.log("alex", TAG + " -> setWallPaperFailed");
        DebugLog.log(TAG + " -> setWallPaperFailed");
        runOnUiThread(() -> showSetFailedToast());
        UserConfigCache.getInstance().setFirstLaunch(false);

        if (DeviceUtils2.isMiui()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }
    }

    private static void showSetFailedToast() {
        ToastUtils.getInstance().showError("设置失败");
    }

    /**
     * The whole suit is set: hides the loading dialog, says so and logs the set.
     */
    private void showSetDone() {
        hideLoading();
        // The format placeholder is filled with an empty string, so the toast is the resource text
        // with nothing inserted.
        String bodyText = getString(R.string.format_toast_applyed);
        bodyText = String.format(bodyText, "");
        ToastUtils.getInstance().showToast(SoundSuitActivity.this, bodyText);

        // 设置埋点
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set")
                .buildProperties("page_name", "ZenvoNixActivity")
                .buildProperties("set_type", "set_power_suit")
                .buildProperties("set_status", 1)
                .buildProperties("failure_reason", "")
                .buildProperties("ext_info", buildExtInfo()));
    }

    /**
     * Runs for result code 260 when a live wallpaper is active. The path is written to
     * current_wallpaper_path, a different file from the picture branch's
     * current_image_wallpaper_path, and the presenter saves the chosen video and path with a
     * trailing 0.
     */
    private void setWpSuccess() {
        Logger.log("alex", TAG + " -> setWpSuccess");
        DebugLog.log(TAG + " -> setWpSuccess");
        if (wallpaperPath != null) {
            String oldStablePath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "current_wallpaper_path";
            FileUtils2.writePathToFile(new File(oldStablePath), wallpaperPath);
        }
        String bodyText = getString(R.string.format_toast_applyed);
        bodyText = String.format(bodyText, "");
        ToastUtils.getInstance().showToast(this, bodyText);

        if (DeviceUtils2.isMiui()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }

        //壁纸入库本地库
        if (mPresenter != null && wallpaperVideo != null) {
            mPresenter.saveWallpaperVideoDb(wallpaperVideo, wallpaperPath, 0);
        }
    }

}
