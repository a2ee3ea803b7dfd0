package com.android.theme.xiu.app.play.funny;

import com.yanzhenjie.permission.AndPermission;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.MainfestPermissionDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.accessibility2.AccessibilityEventDispatcher;

import bus.EventBus2;

import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import app.callback.RingSelectListener;
import app.callback.VideoActionListener;

import app.account.AppConfig2;
import app.account.Permission;

import app.play.PlayView;

import debug.DebugLog;

import app.permission2.DeviceUtils2;
import device.PermissionChecker;

import app.download2.DownloadCallback;
import app.download2.DownloadProgressListener;

import app.download.DownloadRunnable;

import app.event.VideoRef;

import guideview.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.PrefsUtil;

import record.LastSetRecord;

import result.ResultCallback;

import trace.TraceLog;

import app.action.UnlockStrategy;

import app.util2.ActivityUtils;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import app.wallpaper3.WallpaperHelper;

/**
 * Pages through videos in a ViewPager2, plays them with a TXVodPlayer, and runs the permission,
 * download and set flows for the selected video.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView, ViewPager2.PageTransformer,
        ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler, PlaybackControl,
        ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, TraceLog.Callback,
        PermissionDialog.Listener {

    public static final String TAG;

    private int currentPosition;
    private int clickedPosition;
    private int lastPosition;
    private int adapterPosition;
    private int currentPageIndex;
    private int columnsId;
    private int clickType;
    private int clickCount;
    private String videoUrl;
    private String videoPath;
    private String audioPath;
    private String coverUrl;
    private long lastClickTime;
    private long lastActionTime;
    private boolean isFirstLoad;
    private boolean firstTab;
    private boolean isLocalAdPlaying;
    private boolean isDataReady;
    private boolean isLoaded;
    private boolean isHidden;
    private boolean isReady;
    private boolean isIncomingCallSet;
    private boolean deferLoad;
    private boolean isLayoutHidden;
    private boolean isPausedByUser;
    private boolean isAdShowing;
    private boolean isGuideShowing;
    private int pendingSetType;
    private boolean isSetting;
    private TXVodPlayer vodPlayer;
    private boolean isDownloading;
    private SimpleDraweeView coverView;
    private boolean isUnlocked;
    private LoadingDialog loadingDialog;
    private RewardAdDialog1 rewardAdDialog;
    private LoadingDialog saveLoadingDialog;
    private PermissionGuideTipDialog permissionGuideDialog;
    private TXCloudVideoView videoView;
    private boolean isGuideShown;
    private LinearLayout actionLayout;
    private d_2 mGuideView;
    private ConstraintLayout rootLayout;
    int downloadStatus;
    private ConstraintLayout bottomLayout;
    private boolean isPhonePermissionPending;
    private UnlockStrategy adHelper;
    long lastShowTime;

    @BindView(R.id.cover)
    View mCover;

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    @BindView(R.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;

    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;

    @BindView(R.id.layout_empty)
    FrameLayout mLayoutEmpty;

    @BindView(R.id.layout_guide)
    FrameLayout mLayoutGuide;

    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;

    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    @BindView(R.id.vp_players)
    ViewPager2 mViewPagerPlayers;

    private FunnyPlayerAdapter playerAdapter;

    // 视频数据
    private List<Video> videoList;
    private Video currentVideo;

    private ContactInfo contact;
    private List<ContactInfo> contactList;

    private int tabType;
    private int amuseLocation;
    private int cacheSize;
    private int moduleType;
    private int mSetCount;
    private int selectedIndex;

    private GuideHandler guideHandler = new GuideHandler(this);
    private CallbackHandler handler = new CallbackHandler(this);

    private boolean isFirstResume = true;

    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Only page selection is forwarded to the fragment. The scroll callbacks keep the
            // default behaviour.
            FunnyPlayFragment.this.onPageSelected(position);
        }
    };

    private boolean isTouchEnabled = true;

    private DownloadCallback downloadCallback = new DownloadCallback() {

        @Override
        public void onDownloadFail(DownloadRunnable runnable, int code, String message) {
            // The toast is shown only while the activity is alive and not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ToastUtils.getInstance().show(message);
            }
            // downloadStatus goes back to 0 on failure or on an exception. A normal success leaves
            // it unchanged.
            downloadStatus = 0;
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable runnable, File file) {
            try {
                // A ringtone click whose file already exists at the ringtone path only finishes.
                // In every other case pendingSetType is reset.
                if (clickType == EnumVideoBtnClickType.设铃声.getCode()
                        && FileUtils2.exists(FunnyPlayFragment.ringtonePathOf(FunnyPlayFragment.this))) {
                    finishSetting();
                } else {
                    // In limited mode the video is applied here before finishing, except for
                    // wallpaper and lock screen.
                    if (DeviceUtils2.isLimitedMode() && clickType != EnumVideoBtnClickType.设壁纸.getCode()
                            && clickType != EnumVideoBtnClickType.设锁屏.getCode()) {
                        VideoUtils.applyVideo(getActivity(), videoPath);
                    }
                    finishSetting();
                    pendingSetType = 0;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                downloadStatus = 0;
            }
        }
    };

    private DownloadProgressListener progressListener;

    static {
        TAG = "FunnyPlayFragment";
    }

    public FunnyPlayFragment() {
        // Download progress is routed through handleDownloadProgress so its guards and the percent
        // conversion apply.
        progressListener = (runnable, progress, total) -> handleDownloadProgress(runnable, progress, total);
    }

    private static void requestStoragePermission(List<String> permissions) {
        ToastUtils.getInstance().showLong("请先授予存储权限");
    }

    /**
     * 从锁屏页面返回的结果分发
     */
    private void handleLockScreenResult(Integer resultCode, String[] path) {
        // Code 1 is logged as success. Code 3 hands path[0] on, so path needs at least one
        // element. Any other code is logged as a cancel.
        switch (resultCode) {
            case 1:
                logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                break;
            case 3:
                onLockScreenSet(path[0]);
                break;
            default:
                logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
                break;
        }
    }

    private void showDialogMessage(String message, String path) {
        WallpaperHelper.setWallPaperByHelperFragment(this, message);
    }

    private void handleDownloadProgress(DownloadRunnable runnable, long progress, long total) {
        // A negative progress or total is dropped and nothing is reported.
        if (progress < 0 || total < 0) {
            return;
        }

        try {
            // Integer division runs before the float division, so the result is a whole percent.
            // For example, progress 500 of total 2000 gives 2000 / 100 = 20, then 500 / 20 = 25.
            onDownloadProgress((int) ((float) progress / (total / 100L)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void cancelSelectContact() {
        onPermissionOpenFailed("取消选择联系人");
    }

    private void cancelContactSelection() {
        onPermissionOpenFailed("取消选择联系人");
    }

    private void onTipDialogConfirm() {
        resumeAfterDialog();
    }

    private void onGuideDialogConfirm() {
        resumeAfterDialog();
    }

    private void onRetryClicked() {
        retrySetting();
    }

    private void onPermissionsGranted(List<String> permissions) {
        openLocalFile();
    }

    private void onPermissionsAllowed(List<String> permissions) {
        showStoragePermissionDialog();
    }

    private void onDropDownClick(View v) {
        mPresenter.dropDown();
    }

    private void startPlayback() {
        pausePlayer();
    }

    private void requestBasicPermissionSilently(boolean isWallpaper) {
        requestBasicPermission(false, isWallpaper);
    }

    private void setCurrentVideoFromList(List<Video> list) {
        // A null or empty list leaves currentVideo unchanged. Otherwise the first item becomes
        // current.
        if (list == null || list.isEmpty()) {
            return;
        }
        currentVideo = list.get(0);
    }

    private void requestBasicPermission(boolean isVideo, boolean isWallpaper) {
        try {
            DebugLog.d(TAG + " -> openBasicPermission");
            AccessibilityEventDispatcher.getInstance().setClickType(clickType);
            // These click types, and limited mode, ask only for the storage permission.
            if (clickType == EnumVideoBtnClickType.设锁屏.getCode()
                    || clickType == EnumVideoBtnClickType.设微信皮肤.getCode()
                    || clickType == EnumVideoBtnClickType.设QQ皮肤.getCode()
                    || clickType == EnumVideoBtnClickType.设微信来电.getCode()
                    || clickType == EnumVideoBtnClickType.设充电视频.getCode()
                    || clickType == EnumVideoBtnClickType.充电特效.getCode()
                    || DeviceUtils2.isLimitedMode()) {
                // 只申请存储权限
                AndPermission.with(getActivity())
                        .runtime()
                        .permission(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE)
                        .onGranted(this::resolvePermissionResult)
                        .onDenied(denied -> onPermissionResultAfterRequest(isWallpaper, denied))
                        .start();
            } else {
                // The system request is made only for video, direct-request mode, or wallpaper on
                // scoped storage. Every other case goes to the manifest permission dialog.
                if (isVideo || DeviceUtils2.isDirectRequestMode() || (DeviceUtils2.isScopedStorage() && isWallpaper)) {
                    String[] phonePermissions = Permission.PHONE_GROUP;
                    if (DeviceUtils2.isLimitedMode()) {
                        phonePermissions = !DeviceUtils2.skipCallLog()
                                ? new String[]{"android.permission.READ_CALL_LOG"}
                                : new String[0];
                    } else if (DeviceUtils2.supportsCallShow() && DeviceUtils2.needsPhoneState()) {
                        // With call show and phone state needed, READ_CALL_LOG is added unless
                        // skipCallLog says otherwise. Otherwise the whole phone group is used.
                        phonePermissions = !DeviceUtils2.skipCallLog()
                                ? new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"}
                                : new String[]{"android.permission.READ_PHONE_STATE"};
                    }
                    // The optional group is requested for every type except lock screen, ringtone
                    // and alarm. Those three get a null entry.
                    String[] writePermission = clickType != EnumVideoBtnClickType.设锁屏.getCode()
                            && clickType != EnumVideoBtnClickType.设铃声.getCode()
                            && clickType != EnumVideoBtnClickType.设闹铃.getCode() ? Permission.OPTIONAL_GROUP : null;

                    AndPermission.with(getActivity())
                            .runtime()
                            .permission(new String[][]{
                                    (DeviceUtils2.isScopedStorage() && !DeviceUtils2.needsLegacyStorage()) ? null : com.yanzhenjie.permission.runtime.Permission.Group.STORAGE,
                                    phonePermissions,
                                    writePermission
                            })
                            .onGranted(granted -> handlePermissionResult(isWallpaper, granted))
                            .onDenied(denied -> onBasicPermissionResult(isWallpaper, denied))
                            .start();
                } else if (getActivity() != null) {
                    DebugLog.d(TAG + " -> openBasicPermission -> MainfestPermissionDialog");
                    // The fragment is passed as the third listener only for wallpaper requests.
                    new MainfestPermissionDialog(this, clickType, this, isWallpaper ? this : null).show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void resolvePermissionResult(List<String> granted) {
        // Even after a grant, a permission the presenter still reports as missing sends the user
        // to settings with request code 999.
        if (mPresenter != null && mPresenter.isPermissionMissing(clickType)) {
            ActivityUtils.openPermissionSettings(this, 999, false);
        } else {
            downloadOrSet();
        }
    }

    private void onPermissionResultAfterRequest(boolean isWallpaper, List<String> denied) {
        basicPermissionDenied(denied, isWallpaper);
    }

    private void reloadAdapter() {
        try {
            Logger.d("sam", TAG + " -> reloadAdapter : " + adapterPosition);
            DebugLog.d(TAG + " -> reloadAdapter");
            if (mViewPagerPlayers != null) {
                // A new adapter is built on every reload, starting at adapterPosition.
                playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, adapterPosition, tabType, moduleType);
                playerAdapter.setHasStableIds(true);
                // The adapter is set and filled before the jump, because ViewPager2 ignores
                // setCurrentItem while the adapter has no items. The jump is not animated.
                mViewPagerPlayers.setAdapter(playerAdapter);
                playerAdapter.setNewData(videoList, 0, 0);
                mViewPagerPlayers.setCurrentItem(adapterPosition, false);
            }
        } catch (Throwable e) {
            Logger.e("sam", TAG + " -> reloadAdapter", e);
            DebugLog.e(TAG + " -> reloadAdapter", e.getMessage());
        }
    }

    private void basicPermissionDenied(List<String> permissions, boolean isWallpaper) {
        DebugLog.d(TAG + " -> basicPermissionDenied");
        Logger.d("pat", "basicPermissionDenied -> " + permissions);
        // From API 28, a READ_PHONE_STATE entry that is in fact already held is taken out of the
        // denied list. The loop stops at the first match, but removeAll drops every equal entry.
        if (Build.VERSION.SDK_INT >= 28 && permissions.size() > 0) {
            // 已授予的读取手机状态权限不再算作被拒绝
            List<String> granted = new ArrayList<>();
            try {
                for (int i = 0; i < permissions.size(); i++) {
                    if (TextUtils.equals(permissions.get(i), "android.permission.READ_PHONE_STATE")
                            && ContextCompat.checkSelfPermission(GlobalApp.getContext(), permissions.get(i)) == 0) {
                        granted.add(permissions.get(i));
                        break;
                    }
                }
                // This changes the caller's list in place. If the list cannot be changed, the
                // exception is swallowed and the entry stays.
                permissions.removeAll(granted);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Outside limited mode, on call-show devices that need phone state, and for anything but
        // lock screen, every phone-group permission still not held counts as denied, even if the
        // request reported it granted.
        if (!DeviceUtils2.isLimitedMode() && DeviceUtils2.supportsCallShow() && DeviceUtils2.needsPhoneState()
                && clickType != EnumVideoBtnClickType.设锁屏.getCode()) {
            if (permissions == null) {
                permissions = new ArrayList<>();
            }
            List<String> phonePermissions = Arrays.asList(Permission.PHONE_GROUP);
            for (int i = 0; i < phonePermissions.size(); i++) {
                if (!permissions.contains(phonePermissions.get(i))
                        && ContextCompat.checkSelfPermission(GlobalApp.getContext(), phonePermissions.get(i)) != 0) {
                    permissions.add(phonePermissions.get(i));
                }
            }
        }
        // A non-empty list ends at either one more request or the manifest dialog. An empty list
        // goes on to the set flow, unless the presenter still reports a missing permission, which
        // opens settings with request code 999.
        if (permissions != null && permissions.size() != 0) {
            boolean canRequestAgain = PermissionChecker.canRequestAgain(GlobalApp.getContext(), permissions);
            if (canRequestAgain) {
                // The flag is cleared before the request, so a second denial reaches the manifest
                // dialog instead of asking again.
                if (isPhonePermissionPending) {
                    isPhonePermissionPending = false;
                    if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), "android.permission.READ_PHONE_STATE") != 0
                            && !permissions.contains("android.permission.READ_PHONE_STATE")
                            && clickType != EnumVideoBtnClickType.设锁屏.getCode() && !DeviceUtils2.isLimitedMode()) {
                        permissions.add("android.permission.READ_PHONE_STATE");
                    }
                    requestDeniedPermissions(permissions);
                } else if (getActivity() != null) {
                    new MainfestPermissionDialog(this, clickType, this, isWallpaper ? this : null).show();
                }
            } else if (getActivity() != null) {
                new MainfestPermissionDialog(this, clickType, this, isWallpaper ? this : null).show();
            }
        } else {
            if (mPresenter != null && mPresenter.isPermissionMissing(clickType)) {
                ActivityUtils.openPermissionSettings(this, 999, false);
            } else {
                downloadOrSet();
            }
        }
    }

    private void handlePermissionResult(boolean isWallpaper, List<String> granted) {
        if (!DeviceUtils2.isLimitedMode() && DeviceUtils2.supportsCallShow() && DeviceUtils2.needsPhoneState()) {
            // The empty list is passed on so the denied-list logic re-checks the phone-group
            // permissions itself instead of trusting the grant.
            basicPermissionDenied(new ArrayList<>(), isWallpaper);
        } else {
            if (mPresenter != null && mPresenter.isPermissionMissing(clickType)) {
                ActivityUtils.openPermissionSettings(this, 999, false);
            } else {
                downloadOrSet();
            }
        }
    }

    private void resetLastErrorVideo() {
        try {
            DebugLog.d(TAG + " -> resetLastErrorVideo");
            boolean isOpening = SpHelper.getInstance().getBoolean("sp_is_opening");
            boolean hasOpenedAll = SpHelper.getInstance().getBoolean("sp_has_opened_all");
            boolean isFirstSet = SpHelper.getInstance().getBoolean("key_first_set", true);
            // The reset happens only when the opening flag, the opened-all flag and the first-set
            // flag (true when absent) are all set.
            if (isOpening && hasOpenedAll && isFirstSet) {
                LastSetRecord record = new LastSetRecord();
                // The video is read from the record before the flags and the record are cleared.
                // It is then posted. If the record holds no video, nothing is cleared.
                Video video = record.getVideo();
                if (video != null) {
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                    record.clear();
                    EventBus2.getDefault().post(new VideoRef(video));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when the presenter resolves an empty videoPath. A null video or any
     * exception still returns true, and the paths keep their earlier values.
     */
    private boolean prepareVideoSource() {
        try {
            if (currentVideo == null) {
                currentVideo = getVideoAt(adapterPosition);
            }

            if (currentVideo != null) {
                // A source of 0 falls back to the current tab type.
                int source = currentVideo.getSource() == 0 ? tabType : currentVideo.getSource();
                // A created video plays from its local file only if that file exists under the
                // shared storage path.
                if (source == EnumTabType.创作.getCode()
                        && StringUtils.isNotEmpty(currentVideo.getLocalUrl())
                        && currentVideo.getLocalUrl().contains("storage/emulated/0/")
                        && FileUtils2.exists(currentVideo.getLocalUrl())) {
                    videoUrl = currentVideo.getLocalUrl();
                } else {
                    // The charge effect uses the cover GIF and deletes the effect directory each
                    // time.
                    if (clickType == EnumVideoBtnClickType.充电特效.getCode()) {
                        videoUrl = currentVideo.getCoverGif();
                        FileUtils2.delete(FileUtils2.getEffectDir(GlobalApp.getContext()));
                    } else {
                        videoUrl = currentVideo.getVideoOverlayUrl();
                    }
                }
                Logger.d("sam", " -> source: " + tabType + ", videoUrl: " + videoUrl);
                // Created videos name the audio from the name plus the media id, or plus the audio
                // URL when there is no media id. Others use the MD5 of videoUrl, so the same URL
                // always maps to the same .aac file.
                String audioName = source == EnumTabType.创作.getCode()
                        ? (StringUtils.isNotEmpty(currentVideo.getMediaId())
                        ? Md5Util.md5(currentVideo.getName() + currentVideo.getMediaId())
                        : Md5Util.md5(currentVideo.getName() + currentVideo.getAudioUrl()))
                        : Md5Util.md5(videoUrl);
                audioPath = StoragePaths.getAudioDir(getActivity()) + File.separator + audioName + ".aac";
                // A published video whose AAC file exists uses that file directly.
                if ("发布的视频".equals(currentVideo.getTagName()) && FileUtils2.exists(currentVideo.getAacUrl())) {
                    audioPath = currentVideo.getAacUrl();
                }
                if (mPresenter != null) {
                    videoPath = mPresenter.resolveVideoPath(source, clickType, currentVideo, videoUrl);
                    if (TextUtils.isEmpty(videoPath)) {
                        return false;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    private void onBasicPermissionResult(boolean isWallpaper, List<String> deniedPermissions) {
        basicPermissionDenied(deniedPermissions, isWallpaper);
    }

    private void restoreInCallVideos(ArrayList<String> viewList) {
        try {
            Logger.d("sam", TAG + " -> restoreInCallVideos");
            if (PrefsUtil.getBoolean("sp_block_incall_video")) {
                VideoUtils.restoreInCallVideos(currentVideo, viewList);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void continueAfterGranted(List<String> permissions) {
        downloadOrSet();
    }

    private void updateLayoutVisibility(boolean isOpenEffect) {
        try {
            // The layouts are shown again only when there is a video, they were hidden, and the
            // account is not ad-free. The hidden flag is cleared in every case.
            if (currentVideo != null && isLayoutHidden && !AppConfig2.getInstance().isAdFree()) {
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                }
                if (actionLayout != null) {
                    actionLayout.setVisibility(View.VISIBLE);
                }
                if (bottomLayout != null) {
                    // The bottom layout is hidden whenever the other two are shown.
                    bottomLayout.setVisibility(View.GONE);
                }
            }
            isLayoutHidden = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        try {
            DebugLog.d(TAG + " -> clear");

            if (videoView != null) {
                videoView.onDestroy();
                // Fields are nulled so a repeated release skips the view and the player.
                videoView = null;
            }

            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }

            if (mViewPagerPlayers != null && pageChangeCallback != null) {
                // After this, page selection no longer reaches the fragment.
                mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
            }

            if (playerAdapter != null) {
                playerAdapter.onDestroy();
            }

            if (videoList != null) {
                // This empties the list instance the adapter was given.
                videoList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadVideoList(List<String> list) {
        if (mPresenter != null) {
            mPresenter.requestStoragePermission(this, 4, 275);
        }
    }

    private void finishLoadingAndRefresh() {
        // The loading view is hidden before the default set handling and the wallpaper backup
        // start.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, null);
            mPresenter.backupWallpaperAsync();
        }
    }

    private void refreshVideoInfo() {
        if (mPresenter != null) {
            mPresenter.savePlayerLog(currentVideo);
            mPresenter.saveFullPlayLog(currentVideo);
        }
    }
}
