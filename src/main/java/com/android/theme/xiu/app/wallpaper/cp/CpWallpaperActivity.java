/*
 * Lets the user put a cropped photo into a couple wallpaper template, then save the composed
 * picture to the album or set it as the home or lock screen wallpaper. The template's outer image
 * fills the background, and an ImageView with a set size and offset holds the inner photo; picking
 * goes through a select screen and then a clip screen. Each action button stores its kind in
 * clickType, saves a snapshot of the preview layout to a temporary file and hands it to an unlock
 * strategy. The strategy, the reward ad dialog and the event bus handlers decide whether to run
 * the action now, show an ad or ask for membership. Running it goes through onCallBack, which
 * performs the action stored in clickType on the file at imagePath.
 */
package com.android.theme.xiu.app.wallpaper.cp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalPhotoClipActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.QrTemplate;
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
import com.android.theme.xiu.widget.RewardAdDialog;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.util2.StoragePaths;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.util2.SpHelper;
import app.util2.DensityUtils;

import org.simple.eventbus.Subscriber;

import ad.RemoteApi;

import app.action.UnlockStrategy;
import app.action.DownloadUnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockRequest;
import app.action.UnlockHandlerFactory;
import app.action.RewardAdUnlockHandler;

import app.account.AppConfig2;

import app.callback.ConfirmListener;

import app.order.OrderFlow;

import ads.AdConfigManager;

import purchase.PurchaseChecker;

import prefs.PrefsUtil;

import debug.DebugLog;

import analytics.AnalyticsTracker;

import com.jess.arms.di.component.AppComponent;

/**
 * Passed as the result callback in every UnlockRequest it builds, so unlock strategies report back
 * through onCallBack.
 */
public class CpWallpaperActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rl_preview_layout)
    RelativeLayout mRlPreviewLayout;

    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;

    @BindView(R.id.ll_setting_cp)
    LinearLayout mLlSet;

    @BindView(R.id.tv_select_image)
    TextView mTvSelectImage;

    /**
     * Template name shown in the header, or the fixed fallback when the name is empty; stays null
     * if no template arrived.
     */
    private String title;
    private QrTemplate qrTemplate;
    /**
     * Created anew by showQrTemplate and later given the clipped photo in onActivityResult, so it
     * must exist before a clip result arrives.
     */
    private ImageView innerImageView;

    /**
     * Code of the last pressed action button, read by the capture step, onCallBack, showAdTip and
     * both logging methods; it must be set before set() runs.
     */
    private int clickType;
    /**
     * Holds the clipped photo first, then the snapshot path after each action press; the wallpaper
     * and album steps read it.
     */
    private String imagePath;
    private LoadingDialog loadingDialog;
    private Video video;
    /**
     * Unlock strategy of the latest action, replaced on each press; the event handlers and the
     * reward dialog act only through it.
     */
    private UnlockStrategy presenter;
    protected final String tag = this.getClass().getSimpleName();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the template passed as a serializable extra under "data"; without one the screen
        // keeps a null title and shows no preview.
        qrTemplate = (QrTemplate) getIntent().getSerializableExtra("data");
        if (qrTemplate != null) {
            if (!TextUtils.isEmpty(qrTemplate.getName())) {
                title = qrTemplate.getName();
            } else {
                title = "情侣壁纸";
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427378;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTvTitle.setText(title);
        showQrTemplate();
    }

    private void showQrTemplate() {
        if (qrTemplate != null) {
            ImageLoader2.loadImage(mIvBg, qrTemplate.getOutImgUrl());
            // Clears earlier children so that repeated calls leave a single inner view.
            mLlGroup.removeAllViews();
            innerImageView = new ImageView(this);
            // Template width, length and x/y coordinates are treated as dp and converted with
            // dp2px, so the inner image keeps its place inside the group across screen densities.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(qrTemplate.getWidth()), DensityUtils.dp2px(qrTemplate.getLength()));
            layoutParams.setMargins(DensityUtils.dp2px(qrTemplate.getxCoord()), DensityUtils.dp2px(qrTemplate.getyCoord()), 0, 0);
            innerImageView.setLayoutParams(layoutParams);
            ImageLoader2.loadImage(innerImageView, qrTemplate.getInnerImgUrl());
            mLlGroup.addView(innerImageView);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_set_wallpaper, R.id.tv_save, R.id.tv_set, R.id.tv_select_image})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {//返回
            finish();
        } else if (id == R.id.tv_save) {//保存相册
            // Each action button only stores its kind; the shared set() path then takes the
            // snapshot and routes on clickType.
            clickType = EnumVideoBtnClickType.保存相册.getCode();
            set();
        } else if (id == R.id.tv_set_wallpaper) {//设壁纸
            clickType = EnumVideoBtnClickType.设壁纸.getCode();
            set();
        } else if (id == R.id.tv_select_image) {//选择照片
            openPhotoPicker();
        } else if (id == R.id.tv_set) {//设锁屏
            clickType = EnumVideoBtnClickType.设锁屏.getCode();
            set();
        }
    }

    private void openPhotoPicker() {
        // 选择照片
        Intent intent = new Intent(CpWallpaperActivity.this, LocalPhotoSelectActivity.class);
        // 设置最大可选择图片数量为1
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        // Request code 292 is matched in onActivityResult, which then starts the clip step.
        startActivityForResult(intent, 292);
    }

    /**
     * Time of the last processed CountFlagState event; events arriving within 200 ms of it are
     * ignored.
     */
    long lastClickTime;

    private void set() {
        // The click is logged before the capture, so it is recorded even when the capture fails.
        saveUserActionClick();
        captureAndSavePreview();
    }

    /**
     * The finally block runs the chosen action only when the capture succeeded; a failed capture
     * hides the loading dialog and says so.
     */
    private void captureAndSavePreview() {
        showLoading();
        String path = null;
        try {
            // Building the drawing cache draws the whole preview layout, background and inner
            // photo together, into one bitmap.
            mRlPreviewLayout.setDrawingCacheEnabled(true);
            mRlPreviewLayout.buildDrawingCache();
            // Every action overwrites the same temporary file, so only the latest snapshot is
            // kept.
            path = StoragePaths.getImageDir(this) + File.separator + "cp_temp.jpg";
            try (FileOutputStream out = new FileOutputStream(path)) {
                mRlPreviewLayout.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A null path marks the failure for the finally block.
            path = null;
        } finally {
            // The cache is released in every case to free the snapshot bitmap.
            mRlPreviewLayout.setDrawingCacheEnabled(false);
            mRlPreviewLayout.destroyDrawingCache();
            if (path == null) {
                hideLoading();
                ToastUtils.getInstance().showToast(this, "保存失败");
                // Returning here ends the action, so no unlock strategy is created for a failed
                // capture.
                return;
            }
            // The snapshot is wrapped as a Video because the unlock requests take a Video; its id
            // is the current time in seconds.
            video = new Video();
            video.setVideoUrl(path);
            video.setName("情侣壁纸");
            video.setId((int) (System.currentTimeMillis() / 1000));
            video.setLocalUrl(path);
            // Overwrites any clipped photo path, so the later steps use the composed image.
            imagePath = path;
            if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {
                downloadToLocal(video);
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
                setAsWallpaper(video);
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
                setAsLockScreen(video);
            }
        }
    }

    /**
     * screenType is WallpaperManager.FLAG_SYSTEM or FLAG_LOCK, as passed by onCallBack. The method
     * decodes imagePath, applies it through WallpaperManager on API 24 and up, copies it to a
     * fixed per-type file in the video directory and records success. Any exception, including the
     * wrapped IOException from setBitmap, lands in the catch, which hides the loading dialog,
     * shows a toast and logs a failure with the message.
     */
    private void setWallpaperAndLockScreen(int screenType) {
        try {
            Logger.d("devlog", tag + " -> setWallpaperAndLockScreen : " + screenType);
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // A null crop rect uses the whole bitmap, false turns off backup, and the flag
                    // picks the home or lock screen.
                    manager.setBitmap(bm, null, false, screenType);
                } catch (IOException e) {
                    // Rethrown unchecked so that the outer catch reports the failure.
                    throw new RuntimeException(e);
                }
            }
            String dstPathName;
            dstPathName = StoragePaths.getVideoDir(this) + File.separator + "current_image_wallpaper_path";
            // Setting the lock screen resets the other lock screen mode flags, clears the gesture
            // lock value and deletes the previous lock screen file before the copy.
            if (screenType == WallpaperManager.FLAG_LOCK) {
                dstPathName = StoragePaths.getVideoDir(this) + File.separator + "current_image_lock_screen_path";
                PrefsUtil.putBoolean("sp_has_lock_screen", true);
                PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);
                PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                PrefsUtil.putString("GestureLock", "null");
                String lastLockScreen = StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path";
                Logger.d("devlog", tag + " -> oldScreenPath : " + lastLockScreen);
                FileUtils2.deleteFile(lastLockScreen);
            }
            // The target name is fixed, so each set replaces the earlier file of the same type.
            FileUtils2.copyToFile(new File(dstPathName), imagePath);
            hideLoading();
            // For the home screen, the auto and timed wallpaper flags are cleared and a database
            // row with the fixed id -8888 is added, pointing at the copied file and the source
            // path.
            if (screenType == WallpaperManager.FLAG_SYSTEM) {//保存到默认壁纸里
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallPaperDatabase.getInstance().videoDao().insert(new Video(-8888, "默认壁纸", "", dstPathName, imagePath,
                        System.currentTimeMillis() * 2, EnumTabType.壁纸.getCode(), EnumCollectQueryType.图片.getValue()));
            }

            // Recycled only after setBitmap and the copy no longer need it; the null check covers
            // a file that could not be decoded.
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }

            String message;
            message = String.format(getString(2131756106), "");

            ToastUtils.getInstance().showToast(this, message);
            saveUserActionLogForSet(1, "");
        } catch (Exception e) {
            Logger.d("devlog", tag + " -> set : e : " + e.getMessage());
            e.printStackTrace();
            hideLoading();
            ToastUtils.getInstance().showToast(this, "设置失败");
            saveUserActionLogForSet(2, String.valueOf(e.getMessage()));
        }
    }

    @Subscriber
    public void onEventMainThread(CountFlagState countFlagState) {
        Logger.d("devlog", tag + " -> WatchAdEvent");
        DebugLog.info(tag + " -> onEventMainThread -> WatchAdEvent");
        // With a processed event at t=1000 ms, one at t=1150 is dropped and one at t=1250 is
        // handled; dropped events do not update lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 200) {
            return;
        }
        // Acts only while the stored strategy reports the request as current; otherwise only
        // lastClickTime is updated.
        if (presenter != null && presenter.isCurrentRequest()) {
            // When payment is required, a flagged state runs the action directly; otherwise a
            // membership dialog offers an order for the event's count value.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().needPay(countFlagState.getCount())) {
                if (countFlagState != null && countFlagState.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.d("devlog", tag + " -> CommonImageDialog onSure");
                            new OrderFlow(CpWallpaperActivity.this).orderByOrderFrom(countFlagState.getCount());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            } else {
                // Without payment, a reward ad is added by replacing the handler and starting the
                // pre-unlock step; with ads off the action runs at once.
                if (AdConfigManager.getInstance().isAdShowEnabled() && presenter.isAdEnabled()) {
                    presenter.setHandler(new RewardAdUnlockHandler());
                    presenter.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            }
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is logged, but the whole list goes to the clip screen under
        // request 296.
        if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) {// 选择照片成功
            ArrayList<String> photos = data.getStringArrayListExtra("key_widget_select_photo_list");
            if (photos != null && photos.size() > 0) {
                Logger.d("devlog", tag + " -> select photo : " + photos.get(0));
                Intent intent = new Intent(CpWallpaperActivity.this, LocalPhotoClipActivity.class);
                intent.putStringArrayListExtra("key_widget_photo_list", photos);
                startActivityForResult(intent, 296);
            }
        } else if (requestCode == 296 && resultCode == Activity.RESULT_OK && data != null) {// 选择照片  裁剪成功
            // After a successful clip, the action buttons appear and the picker button changes
            // into a re-select button.
            if (mLlSet != null) {
                mLlSet.setVisibility(View.VISIBLE);
            }
            if (mTvSelectImage != null) {
                mTvSelectImage.setText("重新选择");
                mTvSelectImage.setTextColor(getResources().getColor(2131034236));
                mTvSelectImage.setBackgroundResource(0);
            }
            ArrayList<String> photos = data.getStringArrayListExtra("key_widget_select_clip_list");
            if (photos != null && photos.size() > 0) {
                Logger.d("devlog", tag + " -> clip photo : " + photos.get(0));
                // The clipped photo becomes imagePath and is shown in the inner view; the later
                // actions take a snapshot of the preview rather than use this file directly.
                imagePath = photos.get(0);
                ImageLoader2.loadLocalImage(innerImageView, photos.get(0));
            }
        }
    }

    /**
     * Any code other than album or lock screen is reported as desktop; nothing is tracked without
     * a template.
     */
    private void saveUserActionClick() {
        String type;
        if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {//保存相册
            type = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {//设锁屏
            type = "set_lock_screen";
        } else {//设壁纸
            type = "set_desktop";
        }
        if (qrTemplate != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "CpWallpaperActivity")
                    .buildProperties("click_location", type)
                    .buildProperties("biz_id", qrTemplate.getId())
                    .buildProperties("biz_type", 3));
        }
    }

    /**
     * setStatus 1 is success and also reports a free-count use; 2 is a failure (a cancelled reward
     * dialog or a failed set), with the reason text.
     */
    public void saveUserActionLogForSet(int setStatus, String error) {
        if (setStatus == 1) {
            // Each success reports a free use to the server, album saves included.
            new RemoteApi().reportFreeCount();
        }
        String type;
        if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {//保存相册
            type = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {//设锁屏
            type = "set_lock_screen";
        } else {//设壁纸
            type = "set_desktop";
        }
        // Tracking needs the template id, so it is skipped when no template was passed; the
        // free-count report above still runs.
        if (qrTemplate != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", qrTemplate.getId())
                    .buildProperties("biz_type", 3)
                    .buildProperties("set_type", type)
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", error));
        }
    }

    private void downloadToLocal(Video video) {
        DebugLog.info(tag + "-> downloadSave -> video -> " + video.toString());
        // Builds a save-to-local request for the couple wallpaper tab, tied to this activity as
        // context and callback.
        UnlockRequest unlockRequest = new UnlockRequest(this, video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.保存本地.getCode(), EnumTabType.情侣壁纸.getCode(), this);
        // Stored in presenter before start, so later events and dialogs act on this request.
        presenter = new DownloadUnlockStrategy(null, unlockRequest);
        // The handler chain depends on whether the strategy says an ad must be watched.
        UnlockHandler handler = UnlockHandlerFactory.createHandler(presenter.needWatchAd(), true);
        presenter.setHandler(handler);
        presenter.start();
    }

    public void setAsWallpaper(Video video) {
        // Setting the home wallpaper clears the 3D wallpaper flag; the lock screen path leaves
        // that flag alone.
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        UnlockRequest unlockRequest = new UnlockRequest(this, video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), EnumTabType.情侣壁纸.getCode(), this);
        WallPaperUnlockStrategy wallPaperUnlockStrategy = new WallPaperUnlockStrategy(null, unlockRequest);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(wallPaperUnlockStrategy.needWatchAd(), true);
        wallPaperUnlockStrategy.setHandler(handler);
        presenter = wallPaperUnlockStrategy;
        wallPaperUnlockStrategy.start();
    }

    public void setAsLockScreen(Video video) {
        UnlockRequest unlockRequest = new UnlockRequest(this, video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设锁屏.getCode(), EnumTabType.情侣壁纸.getCode(), this);
        WallPaperUnlockStrategy wallPaperUnlockStrategy = new WallPaperUnlockStrategy(null, unlockRequest);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(wallPaperUnlockStrategy.needWatchAd(), true);
        wallPaperUnlockStrategy.setHandler(handler);
        presenter = wallPaperUnlockStrategy;
        wallPaperUnlockStrategy.start();
    }

    /**
     * A new dialog is created on each call, and hideLoading dismisses only the one referenced
     * last; errors are only printed.
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            // Does nothing when no dialog exists or it is already hidden.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void saveImageToAlbum() {
        String dstPathName;
        if (qrTemplate != null) {
            // The album file name is the template name followed by the current milliseconds and
            // ".jpg"; without a template it is the milliseconds alone.
            dstPathName = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator
                    + qrTemplate.getName() + System.currentTimeMillis() + ".jpg";
        } else {
            dstPathName = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator
                    + System.currentTimeMillis() + ".jpg";
        }
        Logger.d("devlog", tag + " -> downloadSuccess : " + dstPathName);
        FileUtils2.copyFile(imagePath, dstPathName);
        // The success step runs 300 ms later through ThreadUtils rather than right after the copy.
        ThreadUtils.postDelayed(() -> {
            CpWallpaperActivity.this.onSaveAlbumSuccess(dstPathName);
        }, 300L);
    }

    private void onSaveAlbumSuccess(String dstPathName) {
        hideLoading();
        // Scanning makes the new file visible to gallery apps.
        VideoUtils.scanFile(this, dstPathName);
        ToastUtils.getInstance().showToast(this, "保存相册成功");
        saveUserActionLogForSet(1, "");
    }

    @Override
    public void onCallBack(Integer callBackType, Integer... params) {
        // OnAdClose and HandleClick both mean the action may run now; clickType picks album save,
        // home wallpaper or lock screen.
        if (callBackType == EnumVideoSetCallBackType.OnAdClose.getCode() || callBackType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {
                saveImageToAlbum();
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
                setWallpaperAndLockScreen(WallpaperManager.FLAG_SYSTEM);
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
                setWallpaperAndLockScreen(WallpaperManager.FLAG_LOCK);
            }
        } else if (callBackType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            // ShowAdTip first hides the loading dialog, then asks the server how many free uses
            // remain.
            hideLoading();
            new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // The tip is skipped only when a limit exists and nothing is left: a limit
                    // with 0 left shows nothing, while a limit with 2 left or no limit shows it. A
                    // failed query shows it as unlimited with count 0.
                    if (!(leaveCount.isLimit() && leaveCount.getLeave_count() <= 0)) {
                        showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                    }
                }

                @Override
                public void onError(String failInfo) {
                    showAdTip(false, 0);
                }
            });
        }
    }

    private void showAdTip(boolean isLimit, int count) {
        try {
            Logger.d("devlog", tag + " -> showAdTip");
            DebugLog.debug("devlog", tag + " -> showAdTip");
            // The reward dialog appears only while this preference is unset; once it is set, the
            // unlock goes ahead without asking.
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String title = "设壁纸";
                // The title follows clickType, with the wallpaper title as the default.
                if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {//保存相册
                    title = "保存图片";
                } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {//设锁屏
                    title = "设锁屏";
                }
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, title, isLimit, count, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (presenter != null) {
                            presenter.dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {
                        // Cancelling records a failed set with the cancel reason; no unlock is
                        // dispatched, and the loading dialog was already hidden in onCallBack.
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (presenter != null) {
                    presenter.dispatchUnlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent openVipEvent) {
        Logger.d("devlog", tag + " -> OpenVipEvent");
        DebugLog.info(tag + " -> onEventMainThread -> " + openVipEvent.toString());
        // A successful membership purchase runs the pending action at once.
        if (openVipEvent.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        } else {
            // Otherwise the rules match the CountFlagState handler, except that the presenter
            // checks come later, in the ad branch.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().needPay(openVipEvent.getOrderFrom())) {
                if (openVipEvent.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.d("devlog", tag + " -> CommonImageDialog onSure");
                            new OrderFlow(CpWallpaperActivity.this).orderByOrderFrom(openVipEvent.getOrderFrom());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled() && presenter != null && presenter.isCurrentRequest() && presenter.isAdEnabled()) {
                    // The reward ad handler is chained onto the existing handlers rather than
                    // replacing them as the CountFlagState handler does.
                    presenter.chainHandler(new RewardAdUnlockHandler());
                    presenter.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            }
        }
    }
}
