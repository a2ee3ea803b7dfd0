/*
 * Shows a dynamic template preview built from a downloaded PAG file, with image and text layer
 * views laid over it, and lets the user swap the template's images. It renders the result to an
 * mp4 and then saves it to the album, sets it as wallpaper or lock screen, or hands it to the skin
 * or text-lock-screen screens. initData adds the layer views and downloads the PAG file, which
 * loadPagComposition loads twice: one copy plays in the preview and the other is exported. Each
 * action button stores clickType, set renders on a background thread, and onVideoComposed branches
 * on clickType, starting an unlock strategy with this activity as its ResultCallback for save,
 * wallpaper and lock screen. The answer arrives in onCallBack or the event-bus subscribers and
 * ends in handleSetAction, so clickType, video, resultPath and rewardAdHelper must be set before
 * the step that reads them.
 */
package com.android.theme.xiu.app.create.recommend.operation;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.gesturelock.GestureLockSetActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.setskin.SkinSetActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.entity.TemplateLayerInfo;
import com.android.theme.xiu.model.entity.TemplateObjectInfo;
import com.android.theme.xiu.model.entity.UploadInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.event.WallPaperEvent;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util.StringUtils;

import download.DownloadCallback;
import app.download.DownloadManager;

import app.wallpaper3.WallpaperHelper;

import purchase.PurchaseChecker;

import app.util2.ActivityUtils;
import app.util2.CompositionManager;
import app.util2.DensityUtils;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.OssUploader;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import com.yanzhenjie.permission.AndPermission;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;
import org.simple.eventbus.Subscriber;

import ad.RemoteApi;

import app.action.DownloadUnlockStrategy;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import prefs.PrefsUtil;

import app.injection.DynamicTemplateOperationComponentImpl;

import debug.DebugLog;

import app.order.OrderFlow;

import app.account.AppConfig2;
import app.account.UserConfigCache;
import app.account.UserSession;

import app.operation.TemplateOperationView;

import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import app.callback.TaskCallback;

import highlight.HighlightCircle;

import analytics.AnalyticsTracker;

import ads.AdConfigManager;

import app.permission2.DeviceUtils2;

import runtime.PermissionFormatter;

import app.item.PhoneStoragePermission;

import app.accessibility2.AccessibilityEventDispatcher;

public class DynamicTemplateOperationActivity extends BaseBzShowActivity<TemplateOperationPresenter> implements TemplateOperationView , ResultCallback<Integer , Integer> {


    /**
     * Class name used as the prefix of every log line and DebugLog entry written by this screen.
     */
    protected final String simpleName = getClass().getSimpleName();
    @BindView(R.id.mRlGroup)
    RelativeLayout mRlGroup;
    @BindView(R.id.mPAGView)
    PAGImageView mPAGView;

    /**
     * Template passed in the "data" extra; when null, no layer views or PAG file are created, and
     * startCompose reads its PAG URL to name the output file.
     */
    private TemplateInfo templateInfo;
    /**
     * Holds a copy of the last image layer (type 1 or 4) or text layer (type 3) built by
     * addLayerViews, tied to the view created for it.
     */
    private TemplateObjectInfo templateObjectInfo;
    /**
     * pagFile drives the on-screen preview and pagRenderFile is the copy exported to mp4;
     * onActivityResult gives both the same selected photos so the render matches the preview.
     */
    private PAGFile pagFile;
    private PAGFile pagRenderFile;
    /**
     * Replaced by every showLoading call; hideLoading and the progress updaters act on the latest
     * instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * Local path of the downloaded .pag, named by the MD5 of the template's PAG URL.
     */
    private String pagFilePath;

    /**
     * Last image and text views created by addLayerViews.
     */
    private ImageView layerImageView;
    private TextView layerTextView;


    /**
     * Permission tip shown from onActivityResult when an overlay, background-start or lock-screen
     * grant is missing; kept so a later result can dismiss it.
     */
    private PermissionGuideTipDialog1 permissionGuideDialog;
    /**
     * Path of the rendered mp4, set in onVideoComposed and read by the save, wallpaper and
     * lock-screen steps.
     */
    private String resultPath;
    /**
     * Video entity for the current action; built in onVideoComposed for renders and in changeImage
     * for the image-swap request.
     */
    private Video video;
    /**
     * Code from EnumVideoBtnClickType for the action in progress; onVideoComposed,
     * handleSetAction, the ad tip title and the analytics location all branch on it.
     */
    private int clickType;
    /**
     * Unlock strategy of the latest request; each action replaces it, and the event subscribers
     * only act while isCurrentRequest holds.
     */
    private UnlockStrategy rewardAdHelper;

    /**
     * Set from the flag of the last CountFlagState or OpenVipEvent; when true, onCallBack shows
     * the ad tip without checking the remaining count.
     */
    private boolean isWaitingReward;
    @BindView(R.id.mLlModifyImage)
    LinearLayout mLlModifyImage;
    @BindView(R.id.mTvWeChatSkin)
    TextView mTvWeChatSkin;
    @BindView(R.id.mTvTextLockScreen)
    TextView mTvTextLockScreen;
    /**
     * Highlight guide built by showGuide, kept after it is shown.
     */
    private Guide guideView;

    // Loads the preview composition and a second copy used for rendering the video
    private void loadPagComposition() {
        // Any load error ends in the catch without rethrowing, so pagFile can stay null;
        // handleSetAction then skips the photo picker.
        try {
            pagFile = PAGFile.Load(pagFilePath);
            pagRenderFile = PAGFile.Load(pagFilePath);

            if (mPAGView != null) {
                mPAGView.setComposition(pagFile);
                // A repeat count of 0 makes PAG loop the preview without end.
                mPAGView.setRepeatCount(0);
                mPAGView.setScaleMode(1);
                mPAGView.play();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the overlay views from templateInfo's layers, only when the list is non-empty.
     * Types 1 and 4 become image views recorded in templateObjectInfo, type 2 an image view that
     * is not recorded, type 3 a recorded text view, and other types are skipped. With layers of
     * types 1, 2 and 3 in that order, templateObjectInfo ends up tied to the text view.
     */
    private void addLayerViews() {
        if (templateInfo != null) {
            if (templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {
                // Clears views from an earlier call so layers are not stacked twice.
                mRlGroup.removeAllViews();

                for (TemplateLayerInfo templateLayerInfo : templateInfo.getLayerList()) {
                    if (templateLayerInfo.getLayerType() == 1 || templateLayerInfo.getLayerType() == 4) {
                        layerImageView = createImageView(templateLayerInfo);
                        mRlGroup.addView(layerImageView);
                        templateObjectInfo = TemplateObjectInfo.copyFromInfo(templateLayerInfo);
                        templateObjectInfo.setImageView(layerImageView);
                    } else if (templateLayerInfo.getLayerType() == 2) {
                        layerImageView = createImageView(templateLayerInfo);
                        mRlGroup.addView(layerImageView);
                    } else if (templateLayerInfo.getLayerType() == 3) {
                        layerTextView = createTextView(templateLayerInfo);
                        mRlGroup.addView(layerTextView);
                        templateObjectInfo = TemplateObjectInfo.copyFromInfo(templateLayerInfo);
                        templateObjectInfo.setTextView(layerTextView);

                    }
                }
            }
        }
    }

    /**
     * Opens GestureLockSetActivity with the rendered video in the "data" extra; reached from
     * onVideoComposed with no unlock step.
     */
    private void jumpToGestureLockSetting(Video video) {
        Logger.debug("marlo", simpleName + " -> jumpToSkinSetting");
        DebugLog.write(simpleName + " -> jumpToSkinSetting");
        try {
            hideLoading();
            Intent intent = new Intent(this, GestureLockSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same hand-off as jumpToGestureLockSetting, but to SkinSetActivity.
     */
    private void jumpToWeChatSkin(Video video) {
        Logger.debug("marlo", simpleName + " -> jumpToSkinSetting");
        DebugLog.write(simpleName + " -> jumpToSkinSetting");
        try {
            hideLoading();
            Intent intent = new Intent(this, SkinSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grant callback of the lock-screen flow; gotoPermissionGuide is the isGotoPermissionGuide
     * value read before the request, so a missing overlay, background-start or lock-screen grant
     * opens the guide with request code 998 instead of finishing the set.
     */
    private void onLockScreenPermissionGranted(boolean gotoPermissionGuide, List<String> permissions) {
        if (gotoPermissionGuide) {
            ActivityUtils.startPermissionGuide(DynamicTemplateOperationActivity.this, 998, false);
        } else {
            setLockScreenSuccess();
        }
    }

    /**
     * When storage was denied permanently, the intents from PhoneStoragePermission are started
     * with request codes 263 and 111; both results fall into the last branch of onActivityResult,
     * which rechecks storage. Otherwise only a tip asking for storage read and write permission
     * appears.
     */
    private void onLockScreenPermissionDenied(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)) {
            PhoneStoragePermission storage = new PhoneStoragePermission();
            storage.setNameResId(storage.getNameResId());
            try {
                startActivityForResult(storage.getSettingIntent(), 263);
                startActivityForResult(storage.getDefaultSettingIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().showTip("请授予读写外部存储权限");
        }
    }

    /**
     * Copies the current system wallpaper bitmap onto the lock screen. It is static and reads only
     * the application context, and updateLockScreenBitmap runs it off the UI thread.
     */
    private static void setLockScreenFromWallpaper() {
        String lockScreemPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "current_image_lock_screen_path";
        // Removes the image-lock-screen path file before the new lock image is written.
        if (FileUtils2.exists(lockScreemPath))
            FileUtils2.delete(lockScreemPath);
        try {
            // A wallpaper drawable that is not a BitmapDrawable throws on this cast, and that,
            // like any failure in setBitmap, ends in the catch that clears the lock wallpaper.
            Bitmap bitmap = ((BitmapDrawable) WallpaperManager.getInstance(GlobalApp.getContext()).getDrawable()).getBitmap();
            if (DeviceUtils2.canSetLockWallpaper()) {
                WallpaperManager mange = null;
                mange = WallpaperManager.getInstance(GlobalApp.getContext());
                // A null crop hint uses the whole bitmap, true allows backup, and FLAG_LOCK
                // targets only the lock screen.
                mange.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            VideoWallPaperService.clearWallpaper2(GlobalApp.getContext(), WallpaperManager.FLAG_LOCK);
        }
    }


    /**
     * Last step of the save flow: registers the copied file with the gallery, shows a saved toast
     * and logs a successful set.
     */
    private void onSavedToAlbum(String path) {
        hideLoading();
        VideoUtils.saveToGallery(this, path);
        ToastUtils.getInstance().showSuccess(this, "保存相册成功");
        saveUserActionLogForSet(1, "");
    }

    /**
     * Storage was just granted during the save flow, so the copy goes ahead.
     */
    private void onStoragePermissionGranted(List<String> permissions) {
        saveVideoToAlbum();
    }

    /**
     * Same denial handling as onLockScreenPermissionDenied, but hides the loading dialog first
     * because the save flow may still show it.
     */
    private void onSaveStoragePermissionDenied(List<String> permissions) {
        hideLoading();
        if (AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)) {
            PhoneStoragePermission storage = new PhoneStoragePermission();
            storage.setNameResId(storage.getNameResId());
            try {
                startActivityForResult(storage.getSettingIntent(), 263);
                startActivityForResult(storage.getDefaultSettingIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().showTip("请授予读写外部存储权限");
        }
    }

    /**
     * Targets the modify-image button; dismissing the guide starts changeImage.
     */
    private void showGuideOnModifyImage() {
        showGuide(R.id.mLlModifyImage);
    }

    /**
     * Converts the export fraction to a whole percent; 0.456 shows as 45% because the int cast
     * truncates.
     */
    private void updateProgressText(Float progress) {
        if (loadingDialog != null) {
            loadingDialog.setMessage("制作中" + (int) (progress * 100) + "%");
        }
    }

    /**
     * Called on the export thread, so the dialog update is posted to the UI thread.
     */
    private void onProgressChanged(Float progress) {
        Logger.debug("marlo", simpleName + " -> progress : " + progress);
        runOnUiThread(() -> updateProgressText(progress));
    }

    /**
     * Runs on the UI thread after export. The new Video gets the mp4 as both URL and local path
     * and an id of the current epoch seconds cast to int. Save, wallpaper and lock screen go
     * through an unlock strategy; WeChat skin and text lock screen open their screens directly;
     * other clickType values do nothing here.
     */
    private void onVideoComposed(String path) {
        hideLoading();

        video = new Video();
        video.setVideoUrl(path);
        video.setName("动态模版壁纸");
        video.setId((int) (System.currentTimeMillis() / 1000));
        video.setLocalUrl(path);
        // resultPath must be set before dispatch, since every later step reads it.
        this.resultPath = path;
        if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {
            downloadAndSave(video);
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
            setAsWallpaper(video);
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
            setAsLockScreen(video);
        } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            jumpToWeChatSkin(video);
        } else if (clickType == EnumVideoBtnClickType.设文字锁屏.getCode()) {
            jumpToGestureLockSetting(video);
        }
    }

    /**
     * Runs on the background thread from startCompose. onVideoComposed is posted once export
     * returns, so the dispatch step expects path to hold the finished video by then.
     */
    private void composeVideo(String path) {
        CompositionManager.getInstance().export(pagRenderFile, path, (Float progress) -> {
            onProgressChanged(progress);
        });
        Logger.debug("marlo", " 合成 end");
        runOnUiThread(() -> {
            onVideoComposed(path);
        });
    }

    /**
     * Shows the success dialog and copies the system wallpaper to the lock screen, only when a
     * presenter is attached; setLockScreenSuccess covers the other case.
     */
    private void showSetSuccess() {
        if (mPresenter != null) {
            new SuccessDialog(this, "设置成功", null).show();
            updateLockScreenBitmap();
        }
    }

    private static void showSetFailed() {
        ToastUtils.getInstance().showShort("设置失败");
    }

    /**
     * Shows the loading dialog whose text the export progress then updates. The mp4 is named by
     * the MD5 of the template's PAG URL, so rendering the same template again writes over the same
     * file.
     */
    private void startCompose() {
        showLoading();

        Logger.debug("marlo", " 合成 start");

        String path = StoragePaths.getVideoDir(this) + File.separator + Md5Util.md5(templateInfo.getPagFileUrl()) + ".mp4";

        ThreadUtils.runInBackground(() -> {
            composeVideo(path);
        });
    }

    /**
     * The limit comes from pagFile.numImages(), so the picker cannot return more photos than the
     * composition has image slots; the result returns under request code 292.
     */
    private void openPhotoSelect(int maxImageSelectNum) {
        Intent photoSelect = new Intent(this, LocalPhotoSelectActivity.class);
        photoSelect.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", maxImageSelectNum);
        startActivityForResult(photoSelect, 292);
    }


    /**
     * Shows the highlight at most once: it needs show_new_user_guide set,
     * has_shown_template_highlight unset and hasShownGuide false, and then sets both markers.
     * Dismissing the guide starts changeImage, so the guide leads straight into the image swap.
     */
    private void showGuide(int ivEditPhoto) {
        try {
            if (SpHelper.getInstance().getBoolean("show_new_user_guide")
                    && !SpHelper.getInstance().getBoolean("has_shown_template_highlight")
                    && !hasShownGuide) {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetViewId(ivEditPhoto).setAlpha(128).setHighTargetCorner(DensityUtils.dp2px(100));
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        changeImage();
                    }

                    @Override
                    public void onShown() {
                        Logger.debug("marlo", simpleName + " -> guide show");
                    }
                });

                builder.addComponent(new HighlightCircle());

                guideView = builder.createGuide();
                guideView.show(this);
                hasShownGuide = true;
                SpHelper.getInstance().putBoolean("has_shown_template_highlight", true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops a second guide within this activity in addition to the stored preference.
     */
    private boolean hasShownGuide;

    /**
     * Builds an image view for one layer, sized and placed by scaling the template's dp values
     * with getPreviewScale. Layers at least 375 by 812 keep their margins and use CENTER_CROP.
     * Smaller layers are shifted back by getPreviewOffset so they follow the centered crop; with
     * an offset of (14, 0), a layer whose scaled x is 300 px gets a left margin of 286 px.
     */
    private ImageView createImageView(TemplateLayerInfo info) {
        Logger.debug("marlo", " -> addImageView");
        ImageView imageView = new ImageView(this);

        float scale = getPreviewScale();
        Logger.debug("marlo", " -> layoutParams : scale " + scale);

        // mRlGroup is a RelativeLayout, so its own LayoutParams type carries the size and margins.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(info.getWidth()*scale), DensityUtils.dp2px(info.getLength()*scale));
        Point point = getPreviewOffset();
        // Full-size layers keep their position, smaller ones are shifted by the cropped offset
        if(info.getWidth() >= 375 && info.getLength() >= 812){
            layoutParams.setMargins(DensityUtils.dp2px(info.getxCoord()*scale), DensityUtils.dp2px(info.getyCoord()*scale), 0, 0);
        }else{
            layoutParams.setMargins(DensityUtils.dp2px(info.getxCoord()*scale) - point.x, DensityUtils.dp2px(info.getyCoord()*scale) - point.y, 0, 0);
        }
        imageView.setLayoutParams(layoutParams);
        // getAngle is applied in degrees around the view's center.
        imageView.setRotation(info.getAngle());

        if(info.getWidth() >= 375 && info.getLength() >= 812){
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        ImageLoader2.loadImage(imageView, info.getImgUrl());

        return imageView;
    }

    /**
     * Builds a single-line, centered, end-ellipsized text view for a text layer. Unlike smaller
     * image layers, its margins are not reduced by getPreviewOffset.
     */
    private TextView createTextView(TemplateLayerInfo info) {
        Logger.debug("marlo", " -> addTextView");
        TextView textView = new TextView(this);

        float scale = getPreviewScale();
        Logger.debug("marlo", " -> layoutParams : scale " + scale);

        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(info.getWidth()*scale), DensityUtils.dp2px(info.getLength()*scale));
        layoutParams.setMargins(DensityUtils.dp2px(info.getxCoord()*scale), DensityUtils.dp2px(info.getyCoord()*scale), 0, 0);
        textView.setLayoutParams(layoutParams);

        // setTextSize with one argument treats the font size as sp.
        textView.setTextSize(info.getFontSize());

        if (info.getFontColor() != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a null
            // color keeps the default.
            textView.setTextColor(Color.parseColor(info.getFontColor()));
        }

        textView.setRotation(info.getAngle());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setText(info.getText());
        return textView;
    }

    /**
     * Starts the image-swap flow: clickType becomes 换图片 and a placeholder image Video goes through
     * DownloadUnlockStrategy. When the unlock answers, handleSetAction opens the photo picker; no
     * video is rendered first.
     */
    private void changeImage() {
        DebugLog.write(simpleName + "-> changeImage");
        clickType = EnumVideoBtnClickType.换图片.getCode();

        video = new Video();
        video.setName("收款码壁纸");
        video.setId((int) (System.currentTimeMillis() / 1000));
        video.setType(EnumCollectQueryType.图片.getValue());

        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.保存本地.getCode(), EnumTabType.二维码壁纸.getCode(), this);
        rewardAdHelper = new DownloadUnlockStrategy(null, request);
        // The handler depends on needWatchAd; every unlock start in this class passes true as the
        // second argument.
        UnlockHandler handler = UnlockHandlerFactory.createHandler(rewardAdHelper.needWatchAd(), true);
        rewardAdHelper.setHandler(handler);
        rewardAdHelper.start();
    }

    /**
     * Logs a page_click event before rendering. Only save and lock screen have their own location;
     * wallpaper, WeChat skin and text lock screen all log as set_desktop. Nothing is logged when
     * templateInfo is null.
     */
    private void saveUserActionClick() {
        String callLocate = clickType == EnumVideoBtnClickType.保存相册.getCode() ? "download_local"
                : clickType == EnumVideoBtnClickType.设锁屏.getCode() ? "set_lock_screen" : "set_desktop";

        if(templateInfo != null) {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "TemplateOperationActivity")
                    .buildProperties("click_location", callLocate)
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4));
        }
    }


    /**
     * Shared entry for every render-based button; onViewClicked must set clickType before calling
     * it.
     */
    private void set() {
        saveUserActionClick();

        startCompose();
    }

    /**
     * Stores resultPath in current_lock_screen_path, marks a lock screen as set and clears the
     * interaction and replace lock-screen flags before MainService refreshes. One success dialog
     * appears either way: directly when mPresenter is null, otherwise through showSetSuccess,
     * which also copies the wallpaper to the lock screen.
     */
    private void setLockScreenSuccess() {
        Logger.debug("marlo", simpleName + " -> setLockScreenSuccess : " + resultPath);
        hideLoading();

        String lockScreenPath = StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path";

        FileUtils2.writeString(new File(lockScreenPath), resultPath);

        PrefsUtil.putBoolean("sp_has_lock_screen", true);
        PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);

        MainService.refreshLockScreen();

        if (mPresenter == null) {
            SuccessDialog dialog = new SuccessDialog(this, "设置成功", null);
            dialog.show();
        }

        saveUserActionLogForSet(1, "");

        runOnUiThread(() -> showSetSuccess());
    }

    /**
     * Sets the rendered mp4 as wallpaper. setFirstLaunch(true) comes before the helper and is
     * reset to false on failure or when the request-260 result arrives. A blank or missing
     * resultPath fails without calling the helper, and the finally block hides loading on the UI
     * thread on every path.
     */
    private void setWallPaper() {
        Logger.debug("marlo", " -> setWallPaper");
        try {
            UserConfigCache.getInstance().setFirstLaunch(true);
            if (StringUtils.isNotBlank(resultPath)
                    && FileUtils2.exists(resultPath)) {
                Logger.debug("marlo", "WallpaperUtil.setWallPaper()");
                if (DeviceUtils2.isWallpaperExEnabled()) {
                    // The ex flag is raised only where isWallpaperExEnabled holds, and both the
                    // success and failure paths clear it again.
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperHelper.setWallPaper(this, resultPath);
            } else {
                setWallPaperFailed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setWallPaperFailed();
        } finally {
            runOnUiThread(() -> {
                hideLoading();
            });
        }
    }

    /**
     * Failure path of the wallpaper flow: toast on the UI thread, reset of the first-launch and ex
     * flags, and a failure log with status 2.
     */
    private void setWallPaperFailed() {
        Logger.debug("marlo", simpleName + " -> setWallPaperFailed");
        DebugLog.write(simpleName + " -> setWallPaperFailed");
        runOnUiThread(() -> {
            showSetFailed();
        });
        UserConfigCache.getInstance().setFirstLaunch(false);

        if (DeviceUtils2.isWallpaperExEnabled()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }

        saveUserActionLogForSet(2, "设置失败");
    }

    /**
     * Reached from the request-260 result when a live wallpaper is running, and from
     * WallPaperEvent. It stores resultPath in current_wallpaper_path, shows a toast from a string
     * resource formatted with an empty argument, logs success and saves the video record when both
     * presenter and video exist.
     */
    private void setWpSuccess() {
        Logger.debug("marlo", simpleName + " -> setWpSuccess");
        DebugLog.write(simpleName + " -> setWpSuccess");
        if (resultPath != null) {
            String wallpaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_wallpaper_path";
            FileUtils2.writeString(new File(wallpaperPath), resultPath);
        }

        String setWp = String.format(getString(2131756106), "");
        ToastUtils.getInstance().showSuccess(this, setWp);

        saveUserActionLogForSet(1, "");

        if (DeviceUtils2.isWallpaperExEnabled()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }

        if (mPresenter != null && video != null) {
            mPresenter.saveWallpaperVideoDb(video, resultPath, 0);
        }

    }

    /**
     * Unless sp_has_shown_reward_dialog is set, asks first with a dialog whose title follows
     * clickType: save and lock screen get their own titles, all others the wallpaper title.
     * Confirming calls dispatchUnlock and cancelling logs a failure; with the preference set,
     * dispatchUnlock runs at once. limit and leaveCount only reach the dialog.
     */
    private void showAdTip(boolean limit, int leaveCount) {
        try {
            Logger.debug("marlo", simpleName + " -> showAdTip");
            DebugLog.writeWithTag("marlo", simpleName + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String title = "设壁纸";
                if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {
                    title = "保存图片";
                } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
                    title = "设锁屏";
                }

                RewardAdDialog dialog = new RewardAdDialog(this, title, limit, leaveCount, new ConfirmListener() {

                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (rewardAdHelper != null) {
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
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the lock-screen unlock with WallPaperUnlockStrategy and order source 设锁屏; the answer
     * comes back through onCallBack and leads to checkPermissionAndSet.
     */
    public void setAsLockScreen(Video video) {
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设锁屏.getCode(), EnumTabType.二维码壁纸.getCode(), this);

        rewardAdHelper = new WallPaperUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(rewardAdHelper.needWatchAd(), true);
        rewardAdHelper.setHandler(handler);
        rewardAdHelper.start();
    }

    public void setAsWallpaper(Video video) {
        // Clears the 3D-wallpaper flag before the wallpaper unlock, which uses order source 设壁纸.
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), EnumTabType.二维码壁纸.getCode(), this);

        rewardAdHelper = new WallPaperUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(rewardAdHelper.needWatchAd(), true);
        rewardAdHelper.setHandler(handler);
        rewardAdHelper.start();
    }

    /**
     * Starts the save unlock through DownloadUnlockStrategy with order source 保存本地; the answer
     * leads to the storage check in handleSetAction.
     */
    private void downloadAndSave(Video video) {
        DebugLog.write(simpleName + "-> downloadSave -> video -> " + video.toString());
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.保存本地.getCode(), EnumTabType.二维码壁纸.getCode(), this);

        rewardAdHelper = new DownloadUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(rewardAdHelper.needWatchAd(), true);
        rewardAdHelper.setHandler(handler);
        rewardAdHelper.start();
    }

    /**
     * Copies the rendered mp4 into the album directory under the template name followed by the
     * current milliseconds and .mp4, for example Rain then the millisecond count; with no template
     * only the milliseconds are used. The completion step is posted 300 ms later on the UI thread.
     */
    private void saveVideoToAlbum() {
        String dstFile;
        if (templateInfo != null) {
            dstFile = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator + templateInfo.getName() + System.currentTimeMillis() + ".mp4";
        } else {
            dstFile = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator + System.currentTimeMillis() + ".mp4";
        }

        Logger.debug("marlo", simpleName + " -> downloadSuccess : " + dstFile);

        FileUtils2.copy(resultPath, dstFile);

        ThreadUtils.runOnUiDelayed(() -> {
            onSavedToAlbum(dstFile);
        }, 300);
    }

    // Scale from the 375x812 template design size so that the preview covers the screen
    private float getPreviewScale(){
        // Example with dp2px(375)=1125 and dp2px(812)=2436 on a 1080 by 2400 screen: scaleW is
        // 0.96, and 0.96 × 2436 ≈ 2339 falls short of 2400, so the height ratio 2400 / 2436 ≈
        // 0.985 is returned. Taking the larger ratio makes the scaled template cover both
        // dimensions and overflow in the other.
        float scaleW = (float)DensityUtils.getScreenWidth()/DensityUtils.dp2px(375);

        if(scaleW*DensityUtils.dp2px(812) <  DensityUtils.getScreenHeight(this)){
            return (float)DensityUtils.getScreenHeight(this)/DensityUtils.dp2px(812);
        }else{
            return scaleW;
        }
    }

    // Half of the part of the scaled template that overflows the screen
    private Point getPreviewOffset(){
        // Only the axis the scaled template overflows gets an offset. Continuing the example, w =
        // 1125 × 0.985 ≈ 1108 exceeds 1080, so x = (1108 − 1080) / 2 = 14 and y stays 0.
        float scale = getPreviewScale();
        float w = DensityUtils.dp2px(375) * scale;
        float h = DensityUtils.dp2px(812) * scale;
        Point offset = new Point(0, 0);
        if(w > DensityUtils.getScreenWidth()){
            offset.x = (int)((w - DensityUtils.getScreenWidth())/2);
        }else {
            offset.y = (int)((h - DensityUtils.getScreenHeight(this))/2);
        }

        return offset;
    }

    /**
     * Image waiting for upload; onUploadInfo only uploads when it is non-blank.
     */
    private String pendingImagePath;

    /**
     * Each render-based button stores its clickType before set(), because onVideoComposed and
     * handleSetAction read it after the background export. Modify-image skips rendering, and close
     * just finishes.
     */
    @OnClick({R.id.mRlClose, R.id.mTvSaveToAlbum, R.id.mTvSetWp, R.id.mTvSetLockWp, R.id.mTvWeChatSkin, R.id.mTvTextLockScreen, R.id.mLlModifyImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSaveToAlbum:
                clickType = EnumVideoBtnClickType.保存相册.getCode();
                set();
                break;
            case R.id.mTvSetWp:
                clickType = EnumVideoBtnClickType.设壁纸.getCode();
                set();
                break;
            case R.id.mRlClose:
                finish();
                break;
            case R.id.mTvSetLockWp:
                clickType = EnumVideoBtnClickType.设锁屏.getCode();
                set();
                break;
            case R.id.mLlModifyImage:
                changeImage();
                break;
            case R.id.mTvWeChatSkin:
                clickType = EnumVideoBtnClickType.设微信皮肤.getCode();
                set();
                break;
            case R.id.mTvTextLockScreen:
                clickType = EnumVideoBtnClickType.设文字锁屏.getCode();
                set();
                break;
        }
    }

    /**
     * Presenter callback carrying upload credentials. With a pending image it configures
     * OssUploader from uploadInfo and uploads; progress between 1 and 100 refreshes the loading
     * text, success asks the presenter to save the work under the uploaded media id, and failure
     * shows a network-error toast and hides loading.
     */
    @Override
    public void onUploadInfo(UploadInfo uploadInfo) {
        Logger.debug("marlo", this.simpleName+" -> getImageAuthSuccess");

        if(StringUtils.isNotBlank(pendingImagePath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(pendingImagePath, new TaskCallback() {
                @Override
                public void onProgress(int progress) {
                    if(progress > 0  && progress <=100){
                        try {
                            runOnUiThread(() -> {
                                updateLoadingText();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        Logger.debug("marlo", simpleName+" -> onSuccess : ");
                        if (mPresenter != null) {
                            mPresenter.saveCheckVideo(EnumProductionType.复合模板壁纸.getValue(), uploadInfo.getMediaId(), "", null, 0, 0, null, UserSession.getInstance().getNickName(), "" , 0 ,0);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    ToastUtils.getInstance().showShort("网络异常，请稍后再试！");
                    hideLoading();
                }
            });
        }
    }

    /**
     * Shows the publishing text for 本地视频创作 and the processing text for every other clickType.
     */
    private void updateLoadingText() {
        if (loadingDialog != null) {
            loadingDialog.setMessage(clickType == EnumVideoBtnClickType.本地视频创作.getCode() ? "发布中" : "处理中");
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden; any Throwable from dismiss
     * is only printed.
     */
    public void hideLoading() {
        try {
            if (null != loadingDialog) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Lock-screen step after unlocking. isGotoPermissionGuide is read once up front and handed to
     * the grant callback. Without storage, AndPermission asks for it; with storage, a missing
     * overlay, background-start or lock-screen grant opens the permission guide with request code
     * 998, and otherwise the lock screen is set at once.
     */
    public void checkPermissionAndSet() {
        Logger.debug("marlo", simpleName + " -> checkPermissionAndSet");
        DebugLog.write(simpleName + " -> checkPermissionAndSet");
        String needPermission[] = PermissionFormatter.StoragePermissions.STORAGE;
        boolean flag = AndPermission.hasPermissions(this, needPermission);
        boolean goOpen = isGotoPermissionGuide();
        Logger.debug("marlo", simpleName + " -> checkPermissionAndSet flag : " + flag);
        Logger.debug("marlo", simpleName + " -> checkPermissionAndSet goOpen : " + goOpen);
        if (!flag) {
            AndPermission.with(this)
                    .runtime()
                    .permission(needPermission)
                    .onGranted((permissions) -> onLockScreenPermissionGranted(goOpen, permissions))
                    .onDenied((permissions) -> onLockScreenPermissionDenied(permissions))
                    .start();
        } else {
            if (goOpen) {
                ActivityUtils.startPermissionGuide(DynamicTemplateOperationActivity.this, 998, false);
            } else {
                setLockScreenSuccess();
            }
        }
    }

    @Override
    public void initParms(Bundle bundle) {
        // A missing extra leaves templateInfo null.
        templateInfo = (TemplateInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427388;
    }

    /**
     * Hides the WeChat-skin and text-lock-screen buttons on devices where those features are off.
     * Layer views are added before the PAG download so they are visible while it loads.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (DeviceUtils2.isWeChatSkinEnabled()) {
            mTvWeChatSkin.setVisibility(View.VISIBLE);
        } else {
            mTvWeChatSkin.setVisibility(View.GONE);
        }
        if (DeviceUtils2.isTextLockScreenEnabled()) {
            mTvTextLockScreen.setVisibility(View.VISIBLE);
        } else {
            mTvTextLockScreen.setVisibility(View.GONE);
        }

        addLayerViews();
        downloadPagFile();

        // Posted to the button's queue so the guide is built once the view is attached and laid
        // out.
        mLlModifyImage.post(() -> {
            showGuideOnModifyImage();
        });
    }

    /**
     * Creates a fresh dialog on each call and replaces the field; errors from construction or show
     * are printed and swallowed.
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");

            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * ResultCallback entry for every UnlockRequest here and for the event subscribers. OnAdClose
     * and HandleClick finish the action. ShowAdTip first spends a free use when DeviceInfo grants
     * one, else queries the remaining count: while isWaitingReward holds the tip shows unlimited,
     * a limited result with 0 or fewer left shows nothing, and limit true with 3 left shows the
     * tip with (true, 3). A query error shows it unlimited.
     */
    @Override
    public void onCallBack(Integer callbackType, Integer[] type) {
        if (callbackType == EnumVideoSetCallBackType.OnAdClose.getCode()
                || callbackType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            handleSetAction();
        } else if (callbackType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();

            if (DeviceInfo.consumeFreeUseCount()) {
                handleSetAction();
                return;
            }

            RemoteApi remoteApi = new RemoteApi();
            remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    if(isWaitingReward){
                        showAdTip(false, 0);
                        return;
                    }

                    if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                        return;
                    }

                    showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                }

                @Override
                public void onError(String message) {
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * Performs the unlocked action by clickType: save checks storage through
     * AccessibilityEventDispatcher and asks AndPermission when missing; wallpaper calls
     * setWallPaper; lock screen marks 设锁屏 as the pending action and runs the permission check; 换图片
     * opens the picker. Other click types do nothing here.
     */
    private void handleSetAction() {
        if (this.clickType == EnumVideoBtnClickType.保存相册.getCode()) {

            if (!AccessibilityEventDispatcher.getInstance().isStorageGranted()) {
                AndPermission.with(this)
                        .runtime()
                        .permission(PermissionFormatter.StoragePermissions.STORAGE)
                        .onGranted((permissions) -> onStoragePermissionGranted(permissions))
                        .onDenied((permissions) -> onSaveStoragePermissionDenied(permissions))
                        .start();
            }else {
                saveVideoToAlbum();
            }

        } else if (this.clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
            setWallPaper();
        } else if (this.clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
            AccessibilityEventDispatcher.getInstance().setPendingAction(EnumVideoBtnClickType.设锁屏.getCode());
            checkPermissionAndSet();
        } else if (this.clickType == EnumVideoBtnClickType.换图片.getCode()) {
            // pagFile stays null until the PAG download loads, so the picker cannot open before
            // the composition exists.
            if (pagFile != null) {
                openPhotoSelect(pagFile.numImages());
            }
        }
    }

    // Immersive sticky mode with the navigation bar hidden
    private void setFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Downloads the template's PAG file to the video directory and loads it when complete.
     * Progress shows as a loading percent; an error shows a network-error toast and closes the
     * screen, since nothing can be previewed without the file. Nothing happens when templateInfo
     * or its PAG URL is null.
     */
    private void downloadPagFile() {
        if (templateInfo != null && templateInfo.getPagFileUrl() != null) {
            showLoading();
            pagFilePath = StoragePaths.getVideoDir(this) + File.separator + Md5Util.md5(templateInfo.getPagFileUrl()) + ".pag";
            DownloadManager.getInstance().download(templateInfo.getPagFileUrl(), pagFilePath, new DownloadCallback() {
                @Override
                public void onCompleted(long downloadId) {
                    Logger.debug("marlo", simpleName+" -> onCompleted");
                    hideLoading();
                    loadPagComposition();
                }

                @Override
                public void onProgress(int progress) {
                    runOnUiThread(() -> {
                        updateLoadingText(progress);
                    });
                }

                @Override
                public void onError(Exception e) {
                    runOnUiThread(() -> {
                        hideLoading();
                        ToastUtils.getInstance().showShort("网络异常，请稍后再试！");
                        finish();
                    });
                }

                // Local to the callback; unlike the activity's updateLoadingText it shows the
                // download percent.
                private void updateLoadingText(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage("加载中" + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public void showSubmitError(int code, String message, String data) {
        Logger.debug("marlo", simpleName+" -> onMattingSuccess url : " + data);
    }

    /**
     * Treated as a failure: shows the network-error toast and hides loading.
     */
    @Override
    public void onUploadComplete() {
        Logger.debug("marlo", simpleName+" -> getAuthFailed");
        ToastUtils.getInstance().showShort("网络异常，请稍后再试！");
        hideLoading();
    }

    @Override
    public void showQueryError(int code, String message, String data) {
    }

    /**
     * Hides loading before showing the presenter's message.
     */
    @Override
    public void showToast(String message) {
        hideLoading();
        ToastUtils.getInstance().showShort(message);
    }

    /**
     * Dispatches by request code: 292 is the photo picker, 260 the wallpaper result, and every
     * other code, including 263, 111 and 998 from the permission screens, rechecks storage and the
     * lock-screen grants. Any Throwable is printed and swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 292) {
                if (resultCode == Activity.RESULT_OK) {
                    // Get the result list of select image paths
                    if (data != null) {
                        ArrayList<String> pathList = data.getStringArrayListExtra("key_widget_select_photo_list");
                        if (pathList != null && pathList.size() > 0) {
                            Logger.debug("marlo", simpleName+" -> select photo : " + pathList.get(0));
                            // Replace the image placeholders of both compositions with the selected photos
                            CompositionManager.getInstance().replaceImages(pagFile, pathList);
                            CompositionManager.getInstance().replaceImages(pagRenderFile, pathList);
                            // The preview composition is set again so the view redraws with the
                            // replaced images.
                            mPAGView.setComposition(pagFile);
                            mPAGView.play();
                        }
                    }
                }
            } else if (requestCode == 260) {
                // Undoes the first-launch marker set in setWallPaper before checking whether a
                // live wallpaper is now running.
                UserConfigCache.getInstance().setFirstLaunch(false);

                if (VideoWallPaperService.isLiveWallpaperActive(this) || WallpaperHelper.isThemeManagerWallPaperRunning(this)) {
                    setWpSuccess();
                }else{
                    setWallPaperFailed();
                }
            } else {
                if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                    permissionGuideDialog.dismiss();
                }

                if (!AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                    ToastUtils.getInstance().showTip("请授予读写外部存储权限");
                } else {
                    AccessibilityEventDispatcher.getInstance().setPendingAction(EnumVideoBtnClickType.设锁屏.getCode());
                    // On devices that need it, waits 400 ms before isGotoPermissionGuide reads the
                    // grant states.
                    if (DeviceUtils2.needsPermissionDelay()) {
                        ThreadUtils.sleep(400);
                    }

                    if (isGotoPermissionGuide()) {
                        permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                            @Override
                            public void onDismiss() {
                                saveUserActionLogForSet(2, "权限未全部开启");
                            }

                            @Override
                            public void onDeny(List<String> permissions, int requestCode) {
                            }
                        });
                        permissionGuideDialog.show();
                    } else {
                        // Clears the two opening markers once all grants are present.
                        SpHelper.getInstance().remove("sp_is_opening");
                        SpHelper.getInstance().remove("sp_has_opened_all");

                        setLockScreenSuccess();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any of the overlay, background-start or lock-screen grants is missing; overlay and
     * background granted but lock-screen display not gives true.
     */
    public boolean isGotoPermissionGuide() {
        boolean flagH = AccessibilityEventDispatcher.getInstance().isOverlayGranted();
        boolean flagD = AccessibilityEventDispatcher.getInstance().isBackgroundStartGranted();
        boolean flagF = AccessibilityEventDispatcher.getInstance().isLockScreenShowGranted();

        return !(flagH && flagD && flagF);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied right after creation so the window starts in immersive mode.
        setFullScreen();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is flushed before the reference is cleared.
        if (mPAGView != null) {
            mPAGView.flush();
            mPAGView = null;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with this activity as its module and injects this
        // activity's dependencies.
        DynamicTemplateOperationComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable t) {
        TemplateOperationView.super.onError(t);
    }

    /**
     * Hides loading and confirms that the work was published.
     */
    @Override
    public void showUploading() {
        hideLoading();
        ToastUtils.getInstance().showShort("作品发布成功，可以在我的作品中查看");
    }

    /**
     * Time of the last CountFlagState that got past the 200 ms debounce.
     */
    private long lastEventTime;

    /**
     * Ad or membership result for the active unlock. Events within 200 ms of the last one that
     * passed are dropped, and lastEventTime only advances for events that pass: with events at 0,
     * 150 and 250 ms, the second is dropped and the third runs. Nothing else happens unless
     * rewardAdHelper is the current request.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.debug("marlo", simpleName+" -> WatchAdEvent");
        DebugLog.write(simpleName+" -> onEventMainThread -> WatchAdEvent");

        if(System.currentTimeMillis() - lastEventTime < 200){
            return;
        }

        if(rewardAdHelper != null && rewardAdHelper.isCurrentRequest()) {
            // When not muted and PurchaseChecker rejects the count: with ads on, the reward
            // handler replaces the current one and pre-unlock starts, keeping the event flag in
            // isWaitingReward; with ads off the action proceeds. Otherwise a flagged event
            // proceeds and an unflagged one shows the membership dialog, whose confirm starts an
            // order with source 设壁纸.
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().check(event.getCount())) {
                if (AdConfigManager.getInstance().isAdShowEnabled() && rewardAdHelper.isAdEnabled()) {
                    isWaitingReward = event.isFlagged();
                    rewardAdHelper.setHandler(new RewardAdUnlockHandler());
                    rewardAdHelper.dispatchPreUnlock();
                }else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode() , new Integer[0]);
                }
            }else{
                if(event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }else {
                    new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            Logger.debug("marlo", simpleName + " -> CommonImageDialog onSure");
                            OrderFlow orderFlow = new OrderFlow(DynamicTemplateOperationActivity.this);
                            orderFlow.orderByOrderFrom(EnumOrderFrom.设壁纸.getCode());
                        }
                    }).show();
                }
            }
        }

        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Membership purchase result. Success proceeds at once. Otherwise it follows the
     * CountFlagState rules, but chains the reward handler instead of replacing it, checks
     * rewardAdHelper inside the ad branch, and uses isUnSupport as the flag.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("marlo", simpleName+" -> OpenVipEvent");
        DebugLog.write(simpleName+" -> onEventMainThread -> "+event.toString());

        if(event.isSuccessed()){
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else if(!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().check(event.getOrderFrom())) {
            if(AdConfigManager.getInstance().isAdShowEnabled()
                    && rewardAdHelper != null && rewardAdHelper.isCurrentRequest() && rewardAdHelper.isAdEnabled()) {
                isWaitingReward = event.isUnSupport();
                rewardAdHelper.chainHandler(new RewardAdUnlockHandler());
                rewardAdHelper.dispatchPreUnlock();
            }else{
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode() , new Integer[0]);
            }
        }else{
            if(event.isUnSupport()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            }else {
                new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        Logger.debug("marlo", simpleName + " -> CommonImageDialog onSure");
                        OrderFlow orderFlow = new OrderFlow(DynamicTemplateOperationActivity.this);

                        orderFlow.orderByOrderFrom(EnumOrderFrom.设壁纸.getCode());
                    }
                }).show();
            }
        }
    }

    /**
     * Wallpaper-set notification from the event bus; runs the same success path as the request-260
     * result.
     */
    @Subscriber
    public void onEventMainThread(WallPaperEvent wallPaperEvent) {
        Logger.debug("marlo", simpleName+" -> onEventMainThread -> WallPaperEvent");
        DebugLog.write(simpleName+" -> onEventMainThread -> WallPaperEvent");
        setWpSuccess();
    }

    /**
     * Moves the wallpaper read and lock-screen write off the UI thread.
     */
    public void updateLockScreenBitmap() {
        ThreadUtils.runInBackground(() -> setLockScreenFromWallpaper());
    }

    /***
     * @param setResultCode 1 - success, 2 - failure
     * @param setResultDesc failure reason
     */
    public void saveUserActionLogForSet(int setResultCode, String setResultDesc) {
        // Only successes report the free-use count.
        if (setResultCode == 1) {
            new RemoteApi().reportFreeCount();
        }

        // Same location mapping as saveUserActionClick; the resource_set event is skipped when
        // there is no template.
        String callLocate = clickType == EnumVideoBtnClickType.保存相册.getCode() ? "download_local"
                : clickType == EnumVideoBtnClickType.设锁屏.getCode() ? "set_lock_screen" : "set_desktop";

        if (templateInfo != null) {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4)
                    .buildProperties("set_type", callLocate)
                    .buildProperties("set_status", setResultCode)
                    .buildProperties("failure_reason", setResultDesc));
        }
    }
}
