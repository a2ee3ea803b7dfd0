/*
 * Screen that previews a list of videos or images and stores the chosen one as a chat-app skin for
 * the target picked by isWeChat. A seek bar sets the stored transparency. The list comes from the
 * intent in initData or from the presenter through showVideos, and each selection replays the
 * preview in the TXVodPlayer or loads an image cover. Pressing set runs onSetSkinClick, which
 * keeps an unlock strategy in adHelper; that strategy, the two event subscribers and the reward
 * dialog all lead back to onCallBack. From there checkPermissionAndSet, downloadOrSet and
 * applySkin check permissions, get a local file and write the skin settings, so currentVideo,
 * videoPath, transparency and isWeChat must keep the user's choice until applySkin runs.
 */
package com.android.theme.xiu.app.setskin.skinlistset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.setskin.search.SkinListSetSearchActivity;
import com.android.theme.xiu.app.setskin.set.SkinSettingActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.android.theme.xiu.ui.adapter.SkinListSetAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.android.theme.xiu.widget.WallPaperSetSuccessDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.accessibility2.AccessibilityEventDispatcher;
import ads.AdConfigManager;
import analytics.Analytics;
import ad.RemoteApi;
import app.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import app.account.AppConfig2;
import app.skinlist.VideoListView;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import app.di.SkinListSetModule;
import download.DownloadCallback;
import app.download.DownloadManager;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.injection.SkinListSet2ActivityComponent;
import app.item.PhoneStoragePermission;
import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import app.callback.ResultCallback;
import app.order.OrderFlow;
import com.yanzhenjie.permission.AndPermission;
import prefs.PrefsUtil;
import runtime.PermissionFormatter;
import analytics.AnalyticsTracker;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WeChatSkinSecondaryUnlockStrategy;
import app.action.WeChatSkinUnlockStrategy;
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
import purchase.PurchaseChecker;
import app.wallpaper4.WallpaperApplier;

/**
 * 微信和QQ皮肤设置
 */
public class SkinListSet2Activity extends BaseBzShowActivity<SkinListSetActivityPresenter> implements VideoListView, callback.ResultCallback<Integer, Integer> {

    /**
     * Horizontal strip of candidates. initRecyclerView gives it its layout manager and adapter, so
     * initData must call initRecyclerView before any data reaches the adapter.
     */
    @BindView(R.id.rv_skin)
    RecyclerView mRvSkin;

    /**
     * Static preview background. updateCoverImage picks its drawable from isWeChat, and the seek
     * bar changes its alpha while an image item is selected.
     */
    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;

    /**
     * Shown instead of the video view when the current item is an image. The cover is loaded as an
     * animated image or a still one, depending on which cover URL is present.
     */
    @BindView(R.id.iv_image)
    public SimpleDraweeView mIvImage;
    /**
     * Render target for player. releasePlayer sets it to null, and every later use checks for null
     * first.
     */
    @BindView(R.id.tx_cloud_video_view)
    TXCloudVideoView mTXCloudVideoView;

    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.tv_qq)
    TextView mTvQq;

    /**
     * Transparency slider. Drag events only preview alpha on screen; the value is copied into
     * transparency when the touch stops.
     */
    @BindView(R.id.sb_skin)
    SeekBar mSbSkin;
    /**
     * Unlock strategy built by the most recent onSetSkinClick. It stays null until the first set
     * press, and the event subscribers and the reward dialog use it to continue or dispatch the
     * unlock.
     */
    private UnlockStrategy adHelper;

    private SkinListSetAdapter adapter;
    /**
     * Item that every set step works on. It is replaced by a list tap, by showVideos, and by the
     * first intent item in initData.
     */
    private Video currentVideo;
    /**
     * Holds the item's remote URL while previewing, because the player plays it directly.
     * downloadOrSet replaces it with a local file path, or onPathPicked does so for images, before
     * applySkin writes it into the marker file.
     */
    private String videoPath;
    private int columnsId;
    private int secondColumnsId;

    /**
     * Passed to the presenter as the skin id in initParms; it is not read anywhere else here.
     */
    private int dataType;
    /**
     * A new dialog is created on each showLoading. The download progress callback reuses whichever
     * one is current.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so that a later return from the guide page can dismiss an older tip before deciding
     * again.
     */
    private PermissionGuideTipDialog1 permissionGuideDialog;
    /**
     * Set by the presenter through hasMore(). The refresh button uses it to choose between loading
     * another page and dropDown.
     */
    private boolean hasMore = true;
    boolean initialized = true;
    /**
     * Copied from the flag on the last ad-related event. When it is true, the leave-count reply
     * skips the limit check and shows the ad tip without a count.
     */
    private boolean adUnlocked;
    private boolean isWeChat = true;
    /**
     * Stored percentage, 40 until the user releases the slider. onStopTrackingTouch keeps it at 10
     * or above, and applySkin persists it under the key for the chosen target.
     */
    private int transparency = 40;
    /**
     * Time of the last CountFlagState event. The subscriber uses it to drop a repeat that arrives
     * within 200 ms.
     */
    long lastEventTime;

    List<Video> videoList = new ArrayList<>();
    /**
     * Created in initPlayer before any check for a current item, so preview methods can call it
     * after initData. releasePlayer stops it and sets it to null.
     */
    protected TXVodPlayer player;

    /**
     * Shows the static preview for the chosen target. Both tab handlers call it after flipping
     * isWeChat, and so do the paths that select a first item.
     */
    private void updateCoverImage() {
        if (isWeChat) {
            ImageLoader2.loadResource(this.mIvCover, R.drawable.wxskin);
        } else {
            ImageLoader2.loadResource(this.mIvCover, R.drawable.qqskin);
        }
    }

    /**
     * Sets up a horizontal list without nested scrolling. If initData already received items from
     * the intent, they are pushed into the adapter here, and taps are routed to onVideoSelected.
     */
    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        this.mRvSkin.setLayoutManager(linearLayoutManager);
        this.mRvSkin.setHasFixedSize(true);
        this.mRvSkin.setNestedScrollingEnabled(false);
        this.adapter = new SkinListSetAdapter(this, null);
        this.mRvSkin.setAdapter(this.adapter);
        this.adapter.setListener((data, position) -> SkinListSet2Activity.this.onVideoSelected(data, position));
        if (videoList != null && !videoList.isEmpty()) {
            adapter.setNewData(videoList);
        }
    }

    /**
     * Last step of the set flow; it expects videoPath to name a local file. For the chosen target,
     * an earlier skin file under "/xiu/video" that is not the current file goes to
     * handleOldSkinFile. Then the transparency and enable flag are saved, videoPath is written
     * into the per-target marker file, and MainService is started. The first successful set ever
     * shows the wallpaper dialog; later ones show a plain success dialog. Any exception is printed
     * and no result is logged.
     */
    private void applySkin() {
        try {
            hideLoading();
            String destFile;
            if (isWeChat) {
                String weChatFile = FileUtils2.getWeChatSkinPath(this);
                // The endsWith check stops the file that is about to be reused from being handled
                // as an old skin when the same item is set again.
                if (!TextUtils.isEmpty(weChatFile) && weChatFile.contains("/xiu/video") && !weChatFile.endsWith(videoPath)) {
                    FileUtils2.handleOldSkinFile(weChatFile, EnumVideoBtnClickType.设微信皮肤.getCode());
                }
                destFile = StoragePaths.getVideoDir(this) + File.separator + "current_we_chat_skin_path";
                PrefsUtil.putInt("data_wechat_transparency", transparency);
                PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
            } else {
                String qqFile = FileUtils2.getQqSkinPath(this);
                if (!TextUtils.isEmpty(qqFile) && qqFile.contains("/xiu/video") && !qqFile.endsWith(videoPath)) {
                    FileUtils2.handleOldSkinFile(qqFile, EnumVideoBtnClickType.设QQ皮肤.getCode());
                }
                destFile = StoragePaths.getVideoDir(this) + File.separator + "current_qq_skin_path";
                PrefsUtil.putInt("data_qq_transparency", transparency);
                PrefsUtil.putBoolean("sp_enable_qq_skin", true);
            }
            // The marker file holds only the path text, so other readers of the skin must resolve
            // the video from this path.
            FileUtils2.writeText(new File(destFile), videoPath);
            MainService.enableAndStart();
            MainService.startCheckSkinService(GlobalApp.getInstance());

            // The default of true means the wallpaper dialog appears once; the flag is cleared
            // before the dialog is shown.
            if (SpHelper.getInstance().getBoolean("wallpaper_is_first_set_wechat_qq", true)) {
                SpHelper.getInstance().putBoolean("wallpaper_is_first_set_wechat_qq", false);
                new WallPaperSetSuccessDialog(this, this::onWallpaperSetSuccess).show();
            } else {
                new SuccessDialog(this, "设置成功", null).show();
            }
            logSetResult(currentVideo, 1, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a wp_click action before unlocking starts. resource_type is 2 for image items and 1 for
     * anything else, and the click location follows isWeChat. Nothing is logged for a null video.
     */
    public void trackSetClick(Video video) {
        String clickLocation = isWeChat ? "set_we_chat_skin" : "set_qq_skin";
        if (video != null) {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("wp_click")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("click_location", clickLocation)
            );
        }
    }

    /**
     * Status 1 means success and also reports a used free count to the remote API; 2 means failure
     * or cancel, and 3 means the user left the permission flow. The remote report happens even
     * when video is null, while the action log needs a non-null video.
     */
    public void logSetResult(Video video, int status, String reason) {
        if (status == 1) {
            new RemoteApi().reportFreeCount();
        }
        if (video != null) {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", isWeChat ? "set_we_chat_skin" : "set_qq_skin")
                    .buildProperties("set_status", status)
                    .buildProperties("failure_reason", reason)
            );
        }
    }

    /**
     * Called from onDestroy. The view and the player are set to null so that later pausePlayer and
     * resumePlayer calls do nothing; OutOfMemoryError is caught as well as exceptions.
     */
    private void releasePlayer() {
        try {
            if (null != this.mTXCloudVideoView) {
                this.mTXCloudVideoView.onDestroy();
                this.mTXCloudVideoView = null;
            }
            if (this.player != null) {
                this.player.stopPlay(true);
                this.player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets a local file for currentVideo and then applies it. Image items go to WallpaperApplier,
     * which reports back through onPathPicked. Video items derive a cache path, reuse the file if
     * it exists, or download it with a progress dialog. A null currentVideo does nothing.
     */
    private void downloadOrSet() {
        Logger.log("dev", this.TAG + " -> downloadOrSet");
        DebugLog.write(this.TAG + " -> downloadOrSet");
        // 图片需特殊处理
        if (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue()) {
            new WallpaperApplier(this, null, isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode(), this::onPathPicked).applyVideo(currentVideo);

        } else if (null != currentVideo) {
            showLoading();
            String videoUrl = currentVideo.getVideoUrl();
            // A blank URL ends the flow with no log entry, after closing the dialog opened just
            // before.
            if (!StringUtils.isNotBlank(videoUrl)) {
                hideLoading();
                return;
            }
            if (videoUrl.startsWith("http") && !videoUrl.contains("storage/emulated/0/")) {
                videoPath = StoragePaths.getVideoDir(GlobalApp.getInstance()) + File.separator + Md5Util.md5(currentVideo.getVideoUrl()) + ".mp4";
            } else {
                videoPath = videoUrl;
            }
            if (FileUtils2.exists(videoPath)) {
                applySkin();
            } else {
                if (StringUtils.isNotBlank(videoUrl)) {
                    DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(new DownloadCallback.Listener() {
                        @Override
                        public void onError(Exception e) {
                            hideLoading();
                            ToastUtils.getInstance().show(GlobalApp.getInstance().getString(R.string.download_error));
                            logSetResult(currentVideo, 2, "视频文件下载错误");
                        }

                        @Override
                        public void onProgress(int progress) {
                            try {
                                if (null != loadingDialog) {
                                    String text = GlobalApp.getInstance().getString(R.string.app_is_downloading);
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    loadingDialog.setMessage(text + progress + "%");
                                    if (progress >= 100) {
                                        loadingDialog.setMessage("即将完成");
                                    }
                                }
                            } catch (Throwable e) {
                                hideLoading();
                                Logger.logError("dev", TAG + " -> onProgress" + e.getMessage());
                            }
                        }

                        @Override
                        public void onFinish(long fileSize) {
                            hideLoading();
                            // Checks the size on disk against the size the download reported. A
                            // shorter file goes through onError, which shows the download toast
                            // and logs status 2.
                            if (FileUtils2.getFileSize(videoPath) >= fileSize) {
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
     * Callback from WallpaperApplier for image items. Result 1 means success, with the picked file
     * in paths[0]. Any other result is logged as a cancel for the current target.
     */
    private void onPathPicked(Integer result, String[] paths) {
        if (result.intValue() == 1) {
            Logger.log("dev", TAG + " -> path : " + paths[0]);
            videoPath = paths[0];
            applySkin();
        } else if (isWeChat) {
            logSetResult(currentVideo, 2, "取消设置微信皮肤");
        } else {
            logSetResult(currentVideo, 2, "取消设置QQ皮肤");
        }
    }

    /**
     * Sets up a looping, auto-playing, unmuted player with default rotation and render mode, then
     * shows the current item. A video item makes the video view visible and plays videoPath. An
     * image item hides the player and loads the first non-blank cover among webp, gif, stand and
     * the plain cover.
     */
    private void initPlayer() {
        player = new TXVodPlayer(this);
        player.setRenderRotation(0);
        player.setRenderMode(0);
        // 设置是否循环播放
        player.setLoop(true);
        // 设置是否自动播放
        player.setAutoPlay(true);
        player.setMute(false);
        if (currentVideo == null) {
            return;
        }
        // A video-type item with an empty URL matches neither branch, so the previous view stays
        // visible.
        if (currentVideo.getVideoUrl() != null && !currentVideo.getVideoUrl().isEmpty() && currentVideo.getType() != EnumCollectQueryType.图片.getValue()) {
            mTXCloudVideoView.setVisibility(View.VISIBLE);
            mIvImage.setVisibility(View.GONE);
            resumePlayer();
            player.setPlayerView(mTXCloudVideoView);
            player.startPlay(videoPath);
        } else if (currentVideo.getType() == EnumCollectQueryType.图片.getValue()) {
            mTXCloudVideoView.setVisibility(View.GONE);
            mIvImage.setVisibility(View.VISIBLE);
            pausePlayer();
            if (StringUtils.isNotBlank(currentVideo.getCoverWebp())) {
                ImageLoader2.loadAnimated(mIvImage, currentVideo.getCoverWebp());
            } else if (StringUtils.isNotBlank(currentVideo.getCoverGif())) {
                ImageLoader2.loadAnimated(mIvImage, currentVideo.getCoverGif());
            } else if (StringUtils.isNotBlank(currentVideo.getCoverStand())) {
                ImageLoader2.load(mIvImage, currentVideo.getCoverStand());
            } else {
                ImageLoader2.load(mIvImage, currentVideo.getCover());
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list may be null or empty. In that case nothing is preselected, and initPlayer only
        // creates the player.
        videoList = (List<Video>) getIntent().getSerializableExtra("key_search_result_result_code");
        if (videoList != null && !videoList.isEmpty()) {
            currentVideo = videoList.get(0);
            currentVideo.setSelected(true);
            videoPath = currentVideo.getVideoUrl();
            // Only the first item is marked selected here; initRecyclerView, called next, gives
            // the adapter this same list.
            updateCoverImage();

        }
        initRecyclerView();
        initPlayer();
        // The touch listener only controls parent interception; the change listener does the alpha
        // preview and stores the value.
        mSbSkin.setOnTouchListener((v, event) -> onSeekBarTouch(v, event));
        mSbSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // Alpha is progress times 0.01 with a lower limit of 10, so progress 5 gives alpha
                // 0.1 and progress 60 gives 0.6. This keeps the preview from becoming fully
                // invisible.
                if (progress <= 10) {
                    progress = 10;
                }
                // Video items fade the player view, while image items or no item fade the static
                // cover instead.
                if (currentVideo != null && currentVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                    if (mTXCloudVideoView != null) {
                        mTXCloudVideoView.setAlpha(0.01f * progress);
                    }
                } else {
                    mIvCover.setAlpha(0.01f * progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
                Logger.log("dev", TAG + " -> progress : " + seekbar.getProgress());
                // Only the value at release is stored, and it uses the same lower limit of 10 as
                // the preview.
                transparency = seekbar.getProgress();
                if (transparency <= 10) {
                    transparency = 10;
                }


            }
        });
    }

    /**
     * Stops the parent from taking the gesture while the thumb is pressed or dragged, and allows
     * it again on release or cancel. Returning false lets the SeekBar still handle the event
     * itself.
     */
    private static boolean onSeekBarTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 允许父类拦截点击事件
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    /**
     * 选择视频
     */
    private void onVideoSelected(Video video, int position) {
        currentVideo = video;
        // The remote URL becomes videoPath at once, so the preview plays straight from the
        // network. The adapter's own selection state is not changed here.
        this.videoPath = video.getVideoUrl();
        if (currentVideo != null) {
            // Same preview branching as initPlayer. The video branch restarts the shared player on
            // the new path without creating a new player.
            if (currentVideo.getVideoUrl() != null && !currentVideo.getVideoUrl().isEmpty() && currentVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                mTXCloudVideoView.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.GONE);
                resumePlayer();
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            } else if (currentVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                mTXCloudVideoView.setVisibility(View.GONE);
                mIvImage.setVisibility(View.VISIBLE);
                pausePlayer();
                if (StringUtils.isNotBlank(currentVideo.getCoverWebp())) {
                    ImageLoader2.loadAnimated(mIvImage, currentVideo.getCoverWebp());
                } else if (StringUtils.isNotBlank(currentVideo.getCoverGif())) {
                    ImageLoader2.loadAnimated(mIvImage, currentVideo.getCoverGif());
                } else if (StringUtils.isNotBlank(currentVideo.getCoverStand())) {
                    ImageLoader2.load(mIvImage, currentVideo.getCoverStand());
                } else {
                    ImageLoader2.load(mIvImage, currentVideo.getCover());
                }
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wechat_skin_set2;
    }

    @Override
    public void initParms(Bundle parms) {
        try {
            this.dataType = parms.getInt("data_type");
            this.columnsId = parms.getInt("data_columns_id");
            this.secondColumnsId = parms.getInt("data_second_columns_id");
            if (mPresenter != null) {
                mPresenter.setColumnsIdAndTagId(columnsId, secondColumnsId);
                mPresenter.setSkinId(dataType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SkinListSet2ActivityComponent.builder()
                .setAppComponent(appComponent).setModule(new SkinListSetModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_saerch, R.id.tv_refresh_data, R.id.tv_set_header_skin, R.id.tv_wx, R.id.tv_qq, R.id.tv_set_skin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_saerch:
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "wx_skin_search"));
                Intent intent = new Intent(this, SkinListSetSearchActivity.class);
                // The search screen is always opened with columns id 1 and a request code of 51.
                // This activity then finishes right away.
                intent.putExtra("data_columns_id", 1);
                startActivityForResult(intent, 51);
                finish();
                break;
            case R.id.tv_wx:
                // Switching target only restyles the tabs and the cover. The new isWeChat value is
                // used by the next set press and by applySkin.
                isWeChat = true;
                mTvWx.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvQq.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                mTvWx.setBackgroundResource(R.drawable.rg_bg_left_selected);
                mTvQq.setBackground(null);
                updateCoverImage();
                break;
            case R.id.tv_qq:
                isWeChat = false;
                mTvWx.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                mTvQq.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvQq.setBackgroundResource(R.drawable.rg_bg_left_selected);
                mTvWx.setBackground(null);
                updateCoverImage();
                break;
            case R.id.tv_set_skin:
                onSetSkinClick();
                break;
            case R.id.tv_refresh_data:
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "skin_change"));
                if (mPresenter != null) {
                    // When the presenter reports no more pages, the button calls dropDown instead
                    // of another query.
                    if (hasMore) {
                        mPresenter.queryVideos();
                    } else {
                        mPresenter.dropDown();
                    }
                }
                break;
            case R.id.tv_set_header_skin:
                Intent _Intent = new Intent(this, SkinSettingActivity.class);
                startActivity(_Intent);
                break;
        }
    }

    @Override
    public void showVideos(int viewType, List<Video> list, int pageNumber, int totalNumber) {
        if (list != null && !list.isEmpty()) {
            this.currentVideo = list.get(0);
            this.currentVideo.setSelected(true);
            this.videoPath = currentVideo.getVideoUrl();
            updateCoverImage();
            if (currentVideo.getVideoUrl() != null && !currentVideo.getVideoUrl().isEmpty() && currentVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                mTXCloudVideoView.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.GONE);
                resumePlayer();
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(videoPath);
            } else if (currentVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                mTXCloudVideoView.setVisibility(View.GONE);
                mIvImage.setVisibility(View.VISIBLE);
                pausePlayer();
                if (StringUtils.isNotBlank(currentVideo.getCoverWebp())) {
                    ImageLoader2.loadAnimated(mIvImage, currentVideo.getCoverWebp());
                } else if (StringUtils.isNotBlank(currentVideo.getCoverGif())) {
                    ImageLoader2.loadAnimated(mIvImage, currentVideo.getCoverGif());
                } else if (StringUtils.isNotBlank(currentVideo.getCoverStand())) {
                    ImageLoader2.load(mIvImage, currentVideo.getCoverStand());
                } else {
                    ImageLoader2.load(mIvImage, currentVideo.getCover());
                }
            }
            this.adapter.setNewData(list);
        }
    }

    /**
     * Runs once the unlock is allowed. It needs storage permission and then either the permission
     * guide or downloadOrSet. The guide flag is read before the runtime request, so the granted
     * callback uses that earlier value. Permanently denied permissions open two system pages, and
     * a simple denial shows a toast.
     */
    public void checkPermissionAndSet() {
        Logger.log("dev", this.TAG + " -> checkPermissionAndSet");
        DebugLog.write(this.TAG + " -> checkPermissionAndSet");
        boolean result = AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.permissions);// 是否已授权
        boolean flag = isGotoPermissionGuide();// 是否跳入权限引导页
        Logger.log("dev", this.TAG + " -> checkPermissionAndSet flag : " + result);
        Logger.log("dev", TAG + " -> checkPermissionAndSet goOpen : " + flag);
        if (!result) {// 如果是未授权
            AndPermission.with(SkinListSet2Activity.this).runtime().permission(PermissionFormatter.StoragePermissions.permissions).onGranted(grantedPermissions -> {
                if (flag) {
                    ActivityUtils.openPermissionGuide(this, 998, false);

                } else {
                    downloadOrSet();
                }

            })
                    .onDenied(deniedPermissions -> {
                        if (AndPermission.hasAlwaysDeniedPermission(SkinListSet2Activity.this, PermissionFormatter.StoragePermissions.permissions)) {
                            PhoneStoragePermission item = new PhoneStoragePermission();
                            item.setGuideDescResId(item.getNameResId());
                            try {
                                // Two activities start one after another with request codes 263
                                // and 111. onActivityResult only handles 998, so neither result
                                // continues the flow.
                                startActivityForResult(item.getIntent(), 263);
                                startActivityForResult(item.getGuideIntent(), 111);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.getInstance().show("请授予读写外部存储权限");
                        }

                    }).start();
        } else {// 已授权
            // Request code 998 links this launch to the matching branch in onActivityResult, which
            // checks again and continues.
            if (flag) {
                ActivityUtils.openPermissionGuide(this, 998, false);
            } else {
                downloadOrSet();
            }
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Each call replaces loadingDialog with a new dialog with no message text, so hideLoading only
     * closes the most recent one.
     */
    public void showLoading() {
        try {
            Logger.log("dev", TAG + " -> showLoading");
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            Logger.log("dev", TAG + " -> hideLoading");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        VideoListView.super.onError(t);
    }

    public boolean isGotoPermissionGuide() {
        boolean success = AccessibilityEventDispatcher.getInstance().isHelperPerformedA();
        boolean success3 = AccessibilityEventDispatcher.getInstance().isHelperPerformedI();
        boolean success1 = AccessibilityEventDispatcher.getInstance().isHelperPerformedB();
        boolean success2 = AccessibilityEventDispatcher.getInstance().isHelperPerformedH();
        boolean success4 = AccessibilityEventDispatcher.getInstance().isHelperPerformedD();
        boolean flag;
        if (PermissionGuideHelper.needsColorOsGuide()) {
            flag = !success1 || !success || !success2 || !success4;

        } else {
            flag = !success1 || !success3 || !success2 || !success4;
        }
        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("dev", TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.write(this.TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        // Return from the guide page. The storage permission must still be granted, the click type
        // is set again, and the flags are read once more, after 400 ms when needsDialogDelay asks
        // for it. If any flag is still missing, status 3 is logged and a tip is shown whose
        // dismissal logs status 2. Otherwise the two opening markers are cleared and the set
        // continues.
        if (requestCode == 998) {// 权限引导页
            try {
                if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                    permissionGuideDialog.dismiss();
                }
                boolean result = AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.permissions);
                if (!result) {
                    ToastUtils.getInstance().show("请授予读写外部存储权限");
                    return;
                }
                AccessibilityEventDispatcher.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
                if (DeviceUtils2.needsDialogDelay()) {
                    ThreadUtils.sleep(400L);
                }
                if (isGotoPermissionGuide()) {
                    logSetResult(currentVideo, 3, "退出开权限流程");
                    permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> deniedPermissions, int requestCode) {

                        }

                        @Override
                        public void onDismiss() {
                            logSetResult(currentVideo, 2, "权限未全部开启");
                        }
                    });
                    permissionGuideDialog.show();
                } else {
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                    downloadOrSet();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Confirm callback of the first-time wallpaper dialog. It records an analytics event and then
     * plays the lock-screen tutorial.
     */
    private void onWallpaperSetSuccess(String result) {
        Analytics.onEvent("action_click_set_wallpaper_after_weixin_qq_skin_set", "设置微信QQ皮肤后点击设置壁纸按钮");
        openLockVideo();
    }

    /**
     * Starts with the common tutorial URL and swaps in one of two vendor-specific clips when
     * DeviceUtils2 detects the matching device.
     */
    private void openLockVideo() {
        String videoUrl = "http://cdn.example/mp4/skin_lock/common.mp4";
        if (DeviceUtils2.isXiaomi()) {
            videoUrl = "http://cdn.example/mp4/skin_lock/xiaomi.mp4";
        } else if (DeviceUtils2.isOppo()) {
            videoUrl = "http://cdn.example/mp4/skin_lock/oppo.mp4";
        }
        PlayerVideoActivity.launch(GlobalApp.getInstance(), videoUrl);
    }

    @Override
    protected void onDestroy() {
        // The player is released after the base class finishes its own teardown.
        super.onDestroy();
        releasePlayer();
    }

    /**
     * 监听事件处理
     *
     * @param flagState
     */
    @Subscriber
    public void onEventMainThread(CountFlagState flagState) {
        // Handles the unlock state event only while adHelper belongs to the current request. If
        // the app is muted or the count marks a paid feature, a flagged event continues the set
        // and an unflagged one offers purchase. Otherwise, when ads are enabled, the reward
        // handler is set and a pre-unlock is dispatched; if not, the set continues. lastEventTime
        // is updated after every event that is not dropped, even when nothing else happens.
        Logger.log("dev", TAG + " -> WatchAdEvent");
        DebugLog.write(TAG + " -> onEventMainThread -> WatchAdEvent");
        // 两次事件间隔小于200ms时忽略
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }
        if (null != adHelper && adHelper.isCurrentRequest()) {

            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPaidFunction(flagState.getCount())) {
                if (flagState != null && flagState.isFlagged() == true) {
                    // 会员走这里
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    // 游客提示消费
                    new CommonImageDialog(this, R.drawable.wxset_aixin, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.log("dev", TAG + " -> CommonImageDialog onSure");
                            // Starts the purchase flow for the skin order source. If it succeeds,
                            // an OpenVipEvent is expected to carry the flow back into this class.
                            new OrderFlow(SkinListSet2Activity.this).orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled() && adHelper.isAdEnabled()) {
                    // Stores the event flag for the ShowAdTip branch of onCallBack, which reads it
                    // after the leave-count query.
                    this.adUnlocked = flagState.isFlagged();
                    adHelper.setHandler(new RewardAdUnlockHandler());
                    adHelper.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            }
        }
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * 监听事件处理
     *
     * @param event
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        // Result of the purchase or unlock check. Success continues straight to the set. For a
        // paid or muted case, an unsupported result continues, and anything else shows the
        // purchase dialog and stops. Otherwise the reward handler is chained onto adHelper when
        // ads are enabled and the helper is current; if not, the set continues. Unlike the other
        // subscriber, this one has no 200 ms check.
        Logger.log("dev", TAG + " -> OpenVipEvent");
        DebugLog.write(this.TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed() == true) {
            // 会员逻辑走这里
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        } else {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPaidFunction(event.getOrderFrom())) {
                if (event.isUnSupport() == true) {
                    // 会员走这里
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    // 游客提示消费
                    new CommonImageDialog(this, R.drawable.wxset_aixin, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.log("dev", TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(SkinListSet2Activity.this).orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                }

                return;
            }
            if (AdConfigManager.getInstance().isAdShowEnabled() && adHelper != null && adHelper.isCurrentRequest() && adHelper.isAdEnabled()) {
                // This path uses chainHandler while the CountFlagState path uses setHandler, so
                // the two subscribers attach the reward handler to adHelper differently.
                this.adUnlocked = event.isUnSupport();
                adHelper.chainHandler(new RewardAdUnlockHandler());
                adHelper.dispatchPreUnlock();
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
            }
        }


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

    /**
     * Starts unlocking for the current item. The click type is saved first so later steps know the
     * target. The strategy class follows isWeChat, and the handler from the factory depends on
     * whether the strategy needs an ad. The request passes this activity as the callback that the
     * strategy reports to through onCallBack.
     */
    public void onSetSkinClick() {
        //点击按钮时，记录用户要设置的是微信还是QQ皮肤
        Logger.log("dev", TAG + " -> onSetWeChatSkinClick");
        DebugLog.write(TAG + "-> onSetWeChatSkinClick");

        SpHelper.getInstance().putInt("sp_click_type", isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
        // 统计视频解锁
        trackSetClick(currentVideo);

        // currentVideo may still be null at this point if no list was ever delivered.
        // trackSetClick skips that case, but the request is built with it anyway.
        UnlockRequest request = new UnlockRequest(this, currentVideo, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设微信QQ皮肤.getCode(), isWeChat, EnumTabType.动态壁纸.getCode(), this);
        if (isWeChat) {
            adHelper = new WeChatSkinSecondaryUnlockStrategy(null, request);
        } else {
            adHelper = new WeChatSkinUnlockStrategy(null, request);
        }
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adHelper.needWatchAd(), true);
        Logger.log("dev", "needWatchAd...." + adHelper.needWatchAd());
        adHelper.setHandler(unlockHandler);
        adHelper.start();
    }

    /**
     * 实现父类接口
     *
     * @param code
     * @param args
     */
    @Override
    public void onCallBack(Integer code, Integer... args) {
        Logger.log("dev", TAG + " -> onCallBack -> " + code);
        DebugLog.write(this.TAG + " -> onCallBack -> " + code);
        // The click type is set before any branch, so the accessibility dispatcher matches the
        // current target even when the code is not one handled here.
        AccessibilityEventDispatcher.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
        if (code.intValue() == EnumVideoSetCallBackType.OnAdClose.getCode() || code.intValue() == EnumVideoSetCallBackType.HandleClick.getCode()) {
            // 设置皮肤资源URL
            checkPermissionAndSet();
        } else if (code.intValue() == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            // 广告弹窗由查询广告剩余次数结果决定
            hideLoading();
            if (currentVideo != null && currentVideo.isVipExclusive()) {
                ToastUtils.getInstance().show("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }
            if (DeviceInfo.consumeFreeUseCount()) {
                DebugLog.write(this.TAG + " -> ShowAdTip 1 ");
                checkPermissionAndSet();
                return;
            }
            new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // When the last event set adUnlocked, the remaining count is not checked and
                    // the tip shows with no limit. Otherwise a limited account with 0 left stops
                    // silently, while, for example, 3 left shows the tip with 3.
                    if (SkinListSet2Activity.this.adUnlocked) {
                        showAdTip(false, 0);
                    } else {
                        if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                            DebugLog.write(SkinListSet2Activity.this.TAG + " -> ShowAdTip 2 ");
                            return;
                        }
                        showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // A failed query does not block the user; the tip still shows, without a
                    // limit.
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * The reward dialog is shown only while the shown flag in SpHelper is unset; after that,
     * unlock is dispatched at once. In the dialog, confirm dispatches unlock on adHelper and
     * cancel logs status 2.
     */
    private void showAdTip(boolean isLimit, int leaveCount) {
        try {
            Logger.log("dev", TAG + " -> showAdTip");
            DebugLog.writeTagged("dev", TAG + " -> showAdTip");
            String type = this.isWeChat ? "微信皮肤" : "QQ皮肤";
            if (!SpHelper.getInstance().getFlag("sp_has_shown_reward_dialog")) {
                RewardAdDialog diaog = new RewardAdDialog(SkinListSet2Activity.this, type, isLimit, leaveCount, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        logSetResult(currentVideo, 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (null != SkinListSet2Activity.this.adHelper) {
                            SkinListSet2Activity.this.adHelper.dispatchUnlock();
                        }
                    }
                });
                if (!diaog.isShowing()) {
                    diaog.show();
                }
            } else {
                if (adHelper != null) {
                    adHelper.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Pauses both the view and the player, skipping either one that is null, so it is safe to call
     * after releasePlayer or before initPlayer. Exceptions are only printed.
     */
    public void pausePlayer() {
        try {
            if (null != mTXCloudVideoView) {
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
     * Counterpart of pausePlayer without the try block. The preview paths call it before startPlay
     * so that a player paused for an image item plays again.
     */
    public void resumePlayer() {
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

}
