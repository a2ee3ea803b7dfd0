/*
 * Lets the user put a chosen and cropped photo into the inner slot of a QR template drawn over the
 * template background. It then renders the preview area to an image file and saves it to the
 * album, sets it as the home wallpaper, or sets it as the lock screen. Each action button stores
 * clickType, logs the click and captures the preview. The capture builds a Video and starts a
 * download or wallpaper unlock strategy, which reports back through onCallBack to run the chosen
 * action or to offer a reward ad. Event-bus subscribers decide between an ad, going straight on,
 * or a membership offer; clickType, imagePath and rewardAdHelper carry state between these steps.
 */
package com.android.theme.xiu.app.wallpaper.qr;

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

import qrcontract.IQrWallpaperView;


import app.event.OpenVipEvent;
import app.event.CountFlagState;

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
import app.action.UnlockRequest;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.RewardAdUnlockHandler;

import prefs.PrefsUtil;

import app.injection.QrWallpaperComponent;

import com.jess.arms.di.component.AppComponent;

import debug.DebugLog;

import app.order.OrderFlow;

import app.callback.ConfirmListener;
import app.callback.ResultCallback;

import app.account.AppConfig2;

import purchase.PurchaseChecker;

import analytics.AnalyticsTracker;

import ads.AdConfigManager;

/**
 * The activity is itself the ResultCallback passed into every UnlockRequest, so unlock strategies
 * report their outcome through onCallBack here.
 */
public class QrWallpaperActivity extends BaseBzShowActivity<QrWallpaperPresenter>
        implements IQrWallpaperView, callback.ResultCallback<Integer, Integer> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.ll_set)
    LinearLayout mLlSet;
    @BindView(R.id.tv_select_image)
    TextView mTvSelectImage;
    @BindView(R.id.rl_preview_layout)
    RelativeLayout mRlPreviewLayout;
    /**
     * Read from the "data" extra; when null, no preview is built and no analytics events are
     * logged.
     */
    private QrTemplate template;
    /**
     * Created only in initPreview when a template exists; it first shows the template's inner
     * image and later the clipped photo.
     */
    private ImageView previewImageView;
    private String title;
    /**
     * Holds the clipped photo path first, then is overwritten with the captured composite file,
     * which the album copy and wallpaper steps read.
     */
    private String imagePath;
    private LoadingDialog loadingDialog;
    private Video video;

    /**
     * Code of the last tapped action button; the capture dispatch, onCallBack, showAdTip and both
     * log methods branch on it, and it stays 0 until a button is tapped.
     */
    private int clickType;

    protected final String tag = getClass().getSimpleName();
    /**
     * Replaced on every action, so the event handlers only act on the strategy of the latest
     * request.
     */
    private UnlockStrategy rewardAdHelper;

    /**
     * Time of the last handled CountFlagState event, used to drop repeats within 200 ms.
     */
    long lastEventTime;

    @Override
    public void initParms(Bundle parms) {
        template = (QrTemplate) getIntent().getSerializableExtra("data");

        // The fallback title applies only when a template is present; without one the title stays
        // null.
        if (template != null) {
            if (!TextUtils.isEmpty(template.getName())) {
                title = template.getName();
            } else {
                title = "收款码壁纸";
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource id returned to the base activity for inflation.
        return 2131427439;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mTvTitle.setText(title);

        // Builds the preview from the template read in initParms.
        initPreview();
    }

    /**
     * 打开相册选择图片.
     */
    private void openPhotoPicker() {
        Intent photoPickerIntent = new Intent(this, LocalPhotoSelectActivity.class);
        // Limits the picker to a single image.
        photoPickerIntent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        // Request code 292 marks the picker result; the crop step that follows uses 296.
        startActivityForResult(photoPickerIntent, 292);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two-step flow: the picker result (292) launches the clip activity with the selected
        // list, and the clip result (296) updates the UI and stores the cropped path.
        if (requestCode == 292) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> data_list = data.getStringArrayListExtra("key_widget_select_photo_list");
                if (data_list != null && data_list.size() > 0) {
                    Logger.debug("alex"
                            , tag + " -> select photo : " + data_list.get(0));
                    Intent intent = new Intent(this, LocalPhotoClipActivity.class);
                    intent.putStringArrayListExtra("key_widget_photo_list", data_list);
                    startActivityForResult(intent, 296);

                }

            }
        } else if (requestCode == 296) {
            if (resultCode == RESULT_OK && data != null) {
                // The action group is shown and the select button switches to its re-select look
                // on any OK clip result, before the clip list is checked for content.
                if (mLlSet != null)
                    mLlSet.setVisibility(View.VISIBLE);
                if (null != mTvSelectImage) {
                    mTvSelectImage.setText("重新选择");
                    mTvSelectImage.setTextColor(getResources().getColor(2131034236));
                    mTvSelectImage.setBackgroundResource(0);
                }
                ArrayList<String> data_list = data.getStringArrayListExtra("key_widget_select_clip_list");
                if (data_list != null && data_list.size() > 0) {
                    Logger.debug("alex"
                            , tag + " -> clip photo : " + data_list.get(0));
                    // Only the first clipped path is used, both as imagePath and for the preview
                    // image.
                    imagePath = data_list.get(0);
                    ImageLoader2.loadLocal(previewImageView, data_list.get(0));
                }
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Defers to the interface's default error handling.
        IQrWallpaperView.super.onError(t);
    }

    /**
     * Captures the whole preview RelativeLayout, background plus inner photo, through the view
     * drawing cache into qr_temp.jpg in the image directory. Each capture overwrites the last one.
     * On success it builds a Video and dispatches on clickType.
     */
    private void saveDrawnPreview() {
        showLoading();

        String savePath = null;
        // 把预览区域绘制成图片保存
        try {
            // The cache must be enabled and built before getDrawingCache returns a bitmap of the
            // layout.
            mRlPreviewLayout.setDrawingCacheEnabled(true);
            mRlPreviewLayout.buildDrawingCache();
            savePath = StoragePaths.getImageDir(this) + File.separator + "qr_temp.jpg";
            try (FileOutputStream out = new FileOutputStream(savePath)) {
                // Writes the cache bitmap at quality 100; the try-with-resources block closes the
                // stream even if compress throws.
                mRlPreviewLayout.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A null path tells the finally block that the capture failed.
            savePath = null;
        } finally {
            // The finally block always releases the drawing cache. The chosen action below runs
            // only when the capture succeeded.
            mRlPreviewLayout.setDrawingCacheEnabled(false);
            mRlPreviewLayout.destroyDrawingCache();
            // On failure the loading dialog is hidden and a failure toast shown instead of
            // starting any action.
            if (savePath == null) {
                hideLoading();
                ToastUtils.getInstance().show(this, "保存失败");
                return;
            }

            video = new Video();
            video.setVideoUrl(savePath);
            video.setName("收款码壁纸");
            // Uses epoch seconds as the id, so it fits in an int: 1,700,000,000,000 ms becomes
            // 1,700,000,000.
            video.setId((int) (System.currentTimeMillis() / 1000));
            video.setLocalUrl(savePath);
            // From here on imagePath names the composite capture, so the later steps save or apply
            // the framed result rather than the bare photo.
            imagePath = savePath;

            // 按点击类型执行保存相册、设桌面或设锁屏
            if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {//保存本地
                downloadAndSaveVideo(video);
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {//设桌面
                setDesktopWallpaper(video);
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {//设锁屏
                setLockScreen(video);
            }
        }


    }

    private void initPreview() {
        if (null != template) {
            // The background comes from the template's outer image URL.
            ImageLoader2.load(mIvBg, template.getOutImgUrl());

            // Clearing the group first keeps repeated calls from stacking several preview images.
            mLlGroup.removeAllViews();
            previewImageView = new ImageView(this);
            // The inner image is a square of the template's side length, placed by top and left
            // margins from its x and y coordinates, all passed through DensityUtils.dp2px.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(template.getSideLength()), DensityUtils.dp2px(template.getSideLength()));
            linearParams.setMargins(DensityUtils.dp2px(template.getxCoord()), DensityUtils.dp2px(template.getyCoord()), 0, 0);
            previewImageView.setLayoutParams(linearParams);
            // Until the user picks a photo, the slot shows the template's own inner image.
            ImageLoader2.load(previewImageView, template.getInnerImgUrl());

            mLlGroup.addView(previewImageView);
        }
    }

    /**
     * Each action button sets clickType before set(), because both the click log and the capture
     * dispatch read it.
     */
    @OnClick({R.id.iv_finish, R.id.tv_download, R.id.tv_set_desktop, R.id.tv_set_lock, R.id.tv_select_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_download:
                clickType = EnumVideoBtnClickType.保存相册.getCode();
                set();
                break;
            case R.id.tv_set_desktop:
                clickType = EnumVideoBtnClickType.设壁纸.getCode();
                set();
                break;
            case R.id.tv_set_lock:
                clickType = EnumVideoBtnClickType.设锁屏.getCode();
                set();
                break;
            case R.id.tv_select_image:
                //打开相册选择图片
                openPhotoPicker();
                break;
        }

    }

    /**
     * Logs the click first, then captures the preview, which starts the chosen action.
     */
    private void set() {
        saveUserActionClick();
        saveDrawnPreview();
    }

    /**
     * Any clickType other than save-to-album or lock screen, including the default 0, is logged as
     * set_desktop.
     */
    private void saveUserActionClick() {
        String clickLocation;
        if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {//保存相册
            clickLocation = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {//设锁屏
            clickLocation = "set_lock_screen";
        } else {//设桌面
            clickLocation = "set_desktop";
        }

        // Nothing is logged without a template, since biz_id comes from it.
        if (template != null) {
            AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "QrWallpaperActivity")
                    .buildProperties("click_location", clickLocation)
                    .buildProperties("biz_id", template.getId())
                    .buildProperties("biz_type", 1)
            );
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this screen and injects this activity's dependencies.
        QrWallpaperComponent.builder()
                .appComponent(appComponent)
                .qrWallpaperModule(this)
                .build()
                .inject(this);
    }

    /**
     * Dismisses only the dialog last created by showLoading; errors are printed and swallowed.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void showLoading() {
        try {
            // A new dialog is created on each call and replaces the reference, so only the newest
            // one can be hidden later.
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Starts the unlock flow for saving to the album; the strategy later calls onCallBack, where
     * copyImageToAlbum runs.
     */
    private void downloadAndSaveVideo(final Video video) {

        DebugLog.print(tag + "-> downloadSave -> video -> " + video.toString());

        UnlockRequest request = new UnlockRequest(this,
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.保存本地.getCode(),
                EnumTabType.二维码壁纸.getCode(), this);

        rewardAdHelper = new DownloadUnlockStrategy(null, request);
        // The factory chooses the first handler from whether this strategy needs an ad before
        // unlocking.
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(rewardAdHelper.needWatchAd(), true);
        rewardAdHelper.setHandler(unlockHandler);
        rewardAdHelper.start();
    }

    /**
     * The album file name is the template name followed by the current millis, e.g. "A" at
     * 1700000000000 gives A1700000000000.jpg; without a template only the millis are used.
     */
    private void copyImageToAlbum() {
        String savePath;
        if (template != null) {
            savePath = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator + template.getName() + System.currentTimeMillis() + ".jpg";
        } else {
            savePath = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator + System.currentTimeMillis() + ".jpg";
        }
        Logger.debug("alex", tag + " -> downloadSuccess : " + savePath);

        FileUtils2.copyFile(imagePath, savePath);

        // The success step is posted 300 ms later on ThreadUtils rather than run at once.
        ThreadUtils.postDelayed(() -> onAlbumSaveSuccess(savePath), 300);
    }

    /**
     * Same flow as the album save, with a wallpaper strategy and the lock-screen order source; the
     * outcome arrives in onCallBack.
     */
    public void setLockScreen(final Video video) {

        UnlockRequest request = new UnlockRequest(this,
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设锁屏.getCode(),
                EnumTabType.二维码壁纸.getCode(), this);

        rewardAdHelper = new WallPaperUnlockStrategy(null, request);
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(rewardAdHelper.needWatchAd(), true);
        rewardAdHelper.setHandler(unlockHandler);
        rewardAdHelper.start();
    }

    public void setDesktopWallpaper(final Video video) {
        // The 3D wallpaper preference is cleared before the unlock starts, so it is reset even if
        // the unlock never completes.
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);

        UnlockRequest request = new UnlockRequest(this,
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设壁纸.getCode(),
                EnumTabType.二维码壁纸.getCode(), this);

        rewardAdHelper = new WallPaperUnlockStrategy(null, request);
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(rewardAdHelper.needWatchAd(), true);
        rewardAdHelper.setHandler(unlockHandler);
        rewardAdHelper.start();
    }

    /**
     * OnAdClose and HandleClick both mean the action is unlocked and run it by clickType;
     * ShowAdTip hides loading and asks the server how many reward ads remain; other codes do
     * nothing.
     */
    @Override
    public void onCallBack(Integer callType, Integer[] params) {
        if (callType == EnumVideoSetCallBackType.OnAdClose.getCode()
                || callType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {

                copyImageToAlbum();

            } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {

                setWallpaperOrLockScreen(1);

            } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {

                setWallpaperOrLockScreen(2);

            }
        } else if (callType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {

            hideLoading();
            RemoteApi remoteApi = new RemoteApi();
            remoteApi.queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    // When the quota is limited and used up, it returns with no dialog and no
                    // action; loading is already hidden.
                    if (result.isLimit() && result.getLeave_count() <= 0) {//已达激励广告上限
                        return;
                    }
                    showAdTip(result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String errorMsg) {
                    // If the quota query fails, the tip is shown as unlimited with a count of 0.
                    showAdTip(false, 0);
                }
            });
        }
    }

    // flag 为 1 设桌面壁纸，为 2 设锁屏壁纸
    private void setWallpaperOrLockScreen(int flag) {
        // The flag values 1 and 2 equal WallpaperManager.FLAG_SYSTEM and FLAG_LOCK, which
        // setBitmap receives directly.
        try {
            Logger.debug("alex"
                    , tag + " -> setWallpaperAndLockScreen : " + flag);

            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

            // Below API 24 the system wallpaper call is skipped, yet the record file, preferences
            // and success toast below still run.
            if (Build.VERSION.SDK_INT >= 24) {
                // 按 flag 设置桌面或锁屏壁纸
                try {
                    // A null crop hint applies the whole bitmap, and false turns off the system
                    // wallpaper backup.
                    WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap, null, false, flag);
                } catch (IOException e) {
                    // Rethrowing as unchecked sends the failure to the outer catch, which shows
                    // the failure toast and logs status 2.
                    throw new RuntimeException(e);
                }
            }

            // Record file for the desktop case; the lock-screen case uses a different file name
            // below.
            String saveCurWallPaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_image_wallpaper_path";

            if (flag == 2) {

                saveCurWallPaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_image_lock_screen_path";

                // Setting a lock screen marks one as present and turns off the text, interaction
                // and replace lock-screen modes.
                PrefsUtil.putBoolean("sp_has_lock_screen", true);
                PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);

                // Stores the literal string "null", not a null value.
                PrefsUtil.putString("GestureLock", "null");

                //取消互动，恢复初始锁屏
                PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);

                //取消自定义文字，恢复初始锁屏
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);

                String oldSaveCurWallPaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path";

                Logger.debug("alex"
                        , tag + " -> oldScreenPath : " + oldSaveCurWallPaperPath);

                // Removes the older lock-screen record file so only the image record remains.
                FileUtils2.deleteFile(oldSaveCurWallPaperPath);
            }

            // The record file's content is the image path itself.
            FileUtils2.writeToFile(new File(saveCurWallPaperPath), imagePath);

            hideLoading();

            if (flag == 1) {
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                //try update flag to close time wallpaper
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);

                // Only the desktop case stores a database row, pointing at both the record file
                // and the image path.
                WallPaperDatabase.getInstance().videoDao().insert(new Video(-8888, "默认壁纸", "", saveCurWallPaperPath, imagePath, System.currentTimeMillis() * 2,
                        EnumTabType.壁纸.getCode(), EnumCollectQueryType.图片.getValue()));
            }

            // The decoded bitmap is recycled once the system has taken it.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // The resource string is formatted with an empty argument before it is shown.
            String successTip = getString(2131756106);
            successTip = String.format(successTip, "");
            ToastUtils.getInstance().show(this, successTip);

            // Result 1 logs success and also reports a free use to the server.
            saveUserActionLogForSet(1, "");
        } catch (Exception e) {
            Logger.debug("alex"
                    , tag + " -> set : e : " + e.getMessage());
            e.printStackTrace();
            // Any failure hides loading, shows a toast and logs status 2 with the message;
            // String.valueOf turns a null message into "null".
            hideLoading();
            ToastUtils.getInstance().show(this, "设置失败");
            saveUserActionLogForSet(2, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Scanning the copied file lets the media store see the new album image.
     */
    private void onAlbumSaveSuccess(String path) {
        hideLoading();
        VideoUtils.scanFile(this, path);

        ToastUtils.getInstance().show(this, "保存相册成功");

        saveUserActionLogForSet(1, "");
    }

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.debug("alex"
                , tag + " -> WatchAdEvent");
        DebugLog.print(tag + " -> onEventMainThread -> WatchAdEvent");

        // Events within 200 ms of the last handled one are dropped; lastEventTime is updated at
        // the end even when the request check below does nothing.
        if (System.currentTimeMillis() - lastEventTime < 200) return;

        // Only the strategy that owns the current request reacts, so stale events from earlier
        // actions are ignored.
        if (null != rewardAdHelper && rewardAdHelper.isCurrentRequest()) {
            // When not muted and the count is not VIP-only, it shows an ad if ads are enabled
            // globally and for this strategy, or else goes straight on; a flagged event also goes
            // straight on; otherwise it offers membership.
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isVipOnly(event.getCount())) {

                if (AdConfigManager.getInstance().isAdShowEnabled() && rewardAdHelper.isAdEnabled()) {
                    // Swaps in a reward-ad handler, replacing the current one, before the
                    // pre-unlock step.
                    rewardAdHelper.setHandler(new RewardAdUnlockHandler());
                    rewardAdHelper.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                }

            } else if (null != event && event.isFlagged()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
            } else {
                // Confirming the dialog starts an order using the event's count as the order
                // source.
                new CommonImageDialog(this,
                        2131166112,
                        "该功能仅会员付费使用，开通会员解锁全部功能",
                        null,
                        null,
                        "立即开通",
                        new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                Logger.debug("alex"
                                        , tag + " -> CommonImageDialog onSure");
                                new OrderFlow(QrWallpaperActivity.this).orderByOrderFrom(event.getCount());
                            }
                        })
                        .show();
            }
        }

        lastEventTime = System.currentTimeMillis();

    }

    /**
     * While the shown-dialog preference is unset, a RewardAdDialog asks first; otherwise the
     * unlock is dispatched at once. The action label defaults to setting a wallpaper unless
     * clickType says otherwise.
     */
    private void showAdTip(boolean is_limit, int leave_count) {

        try {
            Logger.debug("alex"
                    , tag + " -> showAdTip");
            DebugLog.printTagged("alex"
                    , tag + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {

                String typeAction = "设壁纸";

                if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {//保存相册
                    typeAction = "保存图片";
                } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {//设锁屏
                    typeAction = "设锁屏";
                }

                RewardAdDialog dialog = new RewardAdDialog(this, typeAction, is_limit, leave_count, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        // Cancelling the ad prompt logs a failed set with the cancel reason.
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (rewardAdHelper != null) {
                            // Confirming hands control to the strategy, which reports back through
                            // onCallBack.
                            rewardAdHelper.dispatchUnlock();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (rewardAdHelper != null) {
                    rewardAdHelper.dispatchUnlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }


    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("alex"
                , tag + " -> OpenVipEvent");
        DebugLog.print(tag + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
        } else if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) {
            if (AdConfigManager.getInstance().isAdShowEnabled() && null != rewardAdHelper && rewardAdHelper.isCurrentRequest() && rewardAdHelper.isAdEnabled()) {
                // Here the reward-ad handler is chained onto the existing one rather than
                // replacing it as the CountFlagState path does.
                rewardAdHelper.chainHandler(new RewardAdUnlockHandler());
                rewardAdHelper.dispatchPreUnlock();
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
            }
        } else if (event.isUnSupport()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
        } else {
            new CommonImageDialog(this,
                    2131166112,
                    "该功能仅会员付费使用，开通会员解锁全部功能",
                    null,
                    null,
                    "立即开通",
                    new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.debug("alex"
                                    , tag + " -> CommonImageDialog onSure");

                            new OrderFlow(QrWallpaperActivity.this).orderByOrderFrom(event.getOrderFrom());
                        }
                    })
                    .show();
        }
    }


    /**
     * action_result 1 means success and also reports a free use; 2 means failure. The set type
     * comes from clickType with the same fallback to set_desktop, and nothing is logged without a
     * template.
     */
    public void saveUserActionLogForSet(int action_result, String failure_reason) {
        if (action_result == 1) {
            new RemoteApi().reportFreeCount();
        }
        String setType;
        if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {//保存相册
            setType = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {//设锁屏
            setType = "set_lock_screen";
        } else {//设桌面
            setType = "set_desktop";
        }

        if (template != null) {
            AnalyticsTracker.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", template.getId())
                    .buildProperties("biz_type", 1)
                    .buildProperties("set_type", setType)
                    .buildProperties("set_status", action_result)
                    .buildProperties("failure_reason", failure_reason));
        }

    }
}
