/*
 * Lets the user edit a layered template and then save it, set it as wallpaper or lock screen, or
 * publish the rendered result. The template's layers arrive in the intent and are rebuilt as
 * positioned image and text views inside mRlGroup, scaled from a 375 by 812 dp frame. Editable
 * image and text layers are collected into imageObjects and textObjects, which back the two list
 * adapters. An action button records btnClickType, and captureTemplate renders mRlGroup into a
 * file held in localImagePath. An unlock strategy, resumed through onCallBack and the two event
 * subscribers, then leads to dispatchClickAction, which performs the action on that file.
 * Replacing an image goes through photo selection, optional server processing and cropping in
 * onActivityResult, while publishing uploads localImagePath through the presenter.
 */
package com.android.theme.xiu.app.create.recommend.operation;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.accessibility2.AccessibilityEventDispatcher;

import app.account.AppConfig2;
import app.account.UserSession;

import ads.AdConfigManager;

import analytics.AnalyticsTracker;

import ad.RemoteApi;


import com.android.ring.entity.RingItem;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.gesturelock.GestureLockSetActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoClipActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.setskin.SkinSetActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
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
import com.android.theme.xiu.ui.adapter.TemplateImageAdapter;
import com.android.theme.xiu.ui.adapter.TemplateTextAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.util2.DelayedTask;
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

import app.permission2.DeviceUtils2;

import app.operation.TemplateOperationView;

import debug.DebugLog;

import com.jess.arms.di.component.AppComponent;

import app.download.DownloadManager;
import app.download.DownloadRunnable;

import app.download2.DownloadCallback;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;

import highlight.HighlightCircle;
import highlight.HighlightRect;

import app.injection.TemplateOperationComponent2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.callback.ConfirmListener;
import app.callback.ResultCallback;
import app.callback.TaskCallback;

import app.order.OrderFlow;

import org.simple.eventbus.Subscriber;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

import prefs.PrefsUtil;

import purchase.PurchaseChecker;

import app.item.PhoneStoragePermission;

import app.action.DownloadUnlockStrategy;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.util.BitmapUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;

/**
 * Acts as the presenter's view and as the result callback handed to each UnlockRequest, so
 * onCallBack is where unlock strategies and the event subscribers resume the pending action.
 */
public class TemplateOperationActivity extends BaseBzShowActivity<TemplateOperationPresenter> implements TemplateOperationView, callback.ResultCallback<Integer, Integer> {

    /**
     * Entry that opens image replacement; initImageList hides it when there is no editable image
     * layer, and initData posts the guide on it so the guide runs after layout.
     */
    @BindView(R.id.ll_modify_image)
    LinearLayout mLlModifyImage;
    @BindView(R.id.rl_change_image)
    RelativeLayout mRlChangeImage;
    @BindView(R.id.tv_change_title)
    TextView mTvChangeTitle;
    @BindView(R.id.rv_select_image)
    RecyclerView mRvSelectImage;
    @BindView(R.id.ll_modify_text)
    LinearLayout mLlModifyText;
    @BindView(R.id.rv_modify_text)
    RecyclerView mRvModifyText;
    /**
     * Holds one view per template layer in layer order; captureTemplate renders this container, so
     * what is visible here is what gets saved or set.
     */
    @BindView(R.id.rl_group)
    RelativeLayout mRlGroup;


    protected final String tag = getClass().getSimpleName();

    /**
     * Read from the "data" extra and may be null; in that case no layers are built, album files
     * are named by timestamp alone and analytics are not sent.
     */
    private TemplateInfo templateInfo;

    /**
     * Refers only to the most recently created dialog, which is the one hideLoading dismisses.
     */
    private LoadingDialog loadingDialog;
    private TemplateImageAdapter imageAdapter;
    private TemplateTextAdapter textAdapter;

    /**
     * currentImageView, currentTextView and currentObjectInfo are working variables of addLayers;
     * after the loop they point at the last views built and nothing else in this class reads them.
     */
    private ImageView currentImageView;
    private TextView currentTextView;
    private TemplateObjectInfo currentObjectInfo;
    /**
     * Editable image layers, types 1 and 4, in layer order; positions match TemplateImageAdapter
     * positions, so selectedIndex indexes both.
     */
    private List<TemplateObjectInfo> imageObjects = new ArrayList<>();
    /**
     * Editable text layers, type 3, in layer order; positions match TemplateTextAdapter positions.
     */
    private List<TemplateObjectInfo> textObjects = new ArrayList<>();
    /**
     * Written by both image and text clicks; the image result paths in onActivityResult,
     * showSubmitError and the upload flow read it as an index into imageObjects, so a text click
     * in between changes which image layer receives the result.
     */
    private int selectedIndex;
    /**
     * Length over width of the selected image layer, passed to the crop screen; stays 1 until an
     * image layer that has a view is selected.
     */
    private float aspectRatio = 1;
    /**
     * File the actions work on: captureTemplate sets it to the rendered template, or to null when
     * the capture fails, and the 296 crop result sets it to the cropped photo; submitPublish
     * uploads it.
     */
    private String localImagePath;
    /**
     * Value of EnumVideoBtnClickType for the action in progress; it selects the branch in
     * captureTemplate, dispatchClickAction, showAdTip, both analytics methods and the upload
     * success callback, so it has to be set before set() or an unlock flow starts.
     */
    private int btnClickType;
    /**
     * Describes the current capture or change request for the unlock strategy and the follow-up
     * screens.
     */
    private Video video;
    /**
     * Strategy of the latest unlock request; each new flow replaces it, and the CountFlagState
     * subscriber acts only while it reports isCurrentRequest.
     */
    private UnlockStrategy flowController;
    /**
     * Copied from the latest CountFlagState or OpenVipEvent that chose the ad branch; when true,
     * the ShowAdTip path in onCallBack shows the reward dialog with no daily limit, whatever count
     * the server returns.
     */
    private boolean watchAdPending;
    /**
     * File that onUploadInfo hands to OssUploader; set by submitPublish to the captured template
     * or by picking a photo for a type 4 layer, and no upload happens while it is blank.
     */
    private String uploadPath;
    /**
     * Becomes true after a text edit or a successful photo pick and is never reset here; it
     * decides whether a successful save or set offers publishing or shows only a toast.
     */
    private boolean imageChanged;
    /**
     * Limits the highlight guide to one showing per activity instance, on top of the persisted
     * has_shown_template_highlight flag.
     */
    private boolean guideShown;
    private Guide guideView;
    /**
     * Time of the last CountFlagState that passed the debounce check; events arriving less than
     * 200 ms after it are dropped.
     */
    long lastEventTime;
    @BindView(R.id.tv_we_chat_skin)
    TextView mTvWeChatSkin;
    @BindView(R.id.tv_text_lock_screen)
    TextView mTvTextLockScreen;

    @Override
    public void initParms(Bundle parms) {
        // getSerializableExtra returns null when the extra is absent, so templateInfo can stay
        // null and later code checks it before use.
        templateInfo = (TemplateInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_create_template_operation;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With IMMERSIVE_STICKY the navigation bar comes back briefly on a swipe from the edge and
        // hides again by itself, so this is applied once per creation.
        hideSystemUi();
    }

    /**
     * 隐藏导航栏
     */
    private void hideSystemUi() {

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The skin and text lock screen buttons appear only when DeviceUtils2 enables those
        // features; while hidden, the matching onViewClicked cases cannot be reached.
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

        // Has to run before the two list setups, because it fills imageObjects and textObjects and
        // their sizes decide whether each list is built.
        addLayers();

        initTextList();
        initImageList();

        // Posted so the guide targets the entry after it has been laid out; showModifyGuide
        // highlights the image entry when any image layer exists, otherwise the text entry.
        mLlModifyImage.post(() -> {
            showModifyGuide();
        });
    }

    /**
     * Builds the horizontal image picker over the same imageObjects list instance, so later
     * setImgUrl calls are seen by the adapter; with no editable image layer the whole image entry
     * is hidden instead. Exceptions are printed and the screen continues without the list.
     */
    private void initImageList() {
        try {
            if (imageObjects.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRvSelectImage.setLayoutManager(layoutManager);
                mRvSelectImage.setHasFixedSize(true);
                mRvSelectImage.setNestedScrollingEnabled(false);//禁用嵌套滚动
                imageAdapter = new TemplateImageAdapter(this, imageObjects);
                mRvSelectImage.setAdapter(imageAdapter);
                // A tap records the position and starts the unlock flow for replacing that layer's
                // image.
                imageAdapter.setOnItemClickListener((TemplateObjectInfo data, int position) -> {
                    onImageItemClick(data, position);
                });
            } else {
                mLlModifyImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text panel and its vertical editor list only when text layers exist; otherwise the
     * panel keeps the visibility set in the layout. Each edit in the adapter is pushed straight
     * into the layer's TextView through onTextItemClick.
     */
    private void initTextList() {

        try {
            if (textObjects.size() > 0) {
                mLlModifyText.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mRvModifyText.setLayoutManager(layoutManager);
                mRvModifyText.setHasFixedSize(true);
                mRvModifyText.setNestedScrollingEnabled(false);//禁用嵌套滚动
                textAdapter = new TemplateTextAdapter(this, textObjects);
                mRvModifyText.setAdapter(textAdapter);
                textAdapter.setOnTextChangeListener((TemplateObjectInfo data, int position) -> {
                    onTextItemClick(data, position);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds mRlGroup from the template's layers, appending views in list order so later layers
     * draw on top. Types 1 and 4 become editable images, type 2 an image that is shown but not
     * listed, type 3 editable text, and any other type is skipped. Editable layers are copied into
     * TemplateObjectInfo holding their view, which is how list edits reach the screen.
     */
    private void addLayers() {
        if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {

            mRlGroup.removeAllViews();
            for (TemplateLayerInfo layerInfo : templateInfo.getLayerList()) {

                if (layerInfo.getLayerType() == 1 || layerInfo.getLayerType() == 4) {
                    currentImageView = createImageView(layerInfo);
                    mRlGroup.addView(currentImageView);

                    currentObjectInfo = TemplateObjectInfo.copyFromInfo(layerInfo);
                    currentObjectInfo.setImageView(currentImageView);
                    imageObjects.add(currentObjectInfo);

                } else if (layerInfo.getLayerType() == 2) {
                    currentImageView = createImageView(layerInfo);
                    mRlGroup.addView(currentImageView);

                } else if (layerInfo.getLayerType() == 3) {
                    currentTextView = createTextView(layerInfo);
                    mRlGroup.addView(currentTextView);

                    currentObjectInfo = TemplateObjectInfo.copyFromInfo(layerInfo);
                    currentObjectInfo.setTextView(currentTextView);
                    textObjects.add(currentObjectInfo);
                }
            }
        }
    }


    /**
     * Records the tapped position before the unlock flow so that the photo result later lands in
     * this layer.
     */
    private void onImageItemClick(TemplateObjectInfo templateImageInfo, int position) {

        Logger.debug("mira", " -> templateImageInfo : " + position);

        selectedIndex = position;
        openChangeImageFlow();
    }

    /**
     * Copies the adapter's edited text into the layer's TextView; the size check skips a position
     * beyond textObjects. Setting imageChanged makes a later save or set offer publishing.
     */
    private void onTextItemClick(TemplateObjectInfo data, int position) {

        Logger.debug("mira", " -> templateImageInfo : " + position);

        imageChanged = true;
        selectedIndex = position;
        if (textObjects.size() > position) {
            textObjects.get(position).getTextView().setText(data.getText());
        }
    }


    /**
     * Builds the injection component with this activity as the view of the module and injects this
     * activity; the presenter calls below still check mPresenter for null.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TemplateOperationComponent2
                .builder()
                .appComponent(appComponent)
                .templateOperationModule(this)
                .build()
                .inject(this);
    }


    /**
     * Creates a new dialog on every call and stores only that one; failures to show are printed
     * and otherwise ignored.
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Dismisses only when the stored dialog is showing, so repeated calls from several callbacks
     * are harmless no-ops.
     */
    public void hideLoading() {
        try {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) this.loadingDialog.dismiss();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void showToast(String errorMsg) {
        // Presenter error path: the loading dialog is closed before the message so the user is not
        // left behind a spinner.
        hideLoading();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void onError(Throwable t) {
        TemplateOperationView.super.onError(t);
    }

    @Override
    public void showUploading() {
        // Called when publishing has gone through; closes loading and shows the fixed success
        // message.
        hideLoading();
        ToastUtils.getInstance().show("作品发布成功，可以在我的作品中查看");
    }


    /**
     * Handles the answer after an uploaded image was submitted for processing. On code 1 the
     * pending re-query is cancelled, the image at originUrl is downloaded into the image directory
     * under the MD5 of that URL, so one URL always maps to one file name, and the crop screen
     * opens with it under request 296. Codes 0, 2 and 4 show msg and cancel the re-query; other
     * codes change nothing here.
     */
    @Override
    public void showSubmitError(int responseCode, String msg, String originUrl) {

        Logger.debug("mira", tag + " -> onMattingSuccess url : " + originUrl);

        try {

            if (responseCode == 1) {

                DelayedTask.cancel();
                String filename = StoragePaths.getImageDir(this) + File.separator + Md5Util.md5(originUrl) + ".jpg";
                DownloadManager.getInstance().downloadFile(filename, UUID.randomUUID().toString(), originUrl, true, new DownloadCallback() {
                    @Override
                    public void onDownloadFail(DownloadRunnable downloadRunnable, int code, String error) {

                        hideLoading();
                        //保存本地失败
                    }

                    @Override
                    public void onDownloadSuccess(DownloadRunnable downloadRunnable, File file) {

                        hideLoading();

                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(file.getAbsolutePath());

                        // Crops to the selected layer's length over width, for example a layer 300
                        // wide and 600 long gives 2.0; without a view the previous aspectRatio is
                        // reused.
                        if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {
                            aspectRatio = (float) imageObjects.get(selectedIndex).getLength() / imageObjects.get(selectedIndex).getWidth();
                        }

                        Intent intent = new Intent(TemplateOperationActivity.this, LocalPhotoClipActivity.class);
                        intent.putExtra("key_aspect_radio", aspectRatio);
                        intent.putStringArrayListExtra("key_widget_photo_list", paths);
                        // Returns through the 296 branch of onActivityResult, which puts the
                        // cropped file into the layer.
                        startActivityForResult(intent, 296);
                    }
                }, null);

            } else if (responseCode == 0 || responseCode == 2 || responseCode == 4) {
                // These codes end the processing wait, so loading closes and the scheduled
                // re-query is cancelled.
                hideLoading();
                ToastUtils.getInstance().showTip(msg);
                DelayedTask.cancel();
            }
        } catch (Exception e) {
            // A failure while starting the download also ends the wait and cancels the re-query.
            hideLoading();
            DelayedTask.cancel();
            e.printStackTrace();
        }
    }

    @Override
    public void showQueryError(int responseCode, String msg, String originUrl) {
        // On code 1 another queryImgResult is scheduled 3000 ms later through DelayedTask;
        // showSubmitError cancels it, and any other code here closes loading and shows msg.
        if (responseCode == 1) {
            // 延时后查询处理结果
            DelayedTask.schedule(3000L, id -> requestUploadAuth(originUrl, id));
        } else {
            hideLoading();
            ToastUtils.getInstance().showTip(msg);
        }
    }

    @Override
    public void onUploadComplete() {

        // Only closes the loading dialog; no message is shown.
        Logger.debug("mira", tag + " -> getAuthFailed");
        hideLoading();
    }

    /**
     * Receives credentials from getUploadImageAuth, configures OssUploader with them and uploads
     * uploadPath. On success the branch depends on btnClickType: 本地视频创作, set only by
     * submitPublish, saves the upload as a published work through saveCheckVideo; any other value,
     * such as 换图片 after a photo is picked for a type 4 layer, calls submitImg with the media id.
     */
    @Override
    public void onUploadInfo(UploadInfo uploadInfo) {
        Logger.debug("mira", tag + " -> getImageAuthSuccess");

        // With a blank uploadPath nothing is uploaded and the loading dialog stays as it is.
        if (StringUtils.isNotBlank(uploadPath)) {
            OssUploader
                    .getInstance()
                    .init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());

            OssUploader.getInstance().upload(uploadPath, new TaskCallback() {

                private void updateLoadingText() {
                    if (loadingDialog != null) {
                        // The progress value is not displayed; the message only switches to one of
                        // two fixed texts, chosen by whether the action is publishing.
                        loadingDialog.setMessage(btnClickType == EnumVideoBtnClickType.本地视频创作.getValue() ? "发布中" : "处理中");
                    }
                }

                @Override
                public void onProgress(int progress) {

                    // Only values from 1 to 100 update the text; 0 and out-of-range values are
                    // ignored.
                    if (progress > 0 && progress <= 100) {

                        try {
                            // Posted to the UI thread because the dialog is a view and must be
                            // changed there, while the callback runs on whatever thread
                            // OssUploader uses.
                            runOnUiThread(() -> updateLoadingText());

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }


                @Override
                public void onFailure() {
                    // The toast comes before hiding loading; both run on the callback's thread.
                    ToastUtils.getInstance().show("网络异常，请稍后再试！");
                    hideLoading();
                }

                @Override
                public void onSuccess() {
                    try {
                        Logger.debug("mira", tag + " -> onSuccess : ");
                        if (mPresenter != null) {
                            // Publishing and image processing share this upload path; btnClickType
                            // is the only thing that tells them apart at this point.
                            if (btnClickType == EnumVideoBtnClickType.本地视频创作.getValue()) {
                                mPresenter.saveCheckVideo(EnumProductionType.复合模板壁纸.getValue(), uploadInfo.getMediaId(), "", null, 0, 0, null, UserSession.getInstance().getNickName(), "", 0, 0);
                            } else {
                                mPresenter.submitImg(uploadInfo.getMediaId(), "");
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * The id from DelayedTask is not used; the parameter receives the originUrl from
     * showQueryError and is passed to queryImgResult.
     */
    private void requestUploadAuth(String localFile, long id) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(localFile);
        }
    }

    /**
     * Continuation after login: re-reads the stored user and publishes only if login produced one.
     */
    private void checkLoginAndSubmit() {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            submitPublish();
        }
    }

    /**
     * Publishes the last captured image. Setting btnClickType to 本地视频创作 makes onUploadInfo take
     * the saveCheckVideo branch, and uploadPath is copied from localImagePath before the auth
     * request so the upload uses it; the action type chosen before is overwritten.
     */
    private void submitPublish() {
        showLoading();
        btnClickType = EnumVideoBtnClickType.本地视频创作.getValue();
        uploadPath = localImagePath;

        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
        }
    }


    /**
     * Renders mRlGroup through its drawing cache into a fixed temp file, so every capture replaces
     * the previous one. The branch on btnClickType sits in finally; when writing the file threw,
     * path is null and no action starts.
     */
    private void captureTemplate() {
        showLoading();
        FileOutputStream outputStream = null;
        Bitmap bitmap = null;

        String path = null;
        try {
            // The drawing cache holds a bitmap of mRlGroup at its current size; finally releases
            // it so the next capture renders the current edits.
            mRlGroup.setDrawingCacheEnabled(true);
            mRlGroup.buildDrawingCache();
            // A fixed file name, so each capture overwrites the previous file in the image
            // directory.
            path = StoragePaths.getImageDir(TemplateOperationActivity.this) + File.separator + "template_temp.jpg";
            outputStream = new FileOutputStream(path);

            bitmap = mRlGroup.getDrawingCache();

            // PNG ignores the quality argument and writes the bitmap losslessly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

        } catch (Throwable ex) {
            ex.printStackTrace();
            path = null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mRlGroup.setDrawingCacheEnabled(false);
            mRlGroup.destroyDrawingCache();

            // Built in finally so it exists even when writing failed; the id is the current epoch
            // second, for example 1700000000123 ms gives 1700000000.
            video = new Video();
            video.setVideoUrl(path);
            video.setName("收款码壁纸");
            video.setId((int) (System.currentTimeMillis() / 1000));
            video.setLocalUrl(path);
            video.setType(EnumCollectQueryType.图片.getValue());
            video.setCover(path);

            // Assigned even when path is null, so a failed capture also clears the file used by
            // later actions.
            localImagePath = path;

            // 保存相册, 设壁纸 and 设锁屏 go through an unlock strategy before acting, while the skin and
            // text lock screen types open their screens directly; other btnClickType values start
            // nothing here.
            if (path == null) {
                hideLoading();
                ToastUtils.getInstance().show("保存失败，请稍后再试！");

            } else if (btnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
                saveAlbumFlow(video);

            } else if (btnClickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                setAsWallpaper(video);

            } else if (btnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                saveAsLockScreen(video);

            } else if (btnClickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                jumpToSkinSet(video);

            } else if (btnClickType == EnumVideoBtnClickType.设文字锁屏.getValue()) {
                jumpToGestureLock(video);
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

    }

    //开启切换图片流程
    private void openChangeImageFlow() {
        // Same strategy setup as saving to the album, but btnClickType 换图片 makes the unlocked
        // callback open photo selection through dispatchClickAction; video carries no file because
        // nothing has been captured for this action.
        DebugLog.append(tag + "-> changeImage");

        btnClickType = EnumVideoBtnClickType.换图片.getValue();

        video = new Video();

        video.setName("收款码壁纸");
        video.setId((int) (System.currentTimeMillis() / 1000));
        video.setType(EnumCollectQueryType.图片.getValue());

        // The activity is passed as both context and result callback, so the strategy reports back
        // through onCallBack.
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getType(), EnumOrderFrom.保存本地.getValue(), EnumTabType.二维码壁纸.getValue(), this);
        flowController = new DownloadUnlockStrategy(null, request);
        // needWatchAd is read from the newly built strategy, and the handler has to be attached
        // before start().
        UnlockHandler handler = UnlockHandlerFactory.createHandler(flowController.needWatchAd(), true);
        flowController.setHandler(handler);
        flowController.start();
    }

    //开启保存相册流程
    private void saveAlbumFlow(Video video) {

        // Unlocks saving the captured file; once unlocked, dispatchClickAction copies
        // localImagePath into the album.
        DebugLog.append(tag + "-> downloadSave -> video -> " + video.toString());

        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getType(), EnumOrderFrom.保存本地.getValue(), EnumTabType.二维码壁纸.getValue(), this);
        flowController = new DownloadUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(flowController.needWatchAd(), true);
        flowController.setHandler(handler);
        flowController.start();

    }

    /**
     * Resume point for unlock strategies and the event subscribers. OnAdClose and HandleClick
     * perform the action at once. ShowAdTip first spends a free use when DeviceInfo grants one;
     * otherwise it asks the server for the remaining count before offering the reward dialog. Any
     * other type is ignored, and errSubs is never read.
     */
    @Override
    public void onCallBack(Integer type, Integer[] errSubs) {
        if (type.intValue() == EnumVideoSetCallBackType.OnAdClose.getValue()) {
            dispatchClickAction();
        } else if (type.intValue() == EnumVideoSetCallBackType.HandleClick.getValue()) {
            dispatchClickAction();
        } else {
            if (type.intValue() == EnumVideoSetCallBackType.ShowAdTip.getValue()) {

                hideLoading();

                boolean consume = DeviceInfo.consumeFreeUseCount();
                if (consume) {
                    dispatchClickAction();
                    return;
                }

                // With watchAdPending the dialog shows without a limit; a limited account with 0
                // or fewer uses left gets no dialog, and loading was already hidden; otherwise the
                // dialog shows the limit and the count, for example limited with 3 left shows 3. A
                // failed query shows the dialog without a limit.
                new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount data) {

                        if (watchAdPending) {
                            showAdTip(false, 0);
                            return;
                        }

                        if (data.isLimit() && data.getLeave_count() <= 0) {
                            return;
                        }

                        showAdTip(data.isLimit(), data.getLeave_count());
                    }

                    @Override
                    public void onError(String err) {
                        showAdTip(false, 0);
                    }
                });


            }
        }
    }

    /**
     * Performs the unlocked action on localImagePath according to btnClickType. Only four types
     * have a branch here; the skin and text lock screen types are handled in captureTemplate
     * without unlocking.
     */
    private void dispatchClickAction() {
        if (btnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
            // Storage permission is requested only when AccessibilityEventDispatcher reports it is
            // not ready; when it is ready the copy goes ahead directly.
            if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady()) {
                AndPermission.with(this).runtime().permission(PermissionFormatter.StoragePermissions.STORAGE).onGranted((permissions) -> {
                    saveImageToAlbum();
                }).onDenied((permissions) -> {
                    hideLoading();
                    // After a permanent denial, two settings screens are started one after the
                    // other with codes 263 and 111; onActivityResult handles neither, so coming
                    // back does not resume the save.
                    if (AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                        PhoneStoragePermission page = new PhoneStoragePermission();
                        page.setName(page.getNameResId());
                        try {
                            this.startActivityForResult(page.getSettingsIntent(), 263);
                            this.startActivityForResult(page.getDetailIntent(), 111);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.getInstance().showTip("请授予读写外部存储权限");
                    }
                }).start();
            } else {
                saveImageToAlbum();
            }

        } else if (btnClickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            setWallpaper(WallpaperManager.FLAG_SYSTEM);

        } else if (btnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            setWallpaper(WallpaperManager.FLAG_LOCK);

        } else if (btnClickType == EnumVideoBtnClickType.换图片.getValue()) {
            selectPhoto();
        }
    }

    /**
     * Copies the captured file into the album directory under the template name followed by the
     * epoch milliseconds, for example name A at 1700000000123 gives A1700000000123.jpg. Success is
     * reported 300 ms later through ThreadUtils instead of right away.
     */
    private void saveImageToAlbum() {

        String path;
        if (templateInfo != null) {
            path = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator + templateInfo.getName() + System.currentTimeMillis() + ".jpg";
        } else {
            path = StoragePaths.getAlbumDir(GlobalApp.getContext()) + File.separator + System.currentTimeMillis() + ".jpg";
        }

        Logger.debug("mira", tag + " -> downloadSuccess : " + path);

        FileUtils2.copy(localImagePath, path);

        ThreadUtils.postDelayed(() -> {
            onSaveAlbumSuccess(path);
        }, 300L);
    }

    /**
     * Passes the new file to VideoUtils.scanFile, then offers publishing if something was edited,
     * else shows a toast; the set is logged with status 1, which also reports a free use to the
     * server.
     */
    private void onSaveAlbumSuccess(String path) {
        hideLoading();

        VideoUtils.scanFile(this, path);
        if (imageChanged) {
            showSetSuccessDialog("保存相册成功");
        } else {
            ToastUtils.getInstance().showWithContext(this, "保存相册成功");
        }

        saveUserActionLogForSet(1, "");
    }

    /**
     * Allows a single pick; the result returns under 292 in onActivityResult.
     */
    private void selectPhoto() {
        Intent intent = new Intent(this, LocalPhotoSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, 292);
    }

    /**
     * Applies localImagePath to the home or lock screen chosen by type, keeps a copy under a fixed
     * name in the video directory, and updates preferences and records. The image is applied only
     * on API 24 and above, where setBitmap accepts a target flag; below that only the copy and
     * records are made. Any exception ends in the failure toast.
     */
    private void setWallpaper(int type) {

        try {
            Logger.debug("mira", tag + " -> setWallpaperAndLockScreen : " + type);

            Bitmap bitmap = BitmapFactory.decodeFile(localImagePath);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap, null, false, type);
                } catch (IOException e) {
                    // The wrapped IOException is caught at the end of this method, so nothing
                    // after this point runs.
                    throw new RuntimeException(e);
                }
            }

            String path;

            String imagePath = StoragePaths.getVideoDir(this) + File.separator + "current_image_wallpaper_path";
            String lockImagePath = StoragePaths.getVideoDir(this) + File.separator + "current_image_lock_screen_path";

            // Setting the lock screen turns off the other lock-screen modes kept in preferences
            // and deletes the stored lock screen file, so this image is left as the only lock
            // screen record.
            if (type == WallpaperManager.FLAG_SYSTEM) {
                path = imagePath;
            } else {
                path = lockImagePath;
                PrefsUtil.putBoolean("sp_has_lock_screen", true);

                //关闭文字擦除
                PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);
                //关闭交互锁屏
                PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                //关闭特效锁屏
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);

                PrefsUtil.putString("GestureLock", "null");
                //删除历史锁屏
                String lastPath = StoragePaths.getVideoDir(TemplateOperationActivity.this) + File.separator + "current_lock_screen_path";

                Logger.debug("mira", tag + " -> oldScreenPath : " + lastPath);

                FileUtils2.delete(lastPath);
            }

            // Both target names are fixed, so this overwrites the previous copy for the same
            // target.
            FileUtils2.copyToFile(new File(path), localImagePath);

            hideLoading();
            if (type == WallpaperManager.FLAG_SYSTEM) {
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                // Home screen only: automatic and timed wallpaper modes are switched off and a
                // Video record with fixed id -8888 is inserted, with twice the current
                // milliseconds as its time value.
                WallPaperDatabase.getInstance().videoDao().insert(new Video(-8888, "默认壁纸", "", path, localImagePath, System.currentTimeMillis() * 2L, EnumTabType.壁纸.getValue(), EnumCollectQueryType.图片.getValue()));
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // The publish dialog appears only for edited templates whose bizType is not 5; in
            // every other case a toast built from R.string.copy_success with an empty argument is
            // shown.
            if (imageChanged && templateInfo != null && templateInfo.getBizType() != 5) {
                showSetSuccessDialog("设置成功");
            } else {
                String copyString = String.format(getString(R.string.copy_success), "");
                ToastUtils.getInstance().showWithContext(this, copyString);
            }

            saveUserActionLogForSet(1, "");

        } catch (Exception exception) {

            Logger.debug("mira", tag + " -> set : e : " + exception.getMessage());
            exception.printStackTrace();
            hideLoading();
            ToastUtils.getInstance().show("设置失败，请稍后再试！");
        }
    }

    /**
     * Shows a highlight over viewId only when the new-user guide preference is on, the highlight
     * was never shown before and not yet in this instance. The flag is saved right after showing,
     * so it will not come back even if dismissed early. Dismissal continues as a tap would: one
     * image layer starts replacement, several open the image list, and the text entry opens the
     * editor.
     */
    private void showGuideOverlay(int viewId) {

        try {
            boolean showNewGuide = SpHelper.getInstance().getBoolean("show_new_user_guide");
            final boolean hasShown = SpHelper.getInstance().getBoolean("has_shown_template_highlight");

            if (showNewGuide && !hasShown && !guideShown) {
                GuideBuilder guideBuilder = new GuideBuilder();
                // Alpha 128 of 255 dims the rest of the screen to about half; the highlight corner
                // is 100 dp converted to pixels.
                guideBuilder.setTargetViewId(viewId).setAlpha(128).setHighTargetCorner(DensityUtils.dp2px(100));
                guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        if (viewId == R.id.ll_modify_image) {
                            if (imageObjects.size() == 1) {
                                selectedIndex = 0;
                                openChangeImageFlow();

                            } else {
                                mRlChangeImage.setVisibility(View.VISIBLE);
                                mTvChangeTitle.setText("换图片");
                                mRvSelectImage.setVisibility(View.VISIBLE);
                                mRvModifyText.setVisibility(View.GONE);
                            }

                        } else {
                            mRlChangeImage.setVisibility(View.VISIBLE);
                            mTvChangeTitle.setText("文案修改");
                            mRvSelectImage.setVisibility(View.GONE);
                            mRvModifyText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onShown() {
                        Logger.debug("mira", tag + " -> guide show");
                    }
                });
                // A circle marks the image entry and a rectangle the text entry.
                guideBuilder.addComponent(viewId == R.id.ll_modify_image ? new HighlightCircle() : new HighlightRect());
                guideView = guideBuilder.createGuide();
                guideView.show(this);
                guideShown = true;

                SpHelper.getInstance().putBoolean("has_shown_template_highlight", true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Offers publishing after a successful save or set; confirming needs a login, and without one
     * checkLogin starts the login flow that resumes through onLoginCallback.
     */
    private void showSetSuccessDialog(String title) {
        CommonImageDialog dialog = new CommonImageDialog(this, R.drawable.dialog_operation_success, title, "是否发布该作品？", null, "发布作品", new CommonImageDialog.ImageDialogCallback<String>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSure() {
                Logger.debug("mira", tag + " -> CommonImageDialog show");
                if (checkLogin()) {
                    submitPublish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Image replacement takes priority; the text entry is highlighted only when the template has
     * no editable image layer.
     */
    private void showModifyGuide() {

        if (imageObjects.size() > 0) {
            showGuideOverlay(R.id.ll_modify_image);
        } else {
            showGuideOverlay(R.id.ll_modify_text);
        }
    }

    /**
     * Sizes and places an image layer by multiplying its dp geometry by getScale and subtracting
     * getImageOffset, so the scaled frame is centred on screen. A layer at least 375 wide and 812
     * long is taken as full frame: its margins skip the offset and it is centre-cropped. For
     * example, x 10 and y 20 at scale 2 with offset (0, 30) give margins dp2px(20) and dp2px(40)
     * minus 30.
     */
    private ImageView createImageView(TemplateLayerInfo layerInfo) {

        Logger.debug("mira", " -> addImageView");
        ImageView imageView = new ImageView(this);
        float scale = getScale();

        Logger.debug("mira", " -> layoutParams : scale " + scale);

        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(layerInfo.getWidth() * scale), DensityUtils.dp2px(layerInfo.getLength() * scale));
        Point offset = getImageOffset();
        if (layerInfo.getWidth() >= 375 && layerInfo.getLength() >= 812) {
            params.setMargins(DensityUtils.dp2px(layerInfo.getxCoord() * scale), DensityUtils.dp2px(layerInfo.getyCoord() * scale), 0, 0);
        } else {
            params.setMargins(DensityUtils.dp2px(layerInfo.getxCoord() * scale) - offset.x, DensityUtils.dp2px(layerInfo.getyCoord() * scale) - offset.y, 0, 0);
        }
        imageView.setLayoutParams(params);
        // setRotation turns the view by the layer's angle in degrees around its centre, the
        // default pivot.
        imageView.setRotation(layerInfo.getAngle());

        if (layerInfo.getWidth() >= 375 && layerInfo.getLength() >= 812) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        ImageLoader2.load(imageView, layerInfo.getImgUrl());

        return imageView;
    }

    /**
     * Places text the same way as a non-full-frame image, always subtracting the offset. Text is
     * kept to one centred line ending in an ellipsis when it does not fit the scaled box;
     * setTextSize treats the size as sp, and a colour is applied only when fontColor is present,
     * parsed by Color.parseColor, for example "#FF0000".
     */
    private TextView createTextView(TemplateLayerInfo layerInfo) {

        Logger.debug("mira", " -> addTextView");
        TextView textView = new TextView(this);

        float scale = getScale();

        Logger.debug("mira", " -> layoutParams : scale " + scale);

        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(layerInfo.getWidth() * scale), DensityUtils.dp2px(layerInfo.getLength() * scale));
        Point offset = getImageOffset();
        params.setMargins(DensityUtils.dp2px(layerInfo.getxCoord() * scale) - offset.x, DensityUtils.dp2px(layerInfo.getyCoord() * scale) - offset.y, 0, 0);
        textView.setLayoutParams(params);
        textView.setTextSize(layerInfo.getFontSize());

        if (layerInfo.getFontColor() != null) {
            textView.setTextColor(Color.parseColor(layerInfo.getFontColor()));
        }
        textView.setRotation(layerInfo.getAngle());

        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setText(layerInfo.getText());

        return textView;
    }

    /**
     * Picks the scale at which the 375 by 812 dp frame covers the whole screen: fit by width
     * first, and fit by height when width fit leaves the frame shorter than the screen. For a 1080
     * by 2400 px screen with dp2px(375) = 1125 and dp2px(812) = 2436, width gives 0.96 and 0.96 ×
     * 2436 = 2338.56 < 2400, so scale becomes 2400 / 2436 ≈ 0.985.
     */
    private float getScale() {

        float scale = (DensityUtils.getScreenWidth()) / (float) DensityUtils.dp2px(375);

        float staticHeight = scale * DensityUtils.dp2px(812);

        if (staticHeight < DensityUtils.getScreenHeight(this)) scale = DensityUtils.getScreenHeight(this) / (float) DensityUtils.dp2px(812);

        return scale;
    }

    /**
     * Compares the image's height over width with the layer's length over width, each rounded to
     * two decimals, decoding only the bounds. For example 1080 by 2340 gives 2.1667, rounded 2.17,
     * and a layer 375 wide and 812 long gives 2.1653, also 2.17, so they match and no crop is
     * needed.
     */
    public static boolean isAspectMatch(String imagePath, TemplateObjectInfo imageInfo) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        return Math.round(((float) options.outHeight / (float) options.outWidth * 100)) / 100d
                == Math.round(((float) imageInfo.getLength() / (float) imageInfo.getWidth() * 100)) / 100d;
    }

    /**
     * Half of the scaled frame's overflow past the screen on one axis, so subtracting it centres
     * the frame. Continuing getScale's example, 0.985 × 1125 ≈ 1108.4 > 1080 gives x = 14 and y =
     * 0. When width fit was kept, the frame width equals the screen width and y is half the
     * vertical overflow: on 1080 by 2000, (2338.56 − 2000) / 2 ≈ 169.
     */
    private Point getImageOffset() {

        float scale = getScale();

        float scaleWidth = scale * DensityUtils.dp2px(375);
        float scaleHeight = scale * DensityUtils.dp2px(812);

        Point point = new Point(0, 0);

        if (scaleWidth > DensityUtils.getScreenWidth()) {
            point.x = (int) ((scaleWidth - DensityUtils.getScreenWidth()) / 2);
        } else {
            point.y = (int) ((scaleHeight - DensityUtils.getScreenHeight(this)) / 2);
        }

        return point;
    }

    /**
     * Shows the reward dialog, titled by action with the wallpaper title as default, unless the
     * sp_has_shown_reward_dialog preference is already true, in which case the unlock is
     * dispatched at once. Confirming dispatches the unlock on flowController; cancelling logs the
     * set as failed with status 2. This method does not set that preference.
     */
    private void showAdTip(boolean dailyUseLimit, int remainderCount) {

        try {
            Logger.debug("mira", tag + " -> showAdTip");
            DebugLog.print("mira", tag + " -> showAdTip");

            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String title = "设壁纸";
                if (btnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
                    title = "保存图片";
                } else if (btnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    title = "设锁屏";
                }
                RewardAdDialog tipDialog = new RewardAdDialog(this, title, dailyUseLimit, remainderCount, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (flowController != null) {
                            flowController.dispatchUnlock();
                        }
                    }
                });
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            } else {
                if (flowController != null) {
                    flowController.dispatchUnlock();
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    //设锁屏
    public void saveAsLockScreen(Video video) {
        // Unlocks with WallPaperUnlockStrategy and order source 设锁屏; once unlocked,
        // dispatchClickAction calls setWallpaper with FLAG_LOCK.
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getType(), EnumOrderFrom.设锁屏.getValue(), EnumTabType.二维码壁纸.getValue(), this);
        flowController = new WallPaperUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(flowController.needWatchAd(), true);
        flowController.setHandler(handler);
        flowController.start();
    }

    //设壁纸
    public void setAsWallpaper(Video video) {

        //动态壁纸标识
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);

        // The 3D wallpaper preference has already been cleared before the unlock starts, so it
        // stays cleared even if the unlock is declined; once unlocked, setWallpaper runs with
        // FLAG_SYSTEM.
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getType(), EnumOrderFrom.设壁纸.getValue(), EnumTabType.二维码壁纸.getValue(), this);
        flowController = new WallPaperUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(flowController.needWatchAd(), true);
        flowController.setHandler(handler);
        flowController.start();
    }

    /**
     * Action buttons close the edit panel, record btnClickType and call set(), which logs the
     * click and captures; the capture then routes to the action. With one image layer,
     * ll_modify_image skips the list and starts replacement; ic_collapse closes the panel and
     * hides the keyboard from the text list.
     */
    @OnClick({R.id.iv_back, R.id.tv_set_wallpaper, R.id.iv_save_album, R.id.tv_set_lock_screen, R.id.ll_modify_image, R.id.ll_modify_text, R.id.tv_we_chat_skin, R.id.tv_text_lock_screen, R.id.ic_collapse})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_we_chat_skin:
                mRlChangeImage.setVisibility(View.GONE);
                btnClickType = EnumVideoBtnClickType.设微信皮肤.getValue();
                set();
                break;

            case R.id.tv_text_lock_screen:
                mRlChangeImage.setVisibility(View.GONE);
                btnClickType = EnumVideoBtnClickType.设文字锁屏.getValue();
                set();
                break;

            case R.id.iv_save_album:
                mRlChangeImage.setVisibility(View.GONE);
                btnClickType = EnumVideoBtnClickType.保存相册.getValue();
                set();
                break;

            case R.id.tv_set_wallpaper:
                mRlChangeImage.setVisibility(View.GONE);
                btnClickType = EnumVideoBtnClickType.设壁纸.getValue();
                set();

                break;

            case R.id.tv_set_lock_screen:
                mRlChangeImage.setVisibility(View.GONE);
                btnClickType = EnumVideoBtnClickType.设锁屏.getValue();
                set();
                break;

            case R.id.ll_modify_image:
                if (imageObjects.size() == 1) {
                    selectedIndex = 0;
                    openChangeImageFlow();

                } else {
                    mRlChangeImage.setVisibility(View.VISIBLE);
                    mTvChangeTitle.setText("换图片");
                    mRvSelectImage.setVisibility(View.VISIBLE);
                    mRvModifyText.setVisibility(View.GONE);
                }

                break;

            case R.id.ll_modify_text:
                mRlChangeImage.setVisibility(View.VISIBLE);
                mTvChangeTitle.setText("文案修改");
                mRvSelectImage.setVisibility(View.GONE);
                mRvModifyText.setVisibility(View.VISIBLE);

                break;

            case R.id.ic_collapse:

                try {
                    mRlChangeImage.setVisibility(View.GONE);
                    if (mRvModifyText != null) {
                        KeyboardUtils.hideInputMethod(mRvModifyText);
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }

    /**
     * Maps the action to a click_location for analytics; 设文字锁屏 and 设壁纸 both fall through to
     * set_desktop. Nothing is sent when templateInfo is null.
     */
    private void saveUserActionClick() {

        String pageName = "TemplateOperationActivity";

        String clickLocation;
        if (btnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
            clickLocation = "download_local";

        } else if (btnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            clickLocation = "set_lock_screen";

        } else if (btnClickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            clickLocation = "set_we_chat_skin";

        } else {
            clickLocation = "set_desktop";
        }

        if (templateInfo != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", pageName)
                    .buildProperties("click_location", clickLocation)
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4)
            );
        }

    }

    /**
     * Status 1 marks success and also reports a used free count to the server; status 2 is sent
     * when the reward dialog is cancelled. Skin and text lock screen types are logged as
     * set_desktop.
     */
    public void saveUserActionLogForSet(int setStatus, String failTip) {

        if (setStatus == 1) {
            new RemoteApi().reportFreeCount();
        }

        String setType;
        if (btnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
            setType = "download_local";

        } else if (btnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            setType = "set_lock_screen";

        } else {
            setType = "set_desktop";
        }

        if (templateInfo != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4)
                    .buildProperties("set_type", setType)
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", failTip)
            );
        }
    }

    /**
     * The click is logged before the capture, so it is recorded even if the capture fails.
     */
    private void set() {
        saveUserActionClick();

        captureTemplate();
    }

    /**
     * Request 292 returns the picked photo and request 296 the cropped one. For a type 4 layer the
     * picked photo is uploaded for processing instead, and the processed image later reaches the
     * crop screen through showSubmitError. Other layers use the photo as it is when its aspect
     * matches the layer, otherwise it is cropped to the layer's ratio first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) {

                imageChanged = true;

                ArrayList<String> selectList = data.getStringArrayListExtra("key_widget_select_photo_list");
                if (selectList != null && selectList.size() > 0) {

                    Logger.debug("mira", tag + " -> select photo : " + selectList.get(0));

                    // Type 4 layers are processed on the server: uploadPath takes the picked photo
                    // while btnClickType stays 换图片, so onUploadInfo calls submitImg rather than
                    // publishing.
                    if (imageObjects.size() > selectedIndex && mPresenter != null && imageObjects.get(selectedIndex).getLayerType() == 4) {
                        showLoading();
                        uploadPath = selectList.get(0);
                        mPresenter.getUploadImageAuth();

                    } else {

                        // A matching photo skips cropping and updates the view and list item
                        // directly; localImagePath is left unchanged because only the crop result
                        // sets it here.
                        if (!selectList.isEmpty() && !imageObjects.isEmpty() && isAspectMatch(selectList.get(0), imageObjects.get(selectedIndex))) {

                            if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {
                                ImageLoader2.load(imageObjects.get(selectedIndex).getImageView(), selectList.get(0));
                            }
                            if (imageObjects.size() > selectedIndex && imageAdapter != null) {
                                imageObjects.get(selectedIndex).setImgUrl(selectList.get(0));
                                imageAdapter.setData(imageObjects, selectedIndex);
                            }
                            // With a single image layer the list is not used for choosing, so the
                            // panel is closed after the replacement.
                            if (imageObjects.size() == 1 && mRlChangeImage != null) {
                                mRlChangeImage.setVisibility(View.GONE);
                            }
                            return;
                        }

                        if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {
                            aspectRatio = (float) imageObjects.get(selectedIndex).getLength() / imageObjects.get(selectedIndex).getWidth();
                        }

                        Intent intent = new Intent(this, LocalPhotoClipActivity.class);
                        intent.putExtra("key_aspect_radio", aspectRatio);
                        intent.putStringArrayListExtra("key_widget_photo_list", selectList);

                        startActivityForResult(intent, 296);
                    }
                }

            } else if (requestCode == 296 && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> selectList = data.getStringArrayListExtra("key_widget_select_clip_list");
                if (selectList != null && selectList.size() > 0) {

                    Logger.debug("mira", tag + " -> clip photo : " + selectList.get(0));

                    // captureTemplate replaces this with the full render before any save or set,
                    // so the crop is used on its own only by later code that reads localImagePath
                    // before a capture.
                    localImagePath = selectList.get(0);

                    if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {

                        // Filter type 1 passes the decoded crop through BitmapUtils.toGrayscale
                        // before showing it, while the layer's imgUrl still points to the cropped
                        // file.
                        if (imageObjects.get(selectedIndex).getFilterType() == 1) {
                            Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0));
                            imageObjects.get(selectedIndex).getImageView().setImageBitmap(BitmapUtils.toGrayscale(bitmap));

                        } else {
                            ImageLoader2.load(imageObjects.get(selectedIndex).getImageView(), selectList.get(0));
                        }
                    }

                    if (imageObjects.size() > selectedIndex && imageAdapter != null) {
                        imageObjects.get(selectedIndex).setImgUrl(selectList.get(0));
                        imageAdapter.setData(imageObjects, selectedIndex);
                    }

                    if (imageObjects.size() == 1 && mRlChangeImage != null) {
                        mRlChangeImage.setVisibility(View.GONE);
                    }
                }

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    /**
     * Resumes the current unlock after a count event. Events less than 200 ms after the last
     * handled one, and events while the strategy is no longer current, are ignored. In member-only
     * mode, muted config or a VIP-only count, a flagged event proceeds and otherwise membership is
     * offered; with ads enabled for this strategy a reward handler replaces the current one and
     * unlocking is retried; otherwise the action runs directly.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {

        Logger.debug("mira", tag + " -> WatchAdEvent");
        DebugLog.append(tag + " -> onEventMainThread -> WatchAdEvent");

        // lastEventTime is updated only at the end, so a dropped event does not extend the window.
        if (System.currentTimeMillis() - lastEventTime < 200) return;

        if (flowController != null && flowController.isCurrentRequest()) {

            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getCount())) { //仅会员

                if (event != null && event.isFlagged()) {

                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);

                } else {
                    CommonImageDialog openMemberDialog = new CommonImageDialog(this, R.drawable.dialog_open_member, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {

                            Logger.debug("mira", tag + " -> CommonImageDialog onSure");
                            // Orders membership with source 设壁纸 whatever the current action is.
                            new OrderFlow(TemplateOperationActivity.this).orderByOrderFrom(EnumOrderFrom.设壁纸.getValue());
                        }
                    });
                    openMemberDialog.show();
                }
            } else if (AdConfigManager.getInstance().isAdShowEnabled() && flowController.isAdEnabled()) {

                // Read by the ShowAdTip path in onCallBack, which then shows the reward dialog
                // without a limit.
                watchAdPending = event.isFlagged();
                flowController.setHandler(new RewardAdUnlockHandler());
                flowController.tryUnlock();

            } else {

                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            }
        }

        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Returns false and starts the login flow when no user is stored; publishing then resumes from
     * onLoginCallback.
     */
    private boolean checkLogin() {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user == null) {
            new OrderFlow(this).orderWithCallback((errSubs, errMainCode) -> onLoginCallback(errSubs, errMainCode));
            return false;
        }
        return true;
    }


    /**
     * Both arguments are ignored; checkLoginAndSubmit decides from the stored user alone.
     */
    private void onLoginCallback(Integer errSubs, RingItem[] errMainCode) {
        checkLoginAndSubmit();
    }

    /**
     * A successful purchase runs the action at once. Otherwise the choice matches the
     * CountFlagState handler with these differences: there is no debounce, isCurrentRequest guards
     * only the ad branch, and the reward handler is chained onto the existing one with
     * chainHandler instead of replacing it.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {

        Logger.debug("mira", tag + " -> OpenVipEvent");
        DebugLog.append(tag + " -> onEventMainThread -> " + event.toString());

        if (event.isSuccessed()) {

            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);

        } else {

            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) { //仅会员

                if (event.isUnSupport()) {

                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);

                } else {

                    CommonImageDialog openMemberDialog = new CommonImageDialog(this, R.drawable.dialog_open_member, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {

                            Logger.debug("mira", tag + " -> CommonImageDialog onSure");
                            new OrderFlow(TemplateOperationActivity.this).orderByOrderFrom(EnumOrderFrom.设壁纸.getValue());
                        }
                    });
                    openMemberDialog.show();
                }
            } else if (AdConfigManager.getInstance().isAdShowEnabled() && flowController != null && flowController.isCurrentRequest() && flowController.isAdEnabled()) {
                // Unlike the count event, watchAdPending comes from isUnSupport here.
                watchAdPending = event.isUnSupport();
                flowController.chainHandler(new RewardAdUnlockHandler());
                flowController.tryUnlock();

            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            }
        }
    }

    /**
     * Hands the captured template to the skin screen in the "data" extra with no unlock step;
     * loading is closed first because nothing on this path hides it later.
     */
    private void jumpToSkinSet(Video video) {
        Logger.debug("mira", tag + " -> jumpToSkinSetting");
        DebugLog.append(tag + " -> jumpToSkinSetting");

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
     * Same hand-off as jumpToSkinSet, to the gesture lock screen, with the same "data" extra and
     * no unlock step.
     */
    private void jumpToGestureLock(Video video) {
        Logger.debug("mira", tag + " -> jumpToSkinSetting");
        DebugLog.append(tag + " -> jumpToSkinSetting");

        try {
            hideLoading();
            Intent intent = new Intent(this, GestureLockSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
