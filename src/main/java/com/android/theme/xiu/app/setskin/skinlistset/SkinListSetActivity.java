/*
 * Lists skin videos and images in a horizontal strip, previews the chosen item, and applies it as
 * a chat skin for one of two targets picked by isWeChat. The presenter loads pages through
 * queryVideos or dropDown and hands them to showVideos. Adapter taps, search results and the first
 * loaded item all set selectedVideo and videoPath, and switch the preview between the TXVodPlayer
 * view and mIvImage. Confirm starts an unlock strategy whose results, and the event-bus events,
 * come back through onCallBack. That runs the permission checks, then downloadOrSet, then
 * applySkin, which saves the path, transparency and enable flag and restarts MainService.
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

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalVideoSelectActivity;
import com.android.theme.xiu.app.setskin.SkinSetActivity;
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
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.event.OpenVipEvent;
import app.event.CountFlagState;
import app.skinlist.VideoListView;
import app.util.StringUtils;
import app.wallpaper4.WallpaperApplier;
import app.util2.StoragePaths;
import app.util2.FileUtils2;
import app.util2.ActivityUtils;
import app.util2.ImageLoader2;
import app.util2.DeviceInfo;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.Md5Util;
import app.util2.ToastUtils;
import app.util2.SpHelper;
import app.action.UnlockStrategy;
import app.action.WeChatSkinUnlockStrategy;
import app.action.WeChatSkinSecondaryUnlockStrategy;
import app.action.UnlockRequest;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.RewardAdUnlockHandler;
import app.account.AppConfig2;
import app.di.SkinListSetModule2;
import app.injection.SkinListSetActivityComponent;
import callback.ResultCallback;
import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import app.order.OrderFlow;
import app.accessibility2.AccessibilityEventDispatcher;
import app.permission2.PermissionGuideHelper;
import app.permission2.DeviceUtils2;
import app.item.PhoneStoragePermission;
import purchase.PurchaseChecker;
import ad.RemoteApi;
import ads.AdConfigManager;
import com.yanzhenjie.permission.AndPermission;
import prefs.PrefsUtil;
import debug.DebugLog;
import analytics.AnalyticsTracker;
import analytics.Analytics;
import runtime.PermissionFormatter;
import com.jess.arms.di.component.AppComponent;
import app.download.DownloadManager;
import download.DownloadCallback;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.List;

public class SkinListSetActivity extends BaseBzShowActivity<SkinListSetActivityPresenter> implements VideoListView, ResultCallback<Integer, Integer> {
    boolean firstRun = true;
    /**
     * Read from the launch bundle in initParms and passed to the presenter; dataType goes in as
     * the skin id.
     */
    private int dataType, columnsId, secondColumnsId;
    /**
     * Id of the item to preselect; showVideos uses it only when it is positive, so the -1 default
     * or a missing extra (read as 0) preselects nothing.
     */
    int videoId = -1;
    private PermissionGuideTipDialog1 permissionGuideDialog;
    private SkinListSetAdapter adapter;
    /**
     * Holds the last value the presenter passed to hasMore; the mIvChange click uses it to choose
     * between queryVideos and dropDown.
     */
    private boolean loading;
    /**
     * Unlock strategy of the latest confirm click, replaced on every onSetSkinClick; the
     * CountFlagState handler acts only while it is non-null and reports isCurrentRequest.
     */
    private UnlockStrategy adHelper;
    /**
     * Chooses the target for the cover mockup, click type, analytics labels, preference keys and
     * the current-path file; the mTvWx and mTvQq tabs flip it.
     */
    private boolean isWeChat = true;
    private Video selectedVideo;
    /**
     * Preview opacity in percent, stored only when a seek-bar drag ends and never below 10;
     * applySkin saves it under the key for the current target.
     */
    private int transparency = 40;
    /**
     * Starts as the selected item's remote URL for preview; downloadOrSet or onPathSelected
     * replaces it with the local file path that applySkin writes out.
     */
    private String videoPath;
    private LoadingDialog loadingDialog;
    /**
     * Copied from the event flag before a pre-unlock dispatch; when true, a later leave-count
     * success skips the limit check and shows the ad tip with no limit.
     */
    private boolean adWatched;
    /**
     * Time the last CountFlagState event finished handling, used to drop repeats within 200 ms.
     */
    long lastClickTime;

    @BindView(R.id.mRvSkin)
    RecyclerView mRvSkin;
    @BindView(R.id.mSbSkin)
    SeekBar mSbSkin;
    @BindView(R.id.mTvWx)
    TextView mTvWx;
    @BindView(R.id.mTXCloudVideoView)
    TXCloudVideoView mTXCloudVideoView;
    /**
     * Created in initPlayer and set to null in releasePlayer, which is why every player helper
     * checks it for null.
     */
    protected TXVodPlayer vodPlayer;
    @BindView(R.id.mIvImage)
    public com.facebook.drawee.view.SimpleDraweeView mIvImage;
    @BindView(R.id.mIvCover)
    public com.facebook.drawee.view.SimpleDraweeView mIvCover;
    @BindView(R.id.mTvQq)
    TextView mTvQq;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource inflated for this screen.
        return R.layout.activity_skin_list_set;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 for a missing key, so absent extras give 0 ids; any exception,
        // such as a null bundle, is printed and leaves the fields as they were.
        try {
            dataType = parms.getInt("data_type");
            columnsId = parms.getInt("data_columns_id");
            secondColumnsId = parms.getInt("data_second_columns_id");
            videoId = parms.getInt("data_video_id");
            // The ids reach the presenter only if injection has already filled mPresenter at this
            // point.
            if (mPresenter != null) {
                mPresenter.setColumnsIdAndTagId(columnsId, secondColumnsId);
                mPresenter.setSkinId(dataType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            // The query is issued before the adapter and player exist; showVideos uses both.
            mPresenter.queryVideos();
        }
        initRecyclerView();
        initPlayer();
        // The listener returns false, so the SeekBar still handles every event itself. It only
        // controls whether the parent may intercept the gesture.
        mSbSkin.setOnTouchListener((v, event) -> {
            boolean flag = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // On down and move, the parent is told not to intercept, so a horizontal drag
                    // stays with the seek bar. On up or cancel the parent gets the gesture back.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                default:break;
            }
            return flag;
        });
        mSbSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values up to 10 are lifted to 10, so the preview never goes fully transparent;
                // for example progress 5 gives alpha 0.10 and progress 40 gives 0.40.
                if (progress <= 10) {
                    progress = 10;
                }
                // With no selection the image view takes the alpha, the same as for an image item.
                if (selectedVideo == null || selectedVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                    mIvImage.setAlpha(progress * 0.01F);
                } else {
                    if (mTXCloudVideoView != null) {
                        mTXCloudVideoView.setAlpha(progress * 0.01F);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar p) {
                Logger.debug("dev", TAG + " -> progress : " + p.getProgress());
                // Only the released position is saved, and it is clamped the same way as the live
                // preview.
                transparency = p.getProgress();
                if (transparency <= 10) {
                    transparency = 10;
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module that holds this view, and injects it to
        // fill mPresenter and the other injected members.
        SkinListSetActivityComponent
                .builder()
                .component(appComponent)
                .module(new SkinListSetModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview while the screen is hidden; onResume starts it again.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player and video view after the base class tears down.
        releasePlayer();
    }

    private void initPlayer() {
        // Loop and autoplay make each startPlay call begin at once and repeat the preview;
        // rotation and render mode are set to 0.
        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setRenderRotation(0);
        vodPlayer.setRenderMode(0);
        vodPlayer.setLoop(true);
        vodPlayer.setAutoPlay(true);
        vodPlayer.setMute(false);
    }

    private void initRecyclerView() {
        // Horizontal, non-reversed list; nested scrolling is off so the strip scrolls by itself
        // inside its parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvSkin.setLayoutManager(layoutManager);
        mRvSkin.setHasFixedSize(true);
        mRvSkin.setNestedScrollingEnabled(false);
        // The adapter starts with no data; showVideos and search results fill it later.
        adapter = new SkinListSetAdapter(SkinListSetActivity.this, null);
        mRvSkin.setAdapter(adapter);
        // Runs when an item is picked. It updates selectedVideo and videoPath and switches the
        // preview to match.
        adapter.setListener((video, position) -> {
            selectedVideo = video;
            videoPath = video.getVideoUrl();
            if (selectedVideo != null) {
                // The video branch needs a non-empty URL and a non-image type. A non-image item
                // with an empty URL fits neither branch, so the preview stays as it was.
                if (selectedVideo.getVideoUrl() != null && !selectedVideo.getVideoUrl().isEmpty() && selectedVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                    mTXCloudVideoView.setVisibility(View.VISIBLE);
                    mIvImage.setVisibility(View.GONE);
                    // Resuming first undoes any pause left by an earlier image selection before
                    // the new URL starts.
                    resumePlayer();
                    vodPlayer.setPlayerView(mTXCloudVideoView);
                    vodPlayer.startPlay(videoPath);
                } else if (selectedVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                    mTXCloudVideoView.setVisibility(View.GONE);
                    mIvImage.setVisibility(View.VISIBLE);
                    // The video view is hidden and the player paused so audio does not keep
                    // playing behind the image.
                    pausePlayer();
                    // Covers are tried in order: webp, then gif (both loaded as animations), then
                    // the standard cover, then the plain cover.
                    if (StringUtils.isNotBlank(selectedVideo.getCoverWebp())) {
                        ImageLoader2.loadAnimated(mIvImage, selectedVideo.getCoverWebp());
                    } else if (StringUtils.isNotBlank(selectedVideo.getCoverGif())) {
                        ImageLoader2.loadAnimated(mIvImage, selectedVideo.getCoverGif());
                    } else if (StringUtils.isNotBlank(selectedVideo.getCoverStand())) {
                        ImageLoader2.load(mIvImage, selectedVideo.getCoverStand());
                    } else {
                        ImageLoader2.load(mIvImage, selectedVideo.getCover());
                    }
                }
            }
        });
    }

    @OnClick({R.id.mIvReturn, R.id.mIvSetting, R.id.mTvSearch, R.id.mIvChange, R.id.mTvWx, R.id.mTvQq, R.id.mIvMake, R.id.mTvConfirm})
    public void onViewClicked(View view) {
        // Dispatches the bound views. Search returns on request code 51 and the make-skin picker
        // returns on 293, and onActivityResult branches on those codes.
        switch (view.getId()) {
            case R.id.mIvReturn:
                finish();
                break;
            case R.id.mIvSetting:
                startActivity(new Intent(this, SkinSettingActivity.class));
                break;
            case R.id.mTvSearch:
                UserActionLogSaveReq searchLog = new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "wx_skin_search");
                AnalyticsTracker.getInstance().save(searchLog);
                Intent intent = new Intent(this, SkinListSetSearchActivity.class);
                // The search screen always gets column id 1, whatever columnsId this screen was
                // opened with.
                intent.putExtra("data_columns_id", 1);
                startActivityForResult(intent, 51);
                break;
            case R.id.mIvChange:
                UserActionLogSaveReq changeLog = new UserActionLogSaveReq("page_click").buildProperties("click_location", "skin_change");
                AnalyticsTracker.getInstance().save(changeLog);
                if (mPresenter != null) {
                    // While the presenter reports more pages, the next query is fetched; otherwise
                    // the list is refreshed through dropDown.
                    if (loading) {
                        mPresenter.queryVideos();
                    } else {
                        mPresenter.dropDown();
                    }
                }
                break;
            case R.id.mTvWx:
                // Switching tabs changes only the styling, the target flag and the cover mockup;
                // the selected item and transparency stay the same.
                isWeChat = true;
                mTvWx.setTextColor(getResources().getColor(R.color.colorThemeDefault));
                mTvQq.setTextColor(getResources().getColor(R.color.white));
                mTvWx.setBackgroundResource(R.drawable.icon_swsz_tab_bg);
                mTvQq.setBackground(null);
                updateCoverImage();
                break;
            case R.id.mTvQq:
                isWeChat = false;
                mTvWx.setTextColor(getResources().getColor(R.color.white));
                mTvQq.setTextColor(getResources().getColor(R.color.colorThemeDefault));
                mTvQq.setBackgroundResource(R.drawable.icon_swsz_tab_bg);
                mTvWx.setBackground(null);
                updateCoverImage();
                break;
            case R.id.mIvMake:
                UserActionLogSaveReq logSaveReq = new UserActionLogSaveReq("wp_click").buildProperties("click_location", "set_diy_skin");
                AnalyticsTracker.getInstance().save(logSaveReq);
                //制作皮肤
                Intent intent1 = new Intent(this, LocalVideoSelectActivity.class);
                startActivityForResult(intent1, 293);
                break;
            case R.id.mTvConfirm:
                onSetSkinClick();
                break;
        }
    }

    private void updateCoverImage() {
        // The cover mockup over the preview follows the chosen target, so the user sees the skin
        // in the matching frame.
        if (isWeChat) {
            ImageLoader2.loadRes(mIvCover, R.drawable.bg);
        } else {
            ImageLoader2.loadRes(mIvCover, R.drawable.img_shape_qq);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Uses the interface's default error handling unchanged.
        VideoListView.super.onError(e);
    }

    /**
     * The first item is selected and previewed. If videoId is positive, the adapter then selects
     * the first entry with that id, and its listener makes that entry the selected and previewed
     * one. Null or empty input changes nothing.
     */
    @Override
    public void showVideos(int total, List<Video> videos, int page, int pageSize) {
        if (videos != null && !videos.isEmpty()) {
            selectedVideo = videos.get(0);
            selectedVideo.setSelected(true);
            videoPath = selectedVideo.getVideoUrl();
            // The cover is refreshed for the current target before the preview starts.
            updateCoverImage();
            if (selectedVideo != null && selectedVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                mTXCloudVideoView.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.GONE);
                resumePlayer();
                vodPlayer.setPlayerView(mTXCloudVideoView);
                vodPlayer.startPlay(videoPath);
            } else if (selectedVideo != null && selectedVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                mTXCloudVideoView.setVisibility(View.GONE);
                mIvImage.setVisibility(View.VISIBLE);
                pausePlayer();
                if (StringUtils.isNotBlank(selectedVideo.getCoverWebp())) {
                    ImageLoader2.loadAnimated(mIvImage, selectedVideo.getCoverWebp());
                } else if (StringUtils.isNotBlank(selectedVideo.getCoverGif())) {
                    ImageLoader2.loadAnimated(mIvImage, selectedVideo.getCoverGif());
                } else if (StringUtils.isNotBlank(selectedVideo.getCoverStand())) {
                    ImageLoader2.load(mIvImage, selectedVideo.getCoverStand());
                } else {
                    ImageLoader2.load(mIvImage, selectedVideo.getCover());
                }
            }
            // The adapter gets the list only after the first item's preview has started.
            adapter.setNewData(videos);
            // videoId is never reset here, so each later call whose list holds that id selects it
            // again.
            if (videoId > 0) {
                for (int i = 0; i < videos.size(); i++) {
                    if (videos.get(i).getId() == videoId) {
                        selectedVideo = videos.get(i);
                        adapter.selectVideo(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        loading = hasMore;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes are handled: 998 returns from the permission guide, 51 from search
        // and 293 from the local video picker.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("dev", TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.log(TAG+" -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            if (requestCode == 998) {
                if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                    permissionGuideDialog.dismiss();
                }
                // Storage permission is checked again after the guide, and the flow stops with a
                // toast if it was revoked.
                boolean storageFlag = AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.PERMISSIONS);
                if (!storageFlag) {
                    ToastUtils.getInstance().show("请授予读写外部存储权限");
                    return;
                } else {
                    // The click type is set again so the accessibility dispatcher knows which
                    // target the next actions belong to.
                    AccessibilityEventDispatcher.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
                    if (DeviceUtils2.needsDelay()) {
                        // Waits 400 ms before reading the guide state again on devices where
                        // DeviceUtils2.needsDelay() is true.
                        ThreadUtils.sleep(400L);
                    }
                    // If any guide item is still off, this is reported as status 3, and a new
                    // guide dialog opens whose dismissal reports status 2.
                    boolean flag = isGotoPermissionGuide();
                    if (flag) {
                        reportSetResult(selectedVideo, 3, "退出开权限流程");
                        permissionGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> deniedPermissions, int requestCode) {
                            }

                            @Override
                            public void onDismiss() {
                                reportSetResult(selectedVideo, 2, "权限未全部开启");
                            }
                        });
                        permissionGuideDialog.show();
                        return;
                    }
                    // Both guide flags are cleared only once every item is on, just before the
                    // skin is applied.
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                    downloadOrSet();
                }
            } else if (requestCode == 51 && resultCode == RESULT_OK) {
                // The search screen returns a serialized list under this key. Its first item is
                // previewed as in showVideos, but videoId is not used to preselect. A null intent
                // here throws, and the outer catch absorbs it.
                List<Video> videos = (List<Video>) data.getSerializableExtra("key_search_result_result_code");
                if (videos != null && !videos.isEmpty()) {
                    selectedVideo = videos.get(0);
                    selectedVideo.setSelected(true);
                    videoPath = selectedVideo.getVideoUrl();
                    updateCoverImage();
                    if (selectedVideo != null && selectedVideo.getType() != EnumCollectQueryType.图片.getValue()) {
                        mTXCloudVideoView.setVisibility(View.VISIBLE);
                        mIvImage.setVisibility(View.GONE);
                        resumePlayer();
                        vodPlayer.setPlayerView(mTXCloudVideoView);
                        vodPlayer.startPlay(videoPath);
                    } else if (selectedVideo != null && selectedVideo.getType() == EnumCollectQueryType.图片.getValue()) {
                        mTXCloudVideoView.setVisibility(View.GONE);
                        mIvImage.setVisibility(View.VISIBLE);
                        pausePlayer();
                        if (StringUtils.isNotBlank(selectedVideo.getCoverWebp())) {
                            ImageLoader2.loadAnimated(mIvImage, selectedVideo.getCoverWebp());
                        } else if (StringUtils.isNotBlank(selectedVideo.getCoverGif())) {
                            ImageLoader2.loadAnimated(mIvImage, selectedVideo.getCoverGif());
                        } else if (StringUtils.isNotBlank(selectedVideo.getCoverStand())) {
                            ImageLoader2.load(mIvImage, selectedVideo.getCoverStand());
                        } else {
                            ImageLoader2.load(mIvImage, selectedVideo.getCover());
                        }
                    }
                    adapter.setNewData(videos);
                }
            } else if (requestCode == 293 && resultCode == RESULT_OK && data != null) {
                // Wraps the chosen local file as a Video, with the same path as both remote and
                // local URL, and opens the skin editor with it.
                String path = data.getStringExtra("key_select_video_url");
                Video video = new Video();
                video.setVideoUrl(path);
                // Without an id extra, the id falls back to the current epoch time in seconds,
                // cast to int.
                video.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
                video.setLocalUrl(path);
                Intent intent1 = new Intent(this, SkinSetActivity.class);
                intent1.putExtra("data", video);
                startActivity(intent1);
            }
        } catch (Exception e) {
            // Any failure in these branches is only printed, so the screen stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Starts the set flow: it records the click type, logs the click, then builds an unlock
     * request that names this activity as the callback. The strategy later reports back through
     * onCallBack.
     */
    public void onSetSkinClick() {
        Logger.debug("dev", TAG + " -> onSetWeChatSkinClick");
        DebugLog.log(TAG + "-> onSetWeChatSkinClick");
        SpHelper.getInstance().putInt("sp_click_type", isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());
        reportSetSkinAction(selectedVideo);
        UnlockRequest request = new UnlockRequest(this,
                selectedVideo, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设微信QQ皮肤.getCode(), isWeChat,
                EnumTabType.动态壁纸.getCode(), this);
        // A true isWeChat selects the secondary strategy and false selects the other one; the
        // handler type depends on that strategy's needWatchAd.
        if (isWeChat) {
            adHelper = new WeChatSkinSecondaryUnlockStrategy(null, request);
        } else {
            adHelper = new WeChatSkinUnlockStrategy(null, request);
        }
        UnlockHandler adHandler = UnlockHandlerFactory.createHandler(adHelper.needWatchAd(), true);
        Logger.debug("dev", "needWatchAd...." + adHelper.needWatchAd());
        adHelper.setHandler(adHandler);
        adHelper.start();
    }

    public void reportSetSkinAction(Video video) {
        // Records the click location for the current target. resource_type is 2 for image items
        // and 1 for everything else. Nothing is logged when the video is null.
        String location = isWeChat ? "set_we_chat_skin" : "set_qq_skin";
        if (video != null) {
            AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("wp_click").buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("click_location", location));
        }
    }

    /**
     * setType values used here are 1 for success, 2 for failure or cancel, and 3 for leaving the
     * permission flow with items still off. The message is the failure reason.
     */
    public void reportSetResult(Video video, int setType, String msg) {

        if (setType == 1) {
            // Only a success reports a free use to the server, and it does so even when video is
            // null.
            new RemoteApi().reportFreeCount();
        }
        if (video != null) {
            AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("resource_set").buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", isWeChat ? "set_we_chat_skin" : "set_qq_skin")
                    .buildProperties("set_status", setType)
                    .buildProperties("failure_reason", msg));
        }
    }

    @Override
    public void onCallBack(Integer code, Integer[] args) {
        Logger.debug("dev", TAG + " -> onCallBack -> " + code);
        DebugLog.log(TAG+" -> onCallBack -> " + code);
        // The click type is refreshed for every callback, including codes that lead to no other
        // action.
        AccessibilityEventDispatcher.getInstance().setClickType(isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode());

        // An ad close or a direct handle-click moves straight on to permissions and setting.
        if (code == EnumVideoSetCallBackType.OnAdClose.getCode() ||
                code == EnumVideoSetCallBackType.HandleClick.getCode()) {
            checkPermissionAndSet();
        } else if (code == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();
            // Items flagged as member-exclusive stop here with a toast and no further step.
            if (selectedVideo != null && selectedVideo.isVipExclusive()) {
                ToastUtils.getInstance().show("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }
            // A free use consumed on the device goes straight to setting; otherwise the server's
            // remaining count decides whether the ad tip appears.
            if (DeviceInfo.consumeFreeUseCount()) {
                DebugLog.log(TAG + " -> ShowAdTip 1 ");
                checkPermissionAndSet();
            } else {
                RemoteApi remoteApi = new RemoteApi();
                remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        if (adWatched) {
                            showAdTip(false, 0);
                        } else {
                            // With a limit and nothing left, the flow ends silently; for example
                            // isLimit true with a count of 0 returns, while a count of 3 shows the
                            // tip with 3.
                            if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                                DebugLog.log(TAG + " -> ShowAdTip 2 ");
                                return;
                            }
                            showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed count query still shows the tip, treated as having no limit.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }

    public void showLoading() {
        try {
            Logger.debug("dev", TAG + " -> showLoading");
            // Creates a new dialog on each call and replaces the reference, so hideLoading can
            // dismiss only the latest one.
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            Logger.debug("dev", TAG + " -> hideLoading");
            // Safe to call when nothing is showing; errors from a closing window are caught.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showAdTip(boolean isLimit, int count) {
        try {
            Logger.debug("dev", TAG + " -> showAdTip");
            DebugLog.logWithTag("dev", TAG + " -> showAdTip");
            // When the reward-dialog flag is set, the dialog is skipped and the unlock is
            // dispatched directly. This method does not set that flag.
            if (SpHelper.getInstance().getFlag("sp_has_shown_reward_dialog")) {
                if (adHelper != null) {
                    adHelper.dispatchUnlock();
                }
            } else {
                String type = isWeChat ? "微信皮肤" : "QQ皮肤";
                RewardAdDialog dialog = new RewardAdDialog(this, type, isLimit, count, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        // Cancelling the dialog counts as a failed set with status 2.
                        reportSetResult(selectedVideo, 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (adHelper != null) {
                            adHelper.dispatchUnlock();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void checkPermissionAndSet() {
        Logger.debug("dev", TAG + " -> checkPermissionAndSet");
        DebugLog.log(TAG+" -> checkPermissionAndSet");
        String[] permissions = PermissionFormatter.StoragePermissions.PERMISSIONS;
        // Both storage permission and guide state are read before any request, so the granted
        // callback uses the guide state from this moment.
        boolean isGranted = AndPermission.hasPermissions(this, permissions);
        boolean flag = isGotoPermissionGuide();
        Logger.debug("dev", TAG + " -> checkPermissionAndSet flag : " + isGranted);
        Logger.debug("dev", TAG + " -> checkPermissionAndSet goOpen : " + flag);
        if (!isGranted) {
            // A runtime request is made only when storage is missing. Once granted, the flow goes
            // to the guide (result code 998) or straight to setting.
            AndPermission.with(this).runtime().permission(permissions).onGranted(data -> {
                if (flag) {
                    ActivityUtils.startPermissionGuide(this, 998, false);
                } else {
                    downloadOrSet();
                }
            }).onDenied(data -> {
                // When storage is permanently denied, the permission page and the settings page
                // are opened with codes 263 and 111. onActivityResult has no branch for these, so
                // coming back does not continue the flow.
                boolean storageFlag = AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.PERMISSIONS);
                if (storageFlag) {
                    PhoneStoragePermission permission = new PhoneStoragePermission();
                    permission.setTarget(permission.detectTarget());
                    try {
                        startActivityForResult(permission.getPermissionIntent(), 263);
                        startActivityForResult(permission.getSettingsIntent(), 111);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.getInstance().show("请授予读写外部存储权限");
                }
            }).start();
        } else {
            if (flag) {
                ActivityUtils.startPermissionGuide(this, 998, false);
            } else {
                downloadOrSet();
            }
        }
    }

    public boolean isGotoPermissionGuide() {
        // True when any required item is off: accessibility, overlay, auto-start and one
        // background check. needsColorOsGuide() decides which background flag counts.
        boolean isColorOsBackgroundOpen = AccessibilityEventDispatcher.getInstance().isColorOsBackgroundOpen();
        boolean isBackgroundOpen = AccessibilityEventDispatcher.getInstance().isBackgroundOpen();
        boolean isAccessibilityOpen = AccessibilityEventDispatcher.getInstance().isAccessibilityOpen();
        boolean isOverlayOpen = AccessibilityEventDispatcher.getInstance().isOverlayOpen();
        boolean isAutoStartOpen = AccessibilityEventDispatcher.getInstance().isAutoStartOpen();

        if (PermissionGuideHelper.needsColorOsGuide()) {
            // For example, with accessibility and overlay on but auto-start off, this returns true
            // and the guide opens.
            return !isAccessibilityOpen || !isColorOsBackgroundOpen || !isOverlayOpen || !isAutoStartOpen;
        } else {
            return !isAccessibilityOpen || !isBackgroundOpen || !isOverlayOpen || !isAutoStartOpen;
        }
    }

    private void downloadOrSet() {
        Logger.debug("dev", TAG + " -> downloadOrSet");
        DebugLog.log(TAG+" -> downloadOrSet");
        // Image items go through WallpaperApplier, which reports back through onPathSelected.
        // Everything else is treated as a video file.
        if (selectedVideo != null && selectedVideo.getType() == EnumCollectQueryType.图片.getValue()) {
            new WallpaperApplier(this,
                    null,
                    isWeChat ? EnumVideoBtnClickType.设微信皮肤.getCode() : EnumVideoBtnClickType.设QQ皮肤.getCode(),
                    (type, data) -> onPathSelected(type, data)).applyVideo(selectedVideo);
        } else {
            if (selectedVideo != null) {
                showLoading();
                String videoUrl = selectedVideo.getVideoUrl();
                // A blank URL closes the loader and returns with no report or message.
                if (!StringUtils.isNotBlank(videoUrl)) {
                    hideLoading();
                    return;
                }
                // URLs that start with http, which includes https, and do not point into the
                // external storage folder are cached as <video dir>/<md5 of url>.mp4. Any other
                // URL is used as the file path itself.
                if (videoUrl.startsWith("http") && !videoUrl.contains("storage/emulated/0/")) {
                    videoPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(selectedVideo.getVideoUrl()) + ".mp4";
                } else {
                    videoPath = videoUrl;
                }
                // An existing file is reused without downloading; for example a second set of the
                // same remote item maps to the same md5 name and skips the download.
                boolean flag = FileUtils2.exists(videoPath);
                if (flag) {
                    applySkin();
                } else {
                    if (StringUtils.isNotBlank(videoUrl)) {
                        DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(new DownloadCallback.Listener() {

                            @Override
                            public void onFailure(Exception exception) {
                                hideLoading();
                                ToastUtils.getInstance().show(GlobalApp.getContext().getString(R.string.error_download));
                                reportSetResult(selectedVideo, 2, "视频文件下载错误");
                            }

                            @Override
                            public void onProgress(int progress) {
                                // The loader is shown again if it was closed, and shows the
                                // percent; from 100 on, the percent text is replaced with the
                                // closing message.
                                try {
                                    if (loadingDialog != null) {
                                        String mTitle = GlobalApp.getContext().getString(R.string.text_progress);
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                        }
                                        loadingDialog.setMessage(mTitle + progress + "%");
                                        if (progress >= 100) {
                                            loadingDialog.setMessage("即将完成");
                                        }
                                    }
                                } catch (Throwable ex) {
                                    hideLoading();
                                    Logger.error("dev", TAG + " -> onProgress" + ex.getMessage());
                                }
                            }

                            @Override
                            public void onFinish(long length) {
                                hideLoading();
                                long len = FileUtils2.getFileLength(videoPath);
                                // The file must be at least the reported length; for example
                                // 4,200,000 bytes on disk against 5,000,000 expected goes to
                                // onFailure, which shows a toast and reports status 2.
                                if (len >= length) {
                                    applySkin();
                                } else {
                                    onFailure(new Exception());
                                }
                            }
                        }));
                    }
                }
            }
        }
    }

    private void applySkin() {
        try {
            // Each target keeps its own previous path, transparency key and enable flag, and the
            // branch below chooses between them.
            hideLoading();
            String oldPath = "";
            String currentSkinPath = "";
            if (isWeChat) {
                oldPath = FileUtils2.getWeChatSkinPath(this);
                // The previous file is recycled only if it is under /xiu/video and does not end
                // with the new path, so setting the same file again keeps it.
                if (!TextUtils.isEmpty(oldPath) && oldPath.contains("/xiu/video") && !oldPath.endsWith(videoPath)) {
                    FileUtils2.recycleSkinFile(oldPath, EnumVideoBtnClickType.设微信皮肤.getCode());
                }
                currentSkinPath = StoragePaths.getVideoDir(this) + File.separator + "current_we_chat_skin_path";
                PrefsUtil.putInt("data_wechat_transparency", transparency);
                PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
            } else {
                oldPath = FileUtils2.getQqSkinPath(this);
                if (!TextUtils.isEmpty(oldPath) && oldPath.contains("/xiu/video") && !oldPath.endsWith(videoPath)) {
                    FileUtils2.recycleSkinFile(oldPath, EnumVideoBtnClickType.设QQ皮肤.getCode());
                }
                currentSkinPath = StoragePaths.getVideoDir(this) + File.separator + "current_qq_skin_path";
                PrefsUtil.putInt("data_qq_transparency", transparency);
                PrefsUtil.putBoolean("sp_enable_qq_skin", true);
            }

            // The chosen path is written to a per-target file in the video folder, and the service
            // is then stopped and started again.
            FileUtils2.writeString(new File(currentSkinPath), videoPath);
            MainService.stop();
            MainService.start(GlobalApp.getContext());
            // Only the first set ever shows the wallpaper prompt dialog, whose action leads to
            // onWallpaperSetClick. The preference is cleared first, so every later set shows the
            // plain success dialog.
            boolean isFirst = SpHelper.getInstance().getBoolean("wallpaper_is_first_set_wechat_qq", true);
            if (isFirst) {
                SpHelper.getInstance().putBoolean("wallpaper_is_first_set_wechat_qq", false);
                WallPaperSetSuccessDialog successDialog = new WallPaperSetSuccessDialog(this,
                        path -> onWallpaperSetClick(path));
                successDialog.show();
            } else {
                SuccessDialog successDialog1 = new SuccessDialog(this, "设置成功", null);
                successDialog1.show();
            }
            // Reports success, which also triggers the free-count report in reportSetResult.
            reportSetResult(selectedVideo, 1, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPathSelected(Integer type, String[] data) {
        // Type 1 means the applier produced a file, and data[0] holds its path. Any other type is
        // reported as a cancel for the current target.
        if (type == 1) {
            Logger.debug("dev", TAG + " -> path : " + data[0]);
            Logger.debug("dev", TAG + " -> path : " + data[0]);
            videoPath = data[0];
            applySkin();
        } else {
            if (isWeChat) {
                reportSetResult(selectedVideo, 2, "取消设置微信皮肤");
            } else {
                reportSetResult(selectedVideo, 2, "取消设置QQ皮肤");
            }
        }
    }

    public void resumePlayer() {
        // Both objects are null after releasePlayer, and the checks keep calls that come after
        // destruction harmless.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }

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

    private void releasePlayer() {
        // Setting both fields to null makes later pause and resume calls skip them;
        // OutOfMemoryError is caught as well as exceptions.
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        // Handles the unlock event for the current strategy and chooses between proceeding, a
        // membership prompt, or a reward-ad pre-unlock.
        Logger.debug("dev", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG+" -> onEventMainThread -> WatchAdEvent");
        long newTime = System.currentTimeMillis();
        // Events within 200 ms of the last handled one are dropped, and the dropped event does not
        // move lastClickTime. For example, events at 1000 and 1150 ms drop the second, while one
        // at 1250 ms is handled.
        if (newTime - lastClickTime < 200) {
            return;
        }
        // Events are acted on only when they belong to the latest strategy; otherwise only the
        // timestamp updates.
        if (adHelper != null && adHelper.isCurrentRequest()) {
            // In muted or pay-only mode, a flagged event proceeds directly. Without the flag, a
            // dialog offers to open membership through OrderFlow.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPayOnly(event.getCount())) {
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    CommonImageDialog cdDialog = new CommonImageDialog(this, R.drawable.icon_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能", null,
                            null, "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onSure() {
                                    Logger.debug("dev", TAG + " -> CommonImageDialog onSure");
                                    OrderFlow orderFlow = new OrderFlow(SkinListSetActivity.this);
                                    orderFlow.orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    cdDialog.show();
                }
            } else {
                // Ads must be enabled both globally and for this strategy. The handler is then
                // replaced with a reward-ad handler before the pre-unlock, and otherwise the set
                // proceeds directly.
                boolean unLock = AdConfigManager.getInstance().isAdShowEnabled() && adHelper.isAdEnabled();
                if (unLock) {
                    adWatched = event.isFlagged();
                    adHelper.setHandler(new RewardAdUnlockHandler());
                    adHelper.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("dev", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG+" -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPayOnly(event.getOrderFrom())) {
                // Here the isUnSupport flag, not a count flag, decides whether to proceed without
                // a purchase.
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    CommonImageDialog cdDialog = new CommonImageDialog(this, R.drawable.icon_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能", null,
                            null, "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onSure() {
                                    Logger.debug("dev", TAG + " -> CommonImageDialog onSure");
                                    OrderFlow orderFlow = new OrderFlow(SkinListSetActivity.this);
                                    orderFlow.orderByOrderFrom(EnumOrderFrom.设微信QQ皮肤.getCode());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    cdDialog.show();
                }
            } else {
                // This check includes the adHelper null and current-request tests. When it fails,
                // the flow still proceeds through onCallBack, even with no current strategy.
                boolean unLock = AdConfigManager.getInstance().isAdShowEnabled() && (adHelper != null && adHelper.isCurrentRequest() && adHelper.isAdEnabled());
                if (unLock) {
                    adWatched = event.isUnSupport();
                    // The reward-ad handler is chained onto the existing one rather than replacing
                    // it, unlike the CountFlagState handler.
                    adHelper.chainHandler(new RewardAdUnlockHandler());
                    adHelper.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
    }

    private void playLockVideo() {
        // Picks one of three guide videos: one when DeviceUtils2.isXiaomi() is true, another when
        // isOppo() is true, else the common one. It is launched with the application context.
        String path = DeviceUtils2.isXiaomi() ? "http://media.example/mp4/skin_lock/xiaomi.mp4" : (DeviceUtils2.isOppo() ? "http://media.example/mp4/skin_lock/oppo.mp4" : "http://media.example/mp4/skin_lock/common.mp4");
        PlayerVideoActivity.launch(GlobalApp.getContext(), path);
    }

    private void onWallpaperSetClick(String path) {
        // Logs the click, then plays the device-specific guide video.
        Analytics.track("action_click_set_wallpaper_after_weixin_qq_skin_set",
                "设置微信QQ皮肤后点击设置壁纸按钮");
        playLockVideo();
    }
}
