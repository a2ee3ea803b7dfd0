package com.android.theme.xiu.app.play.funny;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.selectcontacts.SelectContactsActivity;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.FunnyPlayerWidget;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.MainfestPermissionDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.accessibility2.AccessibilityEventDispatcher;
import bus.EventBus2;
import callback.ResultCallback;
import app.account.AppConfig2;
import app.account.Permission;
import app.account.UserConfigCache;
import app.play.PlayView;
import com.jess.arms.di.component.AppComponent;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import event.FirstFrameEvent;
import app.event.IndexState;
import event.PlayerEvent;
import app.injection.FunnyPlayComponent;
import java.util.List;

import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import loader.ImageListLoader;
import org.simple.eventbus.Subscriber;
import permission.PermissionRequest;
import trace.TraceLog;
import tracker.AnalyticsTracker;
import com.jess.arms.utils.ArmsUtils;
import app.util2.ActivityUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;

/**
 * Hosts a vertical ViewPager2 of video pages and also acts as its PageTransformer. The page that
 * settles at position 0 decides which TXVodPlayer is current, and player events are acted on only
 * when they come from that player.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler,
        PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, TraceLog.Listener,
        PermissionDialog.Callback {

    public static final String TAG;

    /**
     * Request code for SelectContactsActivity, passed to startActivityForResult.
     */
    private static final int REQUEST_CODE_SELECT_CONTACTS = 4;
    @BindView(R.id.vp_video)
    ViewPager2 mViewPagerPlayers;
    private GuideHandler mGuideHandler = new GuideHandler(this);
    private boolean isFirstSelect = true;
    private boolean isTouchEnabled = true;
    @BindView(R.id.cover)
    View mCover;
    @BindView(R.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.layout_guide)
    FrameLayout mLayoutGuide;
    private boolean canPreload;
    private boolean isReady;
    private FunnyPlayerAdapter playerAdapter;
    private LoadingDialog loadingDialog;
    private Video currentVideo;
    private SimpleDraweeView coverView;
    private int columnsId;
    private TXVodPlayer vodPlayer;
    private TXCloudVideoView videoView;
    private int adapterPosition, currentPosition;
    private PermissionGuideTipDialog permissionGuideDialog;
    private ConstraintLayout rootLayout;
    private LinearLayout actionLayout;
    private ConstraintLayout bottomLayout;
    private int cacheSize;
    private boolean isAdShowing;
    private List<ContactInfo> contactList;
    private String coverUrl;
    private String videoUrl;
    private int loadingState;
    private boolean hasPlayed;
    private boolean firstTab;
    private boolean isLoadFinished;
    private ContactInfo contact;
    private int downloadState;
    private LoadingDialog saveLoadingDialog;
    private boolean deferLoad;
    private boolean isLiveWallpaper;
    private boolean isTextLockScreen;
    private int tabType;
    private int clickCount;
    private int clickType;
    private boolean isLoadingVideo;
    private List<Video> videoList;

    @Override
    public void onClick() {
    }

    @Override
    public void onDeny(List<String> list, int i) {

        // Code 0 opens the permission settings screen with request code 999, but only when the
        // presenter asks for a guide. It returns so that no dialog is shown on top of it.
        if (i == 0 && mPresenter != null && mPresenter.needsPermissionGuide()) {
            ActivityUtils.startPermissionSettings(this, 999, false);
            return;
        }

        if (i == 1 && getActivity() != null) {
            new MainfestPermissionDialog(this, clickType, this, null).show();
        } else {
            showBasicPermissionGuide(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("neil", TAG + " -> onDestroy");

    }

    @Override
    public void onDestroyView() {
        Logger.debug("neil", TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + tabType);
        DebugLog.record(TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + tabType);
        // Reset so a recreated view starts again at page 0 and the preload distance check counts
        // from 0.
        adapterPosition = 0;
        clickCount = 0;
        // Detail, favorites, creation and album template tabs skip refreshVideoInfo when the view
        // goes away.
        if (tabType != EnumTabType.发布详情.getValue() && tabType != EnumTabType.收藏.getValue() && tabType != EnumTabType.创作.getValue() && tabType != EnumTabType.影集模板.getValue()) {
            refreshVideoInfo();
        }
        releasePlayer();
        try {
            // Messages 2 (guide) and 4 (loading view) are posted with a delay. Removing them stops
            // them from firing against a destroyed view.
            mGuideHandler.removeMessages(2);
            mGuideHandler.removeMessages(4);
            UserConfigCache.getInstance().setHasGuide(true);
            AppConfig2.getInstance().setTitle(null);
        } catch (Throwable e) {
            Logger.error("neil", TAG + " -> onDestroy", e);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.debug("neil", TAG + " -> onDetach");
    }

    @Override
    public void onDismiss() {
        onPermissionOpenFailed(AnalyticsTracker.getInstance().getMessage());
    }

    @Override
    public void onError(Throwable throwable) {
        DebugLog.record(TAG + " -> onError -> " + throwable.getMessage());
        if (mPresenter != null && getVideoCount() == 0 && mLayoutDefault != null && mTvErrorHint != null) {
            // isReady marks a failed first load, so onResume can retry with dropDown once the
            // network is back. The error page is only shown when no video has loaded.
            isReady = true;
            mLayoutDefault.setVisibility(View.VISIBLE);
            if (DeviceUtils2.isNetworkConnected()) {
                mTvErrorHint.setText("网络错误，如果你身边没有Wifi网络，请允许使用移动网络。设置好了，就可以点我重新加载啦！");
                mTvErrorHint.setOnClickListener(this::onDropDownClick);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(PlayerEvent event) {

    }

    @Override
    public boolean onLongClick(View view) {
        handleLongClick();
        return true;
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    public void onPageSelected(int i) {
        try {

            Logger.debug("neil", TAG + " -> newCode -> ViewPager -> onPageSelected: " + i);
            DebugLog.record(TAG + " -> newCode -> ViewPager -> onPageSelected: " + i);
            isFirstSelect = false;

            // With cacheSize 2, the first selection only clears isTouchEnabled and skips
            // refreshVideoInfo. Every later selection refreshes.
            if (cacheSize == 2 && isTouchEnabled) {

                isTouchEnabled = false;

            } else {

                refreshVideoInfo();
            }

            hideLoadingView();

            currentVideo = getVideoAt(i);
            if (currentVideo != null) {
                currentVideo.setPosition(i);
            }

            recordVideoView();

            Logger.debug("neil", TAG + " -> onPageSelectedHandler -> video: " + currentVideo);

            if (vodPlayer != null) {
                Logger.debug("neil", TAG + " -> mTXVodPlayer stopPlay 1");
                // The previous page's player is stopped before vodPlayer is replaced by the new
                // page's player below.
                vodPlayer.stopPlay(true);
            }
            // Preload only when the user has moved more than 2 pages past the last query position.
            // Example: with clickCount 0 and loadingState 4, page 3 queries with the flag set (3 %
            // 3 == 0), and clickCount becomes 3.
            if (i > clickCount && (i - clickCount) > 2) {
                if (adapterPosition != i + 1 && (i % (loadingState - 1)) == 0 && canPreload) {
                    Logger.debug("neil", TAG + " -> newCode -> 预加载数据1: " + i + "," + adapterPosition + "," + columnsId + "," + loadingState);
                    clickCount = i;
                    mPresenter.doQueryVideos(i, true);
                } else if (i == getVideoCount() - 1 && canPreload) {
                    Logger.debug("neil", TAG + " -> newCode -> 预加载数据2: " + i + "," + adapterPosition + "," + columnsId + "," + loadingState);
                    clickCount = i;
                    mPresenter.doQueryVideos(i, false);
                }
            } else if (adapterPosition > 0 && i >= adapterPosition && i >= getVideoCount() - 1 && canPreload) {
                Logger.debug("neil", TAG + " -> newCode -> 预加载数据3: " + i + "," + adapterPosition + "," + columnsId + "," + loadingState);
                clickCount = i;
                mPresenter.doQueryVideos(i, false);
            }

            // Updated only after the preload checks, because they compare i against the previous
            // position.
            adapterPosition = i;

            if (currentVideo != null) {
                if (currentVideo.isRecommend() || currentVideo.isHasRecommend() || isLiveWallpaper) {
                    // Recommended videos and live wallpapers reset currentPosition. Otherwise it
                    // is kept 4 ahead, e.g. adapterPosition 5 gives 9.
                    currentPosition = 0;
                } else if (currentPosition <= adapterPosition) {
                    currentPosition = adapterPosition + 4;
                }
            }

            FunnyPlayerWidget videoWidget = playerAdapter.findWidget(adapterPosition);
            if (videoWidget != null) {
                PlayerInfo playerInfo = videoWidget.getPlayerInfo();
                if (playerInfo != null) {
                    vodPlayer = playerInfo.txVodPlayer;
                }
                coverView = videoWidget.mIvCover;
                if ((tabType == EnumTabType.静态壁纸.getValue() || cacheSize == EnumTabType.静态壁纸.getValue()) && currentVideo.getVideoType() != EnumVideoType.广告视频.getValue()) {

                    videoWidget.refreshBottomMenu();

                } else if (currentVideo != null && currentVideo.getListShowType() == 7) {

                    videoWidget.initLockScreenText();
                }
            }

            if (currentVideo != null) {

                // Per-video counters start fresh on each visit to the page.
                currentVideo.resetPlayDuration();
                currentVideo.resetRepeatCount();
                currentVideo.resetCompletePlayCount();

                if (coverView != null && tabType == EnumTabType.收藏.getValue()) {
                    coverView.setVisibility(currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? View.VISIBLE : View.GONE);
                }

                if (currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
                    // Posted with a 100 ms delay rather than shown inline.
                    ThreadUtils.postDelayed(this::showNickNameGuideTipView, 100);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("neil", TAG + " -> onPause -> columnsId: " + columnsId + ", source: " + tabType);

        pausePlayer();
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        try {
            if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                Logger.debug("neil", TAG + " ->  playEvent -> PLAY_EVT_RCV_FIRST_I_FRAME");
                // FirstFrameEvent and judgeJumpWallHelper3 run only on the first I-frame this
                // fragment sees. isLoadFinished is never cleared here.
                if (!isLoadFinished) {
                    isLoadFinished = true;
                    EventBus2.getDefault().post(new FirstFrameEvent());
                    judgeJumpWallHelper3();
                }

                // The cover is only changed for the current page's player. Picture items keep the
                // cover visible.
                if (vodPlayer != null && vodPlayer == player && coverView != null && currentVideo != null) {
                    coverView.setVisibility(currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? View.VISIBLE : View.GONE);
                }

                if (currentVideo != null) {
                    currentVideo.startPlay();
                }

            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

                handlePlayProgress(player, param);

            } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {

                if (vodPlayer != null && vodPlayer == player) {

                    PlayerInfo playerInfo = null;

                    // On page 0, resume only if the adapter's player for that page is this player,
                    // or if there is no player info.
                    if (adapterPosition == 0) {
                        playerInfo = playerAdapter.getPlayerInfo(adapterPosition);
                    }

                    if (adapterPosition > 0 || playerInfo == null || playerInfo.txVodPlayer == player) {
                        vodPlayer.resume();
                        if (mCover != null && mCover.getVisibility() == View.VISIBLE) {
                            mCover.setVisibility(View.GONE);
                        }
                        if (mLayoutDefault != null && mLayoutDefault.getVisibility() == View.VISIBLE) {
                            mLayoutDefault.setVisibility(View.GONE);
                        }
                    }
                }

                if (videoView != null) {
                    videoView.onResume();
                }

            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {

                if (mLayoutDefault != null && mLayoutDefault.getVisibility() == View.VISIBLE) {
                    mLayoutDefault.setVisibility(View.GONE);
                }

                if (currentVideo != null) {
                    currentVideo.increaseRepeatCount();
                    currentVideo.addCompletePlayCount();
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                if (vodPlayer != null && vodPlayer == player) {
                    // The loading view is deferred 50 ms through message 4.
                    // PLAY_EVT_VOD_LOADING_END hides it again.
                    mGuideHandler.sendEmptyMessageDelayed(4, 50);
                }
            } else if (event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {
                hideLoadingView();
            } else if (event < 0) {

                // Negative event codes go to handlePlayEvent.
                handlePlayEvent(player, event);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.recordError(TAG + " -> onPlayEvent error: " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug("neil", TAG + " -> onResume -> columnsId: " + columnsId + ", PColumnsId: " + cacheSize
                + ", source: " + tabType + ", mIsAd: " + isAdShowing + ", mIsStop: " + hasPlayed);
        DebugLog.record(TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + tabType + ", mIsAd: " + isAdShowing + ", mIsStop: " + hasPlayed);
        // A failed first load with the network now connected triggers a reload instead of a
        // resume.
        if (isReady && getVideoCount() == 0 && DeviceUtils2.isNetworkConnected() && mPresenter != null) {
            Logger.debug("neil", TAG + " 1 .....");
            mPresenter.dropDown();
            return;
        }

        // Playback is not resumed while an ad page is showing or when hasPlayed is set.
        if (!isAdShowing && !hasPlayed) {
            Logger.debug("neil", TAG + " 2 .....");
            Logger.debug("neil", TAG + " -> onResume -> mIsAd: " + isAdShowing + ", mIsStop: " + hasPlayed);
            resumePlayer();
        }

        onEventMainThread(new IndexState(1));

        // The first tab is paused again if the app is in the background, undoing the resume above.
        if (firstTab && UserConfigCache.getInstance().isInBackground()) {
            pausePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("neil", TAG + " -> onStop -> columnsId: " + columnsId + ", source: " + tabType);
        pausePlayer();
    }

    @Override
    public void onSuccess(List<Video> list, int firstCount, int total) {
        try {
            Logger.debug("neil", TAG + " -> newCode -> onSuccess -> size: " + (list != null ? list.size() : 0));
            DebugLog.record(TAG + " -> newCode -> onSuccess -> size: " + (list != null ? list.size() : 0));
            // Cleared so that onResume does not call dropDown again once data has arrived.
            isReady = false;
            videoList = list;
            if (playerAdapter != null) {
                playerAdapter.setNewData(list, firstCount, total);
            }
            // currentVideo is only set here for page 0. For other pages onPageSelected sets it.
            if (adapterPosition == 0) {
                currentVideo = getVideoAt(adapterPosition);
                hideLoadingDialog();
            }
            resetLastErrorVideo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_guide})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_guide) {
            mGuideHandler.removeMessages(2);
            mLayoutGuide.setVisibility(View.GONE);
            // Stores the same key that showGuideLayout is given, so the guide is recorded as
            // dismissed.
            SpHelper.getInstance().putBoolean("key_preview_guide", false);
            if (getActivity() != null && !getActivity().isFinishing() && mIvScrollGuide != null) {
                mIvScrollGuide.g();
            }
        }
    }

    public void requestContactsPermission() {
        // The runtime contacts permission is only requested when the special permission is
        // missing. Otherwise the picker opens directly.
        if (!AccessibilityEventDispatcher.getInstance().isSpecialPermissionGranted()) {

            PermissionRequest.with(getActivity())
                    .runtime()
                    .permission(Permission.CONTACTS)
                    .onGranted(this::checkWallpaperPermission)
                    .onDenied(this::onContactsPermissionDenied)
                    .start();

        } else {

            startContactsActivity();
        }
    }

    @Override
    public void onVideoAvatarClick(Video video) {

        // This check reads currentVideo before it is replaced by video below. The other checks
        // read video.
        if (currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {

            clickType = EnumVideoBtnClickType.设动态昵称.getValue();
        } else if (video.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue() || video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
            clickType = EnumVideoBtnClickType.设微信朋友圈.getValue();
        } else if (video.getDetailShowType() == EnumShowType.息屏显示.getValue()) {
            clickType = EnumVideoBtnClickType.设息屏显示.getValue();
        } else {
            clickType = EnumVideoBtnClickType.保存相册.getValue();
        }

        currentVideo = video;

        downloadAndSaveVideo(video);
    }

    public void startContactsActivity() {
        DebugLog.record(TAG + " -> startContactsActivity");
        Intent intent = new Intent(getActivity(), SelectContactsActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CONTACTS);
    }

    @Override
    public void onVideoRingSet(Video video) {
        DebugLog.record(TAG + " -> onRankClick");
    }

    @Override
    public void refresh() {
        try {
            Logger.debug("neil", TAG + " -> refresh");
            // Setting the adapter again resets the pager, so the saved position is restored
            // without animation.
            mViewPagerPlayers.setAdapter(playerAdapter);
            mViewPagerPlayers.setCurrentItem(adapterPosition, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoShareClick(Video video) {
        DebugLog.record(TAG + " -> onHotClick");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FunnyPlayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void showLoading() {
        Logger.debug("neil", TAG + " -> showLoading");
        // Created lazily and reused. Nothing is shown if the activity is gone or finishing.
        if (saveLoadingDialog == null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            saveLoadingDialog = new LoadingDialog(getActivity());
        }
        saveLoadingDialog.show();
    }

    public void showLoadingDialog() {
        try {
            Logger.debug("neil", TAG + " -> showLoadingDialog");
            // The loading dialog appears only for the same-category, same-tag and hot-video tabs.
            if (tabType == EnumTabType.同分类.getValue() || tabType == EnumTabType.同标签.getValue() || tabType == EnumTabType.热门视频.getValue()) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity(), "");
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String s) {
        hideLoadingDialog();
        ArmsUtils.snackbarText(s);
    }

    @Override
    public void onVideoRemove(Video video) {
        onSetChargeEffectClick(video, !shouldShowVipAdDialog(), true);
    }

    @Override
    public void onVideoFavoriteChanged(Video video, boolean value) {
        isTextLockScreen = value;
        onSetLockScreenClick(video, !shouldShowVipAdDialog(), true);
    }


    @Override
    public void transformPage(@NonNull View page, float position) {

        // ViewPager2 calls this for every visible page on every scroll step. Only the page exactly
        // at position 0 is bound.
        if (position != 0)
            return;

        try {

            String videoName = "";
            String videoCover = "";
            if (currentVideo != null) {
                videoName = currentVideo.getName();
                videoCover = currentVideo.getCover();
            }

            Logger.debug("neil", TAG + " -> transformPage -> currentPosition: " + adapterPosition + ", videoName: " + videoName + ", videoCover: " + videoCover);
            DebugLog.record(TAG + " -> transformPage -> currentPosition: " + adapterPosition + ", videoName: " + videoName + ", videoCover: " + videoCover);

            updateLayoutVisibility(true);


            coverView = page.findViewById(R.id.iv_play_pic);

            final RelativeLayout playerContainer = page.findViewById(R.id.layout_player_container);

            rootLayout = page.findViewById(R.id.cl_root);
            actionLayout = page.findViewById(R.id.ll_action);
            bottomLayout = page.findViewById(R.id.sub_cl_bottom_menu);

            // The container's first child decides the page kind. A TXCloudVideoView means a video
            // page.
            View view = playerContainer.getChildAt(0);
            if (view instanceof TXCloudVideoView) {
                isAdShowing = false;
                videoView = (TXCloudVideoView) view;

                FunnyPlayerWidget playerWidget = playerAdapter.findWidget(adapterPosition);
                if (playerWidget != null) {
                    PlayerInfo playerInfo = playerWidget.getPlayerInfo();
                    if (playerInfo != null) {

                        vodPlayer = playerInfo.txVodPlayer;
                        // Start only when nothing is buffered and no start is pending. The start
                        // waits 1500 ms only on the first selection outside the first tab, on
                        // devices that need a play delay.
                        if (vodPlayer.getPlayableDuration() <= 0 && !playerInfo.isPreparingPlay) {
                            long delay = 0;
                            if (!firstTab && isFirstSelect && DeviceUtils2.needsPlayDelay()) {
                                delay = 1500;
                            }
                            videoView.postDelayed(() -> this.startPlayerInfo(playerInfo), delay);
                            Logger.debug("neil", TAG + " -> startingPlay -> url: " + playerInfo.playURL);
                        } else {
                            playerInfo.isPreparingPlay = false;
                            // With deferLoad set, page 0 outside the first tab stays paused. Every
                            // other page resumes.
                            if (!deferLoad || adapterPosition != 0 || firstTab) {
                                resumePlayer();
                            } else {
                                pausePlayer();
                            }
                        }
                    }
                }
                hideLoadingView();
            } else if (currentVideo == null || currentVideo.isAdVideo()) {

                Logger.debug("neil", TAG + " -> transformPage -> currentPosition: " + adapterPosition + ", position: " + position + ", video: " + (currentVideo != null ? currentVideo.getName() : ""));
                // For ad or missing items the player references are dropped and isAdShowing is
                // set, so onResume does not resume a player.
                isAdShowing = true;
                videoView = null;
                vodPlayer = null;
            }

            if (currentVideo != null && currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                try {
                    new ImageListLoader(getActivity(), EnumVideoBtnClickType.设锁屏.getValue(), currentVideo.getImgList(), (aBoolean, list) ->
                            onImageListCallback(aBoolean, list)).load();

                    // The interactive lock screen guide uses message 2, which is removed when the
                    // guide is tapped or the view is destroyed.
                    showGuideLayout(mLayoutGuide, 2, "key_preview_guide", true);
                } catch (OutOfMemoryError e) {
                    // An OutOfMemoryError from loading the image list is only printed here. It
                    // does not reach the outer handler.
                    e.printStackTrace();
                }
            }

        } catch (Throwable e) {
            Logger.warn(TAG, "transformPage error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoLongPress(Video video) {
    }

}
