package com.android.theme.xiu.app.play.funny;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.req.ChargeLogReq;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.List;
import java.util.UUID;

import app.accessibility2.AccessibilityEventDispatcher;
import callback.ResultCallback;
import app.account.AppConfig2;
import app.account.Permission;
import app.account.UserConfigCache;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import dialog.ConfirmDialog;
import app.download.DownloadManager;
import runtime.PermissionFormatter;
import app.item.PermissionEntity;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import app.action.UnlockStrategy;
import app.callback.VideoActionListener;
import permission.PermissionHelper;
import prefs.PrefsUtil;
import app.download2.DownloadProgressListener;
import permission.PermissionRequester;
import retrofit2.HttpException;
import app.action.LockScreenUnlockStrategy;
import app.util2.ActivityUtils;
import app.util2.ExceptionFormatter;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.play.PlayView;
import app.wallpaper4.DownloadHandler;
import wallpaper.MomentWallpaperSetter;
import app.wallpaper4.WallpaperApplier;

/**
 * Pages through videos in a ViewPager2 and drives one TXVodPlayer. It turns the chosen action
 * (clickType) into a permission flow, then a download or a set step. Most flows check mPresenter
 * and getActivity() for null, so they can run while the fragment is detached.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView, ViewPager2.PageTransformer,
        ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler, PlaybackControl,
        ResultCallback<Integer, Integer>, UnlockStrategy, View.OnLongClickListener,
        ConfirmDialog.Callback, PermissionDialog.Callback {

    public static final String TAG;
    /**
     * These three request codes must stay distinct. They are what tells the accessibility screen
     * apart from the two contacts screens when their results come back.
     */
    private static final int REQUEST_ACCESSIBILITY_PERMISSION = 998;
    private static final int REQUEST_ACCESSIBILITY_PERMISSION_CONTACTS_READ = 997;
    private static final int REQUEST_ACCESSIBILITY_PERMISSION_CONTACTS_WRITE = 996;
    @BindView(2131234077)
    ViewPager2 mViewPagerPlayers;
    @BindView(2131231591)
    ImageView mIvLoading;
    private PermissionGuideTipDialog permissionGuideDialog;
    private TXVodPlayer vodPlayer;
    private TXCloudVideoView videoView;
    private ConstraintLayout rootLayout;
    private LinearLayout actionLayout;
    private SimpleDraweeView coverView;
    private RewardAdDialog1 rewardAdDialog;
    private LoadingDialog loadingDialog;
    private FunnyPlayerAdapter playerAdapter;

    private List<ContactInfo> contactList;
    private Video currentVideo;
    private long lastClickTime;
    private int amuseLocation;
    private int columnsId;
    private int cacheSize;
    private String videoPath;
    private String videoUrl;
    private int initialPosition;
    private int tabType;
    private int moduleType;
    private int adapterPosition;
    private int clickType;
    private boolean isDataReady;
    private int downloadState;
    private boolean isHidden;
    private boolean isLoaded;
    private boolean isFirstLoad;
    private boolean isLoadingVideo;
    private boolean isLiveWallpaper;
    private boolean firstTab;
    private boolean isTextLockScreen;

    private DownloadProgressListener adHelper2;

    private LockScreenUnlockStrategy adHelper;
    private CallbackHandler handler = new CallbackHandler(this);
    int clickedPosition;

    public void checkPermissionAndSet() {
        Logger.debug("neil", TAG+ " -> checkPermissionAndSet");
        DebugLog.log(TAG+ " -> checkPermissionAndSet");
        // When DeviceUtils2.isMiui() holds, call-show and lock-screen actions request storage
        // first. Every other combination goes through the presenter checks below.
        if (DeviceUtils2.isMiui() && (clickType == EnumVideoBtnClickType.设来电秀.getCode() || clickType == EnumVideoBtnClickType.设锁屏.getCode())) {
            PermissionRequester requester = PermissionHelper.with(getActivity())
                    .build();
            requester.request(PermissionFormatter.StoragePermissions.ALL)
                    .onGranted(list -> onSetPermissionGranted(list))
                    .onDenied(list -> showStoragePermissionToast(list))
                    .start();
        } else {
            boolean isHuawei = DeviceUtils2.isHuawei();
            // With no presenter this counts as "nothing missing". That sends the flow to the basic
            // permission request or straight to downloadOrSet.
            boolean isSystemMissing = mPresenter != null ? mPresenter.isPermissionMissing(clickType) : false;
            // Only a Huawei device with a missing permission skips the basic request and reaches
            // the accessibility screen at once. Elsewhere a missing permission asks only for basic
            // permissions, unless a request is already pending.
            if (!isHuawei || !isSystemMissing) {
                if (mPresenter != null && !mPresenter.checkPermissionPending(getActivity())) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        requestBasicPermission(!isSystemMissing, !isSystemMissing);
                    }
                    // This returns even when the activity is finishing, so downloadOrSet is not
                    // reached in that case either.
                    return;
                }
            }
            if (mPresenter != null && isSystemMissing) {
                ActivityUtils.startForResult(this, REQUEST_ACCESSIBILITY_PERMISSION, false);
                return;
            }
            downloadOrSet();
        }
    }

    @Override
    public void onVideoPlay(Video video) {
        DebugLog.log(TAG+ "-> onHightClick");
    }

    public void resume2() {
        // A true "has_switch_background" preference leaves the player exactly as it is, neither
        // paused nor resumed.
        if (PrefsUtil.getBoolean("has_switch_background")) {
            return;
        }
        // On the first tab, coming back while the app still counts as backgrounded pauses playback
        // rather than resuming it.
        if (firstTab && UserConfigCache.getInstance().isInBackground()) {
            pausePlayer();
        } else {
            Logger.debug("neil", TAG+ " -> resume: " + videoView + " , " + vodPlayer + " , " + coverView);
            // The view and player can still be null if no page has been bound yet.
            if (videoView != null)
                videoView.onResume();
            if (vodPlayer != null)
                vodPlayer.resume();
        }
    }

    public void clearAd() {
        Logger.debug("neil", "clearAd...." + adapterPosition);
        DebugLog.log(TAG+ "clearAd...." + adapterPosition);
        // The video is captured before the ads are removed, because removing them shifts adapter
        // indices. The index is then looked up again by video id. With no video at the old index,
        // adapterPosition keeps its old value.
        currentVideo = getVideoAt(adapterPosition);
        if (playerAdapter != null) {
            playerAdapter.removeAds();
        }
        if (currentVideo != null) {
            adapterPosition = findVideoIndex(currentVideo.getId(), 0);
        }
        restorePlayPosition();
    }

    public void saveChargeVideoLog(Video video) {
        ChargeLogReq chargeLogReq = new ChargeLogReq();
        // Builds "ev.charge.<module>.<action>". For example, moduleType 趣味 with clickType 设壁纸
        // gives "ev.charge.amuse.set_desktop". An unmatched module becomes "history" and an
        // unmatched action becomes "set_video".
        String evPath = "ev.charge.";
        if (moduleType == EnumMouldLogType.来电秀.getValue()) {
            evPath = evPath + "ldx";
        } else if (moduleType == EnumMouldLogType.铃声.getValue()) {
            evPath = evPath + "ring";
        } else if (moduleType == EnumMouldLogType.壁纸.getValue()) {
            evPath = evPath + "wp";
        } else if (moduleType == EnumMouldLogType.创作.getValue()) {
            evPath = evPath + "create";
        } else if (moduleType == EnumMouldLogType.我的作品.getValue()) {
            evPath = evPath + "production";
        } else if (moduleType == EnumMouldLogType.我的喜欢.getValue()) {
            evPath = evPath + "collect";
        } else if (moduleType == EnumMouldLogType.合集.getValue()) {
            evPath = evPath + "compilation";
        } else if (moduleType == EnumMouldLogType.榜单.getValue()) {
            evPath = evPath + "rank";
        } else if (moduleType == EnumMouldLogType.趣味.getValue()) {
            evPath = evPath + "amuse";
        } else if (moduleType == EnumMouldLogType.头像.getValue()) {
            evPath = evPath + "avatar";
        } else {
            evPath = evPath + "history";
        }

        String setType;
        if (clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
            setType = "set_video";
        } else if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {
            setType = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设动态昵称.getCode()) {
            setType = "set_nick_name";
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
            setType = "set_desktop";
        } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
            setType = "set_ring";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
            if (isTextLockScreen) {
                setType = "set_text_lock_screen";
            } else {
                setType = "set_lock_screen";
            }
        } else if (clickType == EnumVideoBtnClickType.设微信来电.getCode()) {
            setType = "set_we_chat";
        } else if (clickType == EnumVideoBtnClickType.设充电视频.getCode()) {
            setType = "set_power_video";
        } else if (clickType == EnumVideoBtnClickType.充电特效.getCode()) {
            setType = "set_power_effect";
        } else if (clickType == EnumVideoBtnClickType.自动换.getCode()) {
            setType = "set_auto_wp";
        } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            setType = "set_we_chat_skin";
        } else if (clickType == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
            setType = "set_qq_skin";
        } else if (clickType == EnumVideoBtnClickType.设视频彩铃.getCode()) {
            setType = "set_vrbt";
        } else if (clickType == EnumVideoBtnClickType.设微信朋友圈.getCode()) {
            setType = "set_moment";
        } else if (clickType == EnumVideoBtnClickType.设息屏显示.getCode()) {
            setType = "set_off_screen";
        } else {
            setType = "set_video";
        }
        evPath = evPath + "." + setType;
        chargeLogReq.ev_path = evPath;

        chargeLogReq.resource_id = video.getId();
        chargeLogReq.resource_type = video.gainResourceType();
        chargeLogReq.resource_name = video.getName();
        chargeLogReq.resource_author = video.getCreator();
        chargeLogReq.resource_category_id = video.getCategoryId();
        chargeLogReq.resource_category = video.getCategory();
        chargeLogReq.pcolumns_id = cacheSize;
        // amuse_id and columns_id both take columnsId, while pcolumns_id takes cacheSize.
        chargeLogReq.amuse_id = chargeLogReq.columns_id = columnsId;
        chargeLogReq.amuse_location = amuseLocation;
        chargeLogReq.position = video.getPosition();
        Logger.debug("neil", "saveChargeVideoLog....." + chargeLogReq.toString());
        // Stored under one fixed key, so each call replaces the previously saved log.
        SpHelper.getInstance().putObject("data_charge_log", chargeLogReq);
        if (mPresenter != null) {
            // This logs currentVideo, not the video passed in.
            mPresenter.saveWallpaperClickLog(currentVideo, setType);
        }
    }

    @Override
    public void onVideoCollect(Video video) {
        // The second flag is the negation of shouldShowVipAdDialog().
        onSetChargeVideoClick(video, !shouldShowVipAdDialog(), true);
    }

    @Override
    public void onItemChecked(int pos, boolean sendDelete) {
        Logger.debug("neil", "\u70b9\u51fb\u70ed\u70b9\u89c6\u9891");
        DebugLog.log(TAG + " -> onHotSpotClick");
    }

    @Override
    public void onError(Exception e) {
        try {
            hideLoading();
            clickedPosition = 0;
            Logger.debug("neil", TAG+ " -> onError: " + e.getMessage());
            DebugLog.log(TAG+ " -> onError: " + e.getMessage());
            // A failed save (下载) is not retried. clickType is reset to 0 so later errors take the
            // retry path.
            if (clickType == EnumVideoBtnClickType.下载.getCode()) {
                clickType = 0;
                ToastUtils.getInstance().show("保存失败");
            } else if (downloadState == 0) {
                DebugLog.log(TAG+ " -> onError -> retryDownloadTime");
                downloadState++;
                FileUtils2.deleteFile(videoPath);
                DownloadManager.getInstance().downloadFile(videoPath, UUID.randomUUID().toString(), videoUrl, true, downloadListener, adHelper2);
            } else {
                mPresenter.showError();
                // The HTTP status is shown only for HttpException, otherwise 0. The message text
                // is capped by ExceptionFormatter at 256.
                String value = "视频文件下载错误，" + "code: " + (e instanceof HttpException ? ((HttpException) e).code() : 0) + "，msg: " + ExceptionFormatter.format(e, 256);
                logSetState(value, LogEnums.SET_STATE.SETTING_FAILED.ordinal(), mPresenter != null ? mPresenter.toSetTab(clickType) : LogEnums.SET_TAB.SET_VIDEO);
                downloadState = 0;
            }
        } catch (Exception e2) {
            // Any failure inside the handling itself still dismisses loading and shows the error
            // state.
            hideLoading();
            if (mPresenter != null) {
                mPresenter.showError();
            }
            Logger.error("neil", TAG+ " -> onError" + e2.getMessage());
            DebugLog.error(TAG+ " -> onError: " + e2.getMessage());
        }
    }

    public void setUpData() {
        // Setup runs only when the fragment is visible, loaded and its pager is bound. Otherwise
        // isDataReady stays false and nothing changes.
        isDataReady = !isHidden && isLoaded && mViewPagerPlayers != null;
        if (isDataReady) {
            Logger.debug("neil", TAG+ " -> setUpData -> columnsId: " + columnsId + ", source: " + tabType + ", currrentPosition: " + adapterPosition);
            isLiveWallpaper = UserConfigCache.getInstance().isSkipFlag();
            showLoadingDialog();
            ImageLoader2.loadImage(mIvLoading, 2131558790);
            // The pager must have its adapter before setCurrentItem. initialPosition is looked up
            // the same way clearAd looks up a video id.
            initViewPager2();
            adapterPosition = findVideoIndex(initialPosition, 0);
            currentVideo = getVideoAt(adapterPosition);
            // A negative index leaves the pager at its default page. The false argument jumps
            // there without a scroll animation.
            if (adapterPosition >= 0) {
                mViewPagerPlayers.setCurrentItem(adapterPosition, false);
            }
        }
    }

    @Override
    public void setContactVideoRingtoneClick() {
        Logger.debug("neil", TAG+ " -> setContactVideoRingtoneClick");
        DebugLog.log(TAG+ " -> setContactVideoRingtoneClick");
        // Storage is requested first only if accessibility is not ready and an activity is
        // attached. With no activity the flow goes straight on.
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
            PermissionRequester requester = PermissionHelper.with(getActivity())
                    .build();
            requester.request(PermissionFormatter.StoragePermissions.ALL)
                    .onGranted(list -> onPermissionRetry(list))
                    .onDenied(list -> loadVideoList(list))
                    .start();
        } else {
            downloadOrSet();
        }
    }

    public void setVideoRingtoneClick() {
        Logger.debug("neil", TAG+ " -> setVideoRingtoneClick");
        DebugLog.log(TAG+ " -> setVideoRingtoneClick");
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
            PermissionRequester requester = PermissionHelper.with(getActivity())
                    .build();
            requester.request(PermissionFormatter.StoragePermissions.ALL)
                    .onGranted(list -> onRingtonePermissionGranted(list))
                    .onDenied(list -> onRingtonePermissionDenied(list))
                    .start();
        } else {
            checkPermissionAndSet();
        }
    }

    @Override
    public void onVideoCollect(boolean isPlaying, Video video, int pos) {
        DebugLog.log(TAG+ " -> onCollect");
    }

    @Override
    public void onDismiss() {}

    public void goContactsPermission() {
        try {
            DebugLog.log(TAG+ " -> goContactsPermission");
            // One screen is opened per call. Notification access comes first, then overlay access;
            // when both are ready nothing happens.
            if (!AccessibilityEventDispatcher.getInstance().isNotificationReady()) {
                Logger.debug("neil", "goContactsPermission ReadContact");
                // The handlers are initialized before the handler info is read. If there is no
                // entity or intent, the flow stops without any guide.
                AccessibilityEventDispatcher.getInstance().initHandlers();
                PermissionEntity readContacts = AccessibilityEventDispatcher.getInstance().getHandlerInfoC();
                if (readContacts == null || readContacts.getIntent() == null) {
                    return;
                }
                startActivityForResult(readContacts.getIntent(), REQUEST_ACCESSIBILITY_PERMISSION_CONTACTS_READ);
                // On ColorOs, a guide is shown over the settings screen when the version condition
                // holds and the helper has not yet run. It is shown only while the entity is
                // unchecked, and marking it opening follows the launch.
                if (DeviceUtils2.isColorOs() && (StringUtils.inRange("2.5", "2.6") || Build.VERSION.SDK_INT <= 22) && !AccessibilityEventDispatcher.getInstance().isHelperPerformedA()) {
                    if (!readContacts.isChecked()) {
                        readContacts.setGuideGif(2131755129);
                        startActivity(readContacts.getGuideIntent());
                        readContacts.setOpening(true);
                    }
                } else {
                    if (DeviceUtils2.isVivo() && StringUtils.isVersionAtLeast("10.0.0")) {
                        readContacts.setGuideGif(2131755127);
                        startActivity(readContacts.getGuideIntent());
                    } else {
                        // The next message is set before the delayed one is posted 200 ms later.
                        // The write branch posts the two numbers in the opposite order.
                        handler.setNextMessage(4);
                        handler.sendEmptyMessageDelayed(2, 200L);
                    }
                }
            } else if (!AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                Logger.debug("neil", "goContactsPermission WriteContact");
                AccessibilityEventDispatcher.getInstance().initHandlers();
                PermissionEntity writeContacts = AccessibilityEventDispatcher.getInstance().getHandlerInfoC();
                if (writeContacts == null || writeContacts.getIntent() == null) {
                    return;
                }
                startActivityForResult(writeContacts.getIntent(), REQUEST_ACCESSIBILITY_PERMISSION_CONTACTS_WRITE);
                if (DeviceUtils2.isColorOs() && (StringUtils.inRange("2.5", "2.6") || Build.VERSION.SDK_INT <= 22) && !AccessibilityEventDispatcher.getInstance().isHelperPerformedA()) {
                    if (!writeContacts.isChecked()) {
                        writeContacts.setGuideGif(2131755136);
                        startActivity(writeContacts.getGuideIntent());
                        writeContacts.setOpening(true);
                    }
                } else {
                    if (DeviceUtils2.isVivo() && StringUtils.isVersionAtLeast("10.0.0")) {
                        writeContacts.setGuideGif(2131755127);
                        startActivity(writeContacts.getGuideIntent());
                    } else {
                        handler.setNextMessage(2);
                        handler.sendEmptyMessageDelayed(4, 200L);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                int tipsId = !AccessibilityEventDispatcher.getInstance().isNotificationReady() ? 2131755162 : 2131755163;
                if (mPresenter != null) {
                    mPresenter.openAccessibilityGuide(this, tipsId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onVideoRingClick(Video video) {

    }

    public void handleClick() {
        Logger.debug("neil", TAG + " -> handleClick -> source -> " + tabType + " -> clickType -> " + clickType);
        DebugLog.log(TAG+ " -> handleClick -> source -> " + tabType + " -> clickType -> " + clickType);
        // Image or static wallpaper content, set as lock screen or wallpaper, and not an
        // interactive lock screen, goes through WallpaperApplier. It returns before the shared
        // flags below are touched.
        if ((tabType == EnumTabType.静态壁纸.getCode() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) && (clickType == EnumVideoBtnClickType.设锁屏.getCode() || clickType == EnumVideoBtnClickType.设壁纸.getCode()) && !(currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue())) {
            if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
                PermissionRequester requester = PermissionHelper.with(getActivity()).build();
                requester.request(DeviceUtils2.isColorOs() ? Permission.ALL_STORAGE : PermissionFormatter.StoragePermissions.ALL)
                        .onGranted(list -> showLockScreenSetting(list))
                        .onDenied(list -> showStoragePermissionTip(list))
                        .start();
            } else {
                WallpaperApplier applier = new WallpaperApplier(getActivity(), this, clickType, (i, s) -> handleLockScreenResult(i, s));
                applier.applyVideo(currentVideo);
            }
            isFirstLoad = true;
            return;
        }

        // The dispatcher's click type and the two flags are set before any branch, so they change
        // even for actions with no handler below.
        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
        UserConfigCache.getInstance().setCommentGuideDone(false);
        UserConfigCache.getInstance().setAdEnabled(false);
        // Once a call-show video has been set before ("sp_has_set_video"), the call-show action
        // opens VideoSetActivity with request 117.
        if (clickType == EnumVideoBtnClickType.设来电秀.getCode() && SpHelper.getInstance().getBoolean("sp_has_set_video")) {
            pausePlayer();
            if (getActivity() != null && vodPlayer != null) {
                Intent intent = new Intent(getActivity(), VideoSetActivity.class);
                // The video is sized from the player before being placed in AppConfig2, so
                // vodPlayer must exist. Otherwise the error toast is shown.
                currentVideo.setWidth(vodPlayer.getWidth());
                currentVideo.setHeight(vodPlayer.getHeight());
                currentVideo.setDuration((int) vodPlayer.getDuration());
                AppConfig2.getInstance().setVideo(currentVideo);
                intent.putExtra("data_module", tabType);
                startActivityForResult(intent, 117);
            } else {
                ToastUtils.getInstance().show("抱歉，设置失败，请稍后再试！");
            }
        } else if (clickType == EnumVideoBtnClickType.设来电秀.getCode() || clickType == EnumVideoBtnClickType.指定联系人.getCode() || clickType == EnumVideoBtnClickType.设微信来电.getCode() || clickType == EnumVideoBtnClickType.设充电视频.getCode() || clickType == EnumVideoBtnClickType.设微信皮肤.getCode() || clickType == EnumVideoBtnClickType.设QQ皮肤.getCode() || clickType == EnumVideoBtnClickType.设锁屏.getCode() || clickType == EnumVideoBtnClickType.充电特效.getCode()) {
            // On an Oppo device, call show and contact-specific call show use the storage-first
            // paths. All other listed actions go through checkPermissionAndSet.
            if (DeviceUtils2.isOppo() && (clickType == EnumVideoBtnClickType.设来电秀.getCode() || clickType == EnumVideoBtnClickType.指定联系人.getCode())) {
                if (clickType == EnumVideoBtnClickType.指定联系人.getCode()) {
                    setContactVideoRingtoneClick();
                } else {
                    setVideoRingtoneClick();
                }
            } else {
                checkPermissionAndSet();
            }
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode() || clickType == EnumVideoBtnClickType.自动换.getCode()) {
            if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
                PermissionRequester requester = PermissionHelper.with(getActivity()).build();
                requester.request(DeviceUtils2.isColorOs() ? Permission.ALL_STORAGE : PermissionFormatter.StoragePermissions.ALL)
                        .onGranted(list -> onWallpaperPermissionGranted(list))
                        .onDenied(list -> onWallpaperPermissionDenied(list))
                        .start();
            } else {
                downloadOrSet();
            }
        } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
            // The ringtone action only calls hideLoading4 here.
            hideLoading4();
        } else if (clickType == EnumVideoBtnClickType.保存相册.getCode() || clickType == EnumVideoBtnClickType.设动态昵称.getCode()) {
            DownloadHandler helper = new DownloadHandler(getActivity(), currentVideo, (i, s) -> handleNickNameResult(i, s));
            helper.downloadWithPermission();
        } else if (clickType == EnumVideoBtnClickType.设微信朋友圈.getCode()) {
            MomentWallpaperSetter setter = new MomentWallpaperSetter(getActivity(), clickType, currentVideo.getPyqWpList(), new MomentWallpaperSetter.Callback() {
                @Override
                public void onResult(boolean success, List<String> urls) {
                    hideLoading();
                    // An empty or null URL list reports nothing and shows no toast. A failure with
                    // URLs is logged as cancelled (UN_SETTING).
                    if (urls != null && urls.size() > 0) {
                        if (success) {
                            reportSetting(FunnyPlayFragment.this, null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WECHAT_GROUP);
                            ToastUtils.getInstance().show(getActivity(), "下载成功");
                        } else {
                            reportSetting(FunnyPlayFragment.this, "取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WECHAT_GROUP);
                        }
                    }
                }
            });
            setter.start();
        } else if (clickType == EnumVideoBtnClickType.设息屏显示.getCode()) {
            DownloadHandler helper = new DownloadHandler(getActivity(), currentVideo, (i, s) -> handleOffScreenResult(i, s));
            helper.downloadWithPermission();
        }
    }
}
