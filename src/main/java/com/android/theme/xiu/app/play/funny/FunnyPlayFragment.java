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
import com.android.theme.xiu.widget.RewardAdDialog;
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
import app.download2.DownloadProgressListener;
import app.download.DownloadRunnable;
import app.event.VideoRef;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import prefs.PrefsUtil;
import record.LastSetRecord;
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
import android.net.Uri;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.core.ringtone.RingInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.widget.FunnyPlayerWidget;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import ads.AdConfigManager;
import ad.RemoteApi;
import app.callback.DialogView;
import app.account.UserConfigCache;
import download.DownloadCallback;
import download.DownloadListener;
import ringtone.RingtoneUriHelper;
import tracker.ActionTracker;
import app.action.DownloadUnlockStrategy;
import app.action.FirstSetUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.util2.PackageNameResolver;
import app.wallpaper4.WallpaperApplier;
import wallpaper.WallpaperListApplier;
import com.android.theme.xiu.widget.SuccessDialog;
import app.util2.ThreadUtils;
import android.content.Context;
import android.os.Bundle;
import com.android.theme.xiu.widget.DiyGuideDialog;
import analytics.AnalyticsTracker;
import app.audio.AudioTrackMuxer;
import app.item.PermissionEntity;
import app.order.RewardRingSetter;
import app.permission2.PermissionGuideHelper;
import app.ringtone.DefaultRingtoneManager;
import app.action.ContactsUnlockStrategy;
import app.util2.DateUtil;
import app.util2.FileUtils3;
import app.util2.StorageUtils;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.android.theme.xiu.widget.CommonImageSelectDialog;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.android.theme.xiu.widget.SetWallpaperDialog;
import component.NickNameGuideComponent;
import app.event.SelectDeepLinkTabEvent;
import app.event.LoadingHolder;
import com.binioter.guideview.GuideBuilder;
import loader.DataLoader;
import app.util2.DensityUtils;
import android.content.Intent;
import com.android.theme.xiu.app.create.CreationActivity;
import com.android.theme.xiu.app.gesturelock.GestureLockConfigActivity;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.enums.EnumVideoType;
import com.galmevio.client.domain.entity.IRingInfo;
import app.action.LockScreenUnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.action.ChargeAdUnlockStrategy;
import app.action.WeChatSkinUnlockStrategy;
import app.action.RingUnlockStrategy;
import app.action.WeChatSkinSecondaryUnlockStrategy;
import app.order.VrbtOrderFlow;
import runtime.PermissionFormatter;
import app.state.PlayState;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.req.ChargeLogReq;
import java.util.UUID;
import callback.ResultCallback;
import com.android.theme.xiu.widget.ConfirmDialog;
import app.download.DownloadManager;
import retrofit2.HttpException;
import app.util2.ExceptionFormatter;
import app.util2.ImageLoader2;
import app.wallpaper4.DownloadHandler;
import wallpaper.MomentWallpaperSetter;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.android.theme.xiu.widget.MainfestPermissionPhoneDialog;
import com.android.theme.xiu.widget.VivoContactsPermissionDialog;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;
import app.callback.ActionCallback;
import tools.ClickThrottle;
import app.callback.SetResultCallback;
import android.widget.RelativeLayout;
import butterknife.OnClick;
import com.android.theme.xiu.app.selectcontacts.SelectContactsActivity;
import com.tencent.rtmp.TXLiveConstants;
import com.jess.arms.di.component.AppComponent;
import event.FirstFrameEvent;
import app.event.IndexState;
import event.PlayerEvent;
import app.injection.FunnyPlayComponent;
import org.simple.eventbus.Subscriber;
import com.jess.arms.utils.ArmsUtils;
import android.os.Handler;
import android.os.Message;
import accessibility.PermissionRequester;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.MarketPraiseDialog;
import config.ConfigManager;
import events.ClearDrawAdEvent;
import app.event.CountFlagState;
import app.event.CursorHolder;
import events.EmptyEvent;
import app.event.EnabledHolder;
import app.event.KeyedData;
import app.event.OpenVipEvent;
import event.OpenVipFailEvent;
import event.RewardAdEvent;
import app.event.SetVrbtResultEvent;
import app.event.WallPaperEvent;
import app.order.OrderFlow;
import app.item.ContactsPermission;
import purchase.PurchaseChecker;
import app.action.ForwardingUnlockHandler;
import app.action.RewardAdUnlockHandler;
import app.util2.DeviceInfo;
import java.lang.ref.WeakReference;
import com.binioter.guideview.Guide;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView, ViewPager2.PageTransformer, ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler, PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, TraceLog.Callback, PermissionDialog.Listener, DownloadCallback.Listener, TraceLog.Listener, DataLoader.LoadCallback, PermissionDialog.Callback {


    /**
     * Log prefix for every message here; assigned in the static initializer.
     */
    public static final String TAG;


    /**
     * Passed as the state argument when onRingSelected updates the adapter item. saveSetLog resets
     * it to 0, and onPageSelected sets it to 0 for recommended videos or live wallpaper; otherwise
     * it moves to the selected page plus four only once it has fallen to or below that page, e.g.
     * page 6 with value 3 gives 10, while value 12 stays 12.
     */
    private int currentPosition;

    /**
     * Call-show variant flag: downloadOrSetWithLoading downloads into the system call-show path
     * for 1 or 2, and onSetComplete turns 3 into flag 1 for onRingToneSet. Each finished, failed
     * or cancelled set puts it back to 0 so the next action starts plain.
     */
    private int clickedPosition;

    /**
     * Taken from the bundle key data_second_columns_id and passed straight to the presenter's
     * initPageData.
     */
    private int lastPosition;

    /**
     * Index of the selected page in both videoList and the adapter. onPageSelected, setUpData and
     * clearAd move it, reloadAdapter and refresh jump back to it, and onDestroyView resets it to
     * 0.
     */
    private int adapterPosition;

    /**
     * Page number for the first query, from data_page_index, 1 when absent.
     */
    private int currentPageIndex;

    /**
     * Column id from the bundle; reported as both columns_id and amuse_id in the charge log, and
     * onSetComplete refreshes the whole adapter when it equals 我设置的来电秀.
     */
    private int columnsId;

    /**
     * EnumVideoBtnClickType code of the action in progress; nearly every step branches on it, and
     * the entry methods persist it as sp_click_type. Value 0 means no action, so onActivityResult
     * then only runs resetLastErrorVideo; handleAdClose treats -1 with ads enabled as an already
     * finished set.
     */
    private int clickType;

    /**
     * Page index at which the last preload query ran; onPageSelected needs the new page to be more
     * than two past it before its first two preload rules apply. onDestroyView resets it.
     */
    private int clickCount;

    /**
     * Source chosen by prepareVideoSource: a local creation file, the cover GIF for 充电特效, or the
     * overlay URL. Downloads read from it.
     */
    private String videoUrl;

    /**
     * Local file the set action writes to or reads from. prepareVideoSource fills it through the
     * presenter; the call-show variants and onWallpaperSet replace it with their own paths.
     */
    private String videoPath;

    /**
     * Target .aac file for extracted or downloaded audio. prepareVideoSource names it by MD5 so
     * one source always reuses one file; in new call-show mode applyVideoSetting points it at the
     * video itself.
     */
    private String audioPath;

    /**
     * Bundle value of data_search_keyword, only forwarded to initPageData.
     */
    private String coverUrl;

    /**
     * Time of the last accepted set click; the click entries drop a click that comes within 1000
     * ms of it.
     */
    private long lastClickTime;

    /**
     * Time setRingtone last ran; a second call within 1000 ms returns at once. onActivityResult
     * sets it to 0 before resuming so a call coming back from a settings screen is never
     * swallowed.
     */
    private long lastActionTime;

    /**
     * Armed before a wallpaper is applied. The WallPaperEvent subscriber runs the success path
     * only while it is true and then clears it, so one apply is logged once; both failure paths
     * clear it too.
     */
    private boolean isFirstLoad;

    /**
     * Bundle flag is_first_tab. Only the first tab pauses while the app is in the background,
     * reacts to EnabledHolder events and replays an interrupted set from VideoRef.
     */
    private boolean firstTab;

    private boolean isLocalAdPlaying;

    /**
     * Result of setUpData's readiness check: not hidden, loaded and with a pager bound.
     */
    private boolean isDataReady;

    /**
     * Set by initData so setUpData can tell the first query has been issued.
     */
    private boolean isLoaded;

    /**
     * Bundle flag lazy_load; while it is true setUpData builds nothing.
     */
    private boolean isHidden;

    /**
     * Set when the first load fails with an empty list; onResume then retries the query once the
     * network is up, and onSuccess clears it.
     */
    private boolean isReady;

    /**
     * Copied from the unlock events; saveSetLog reports set type 1 instead of 0 for a call-show
     * set when it is true.
     */
    private boolean isIncomingCallSet;

    /**
     * True for a lazily loaded tab that is not the first; transformPage then keeps page 0 paused
     * instead of resuming it.
     */
    private boolean deferLoad;

    /**
     * Marks that the page's action layouts were hidden; updateLayoutVisibility(boolean) restores
     * them once and clears it.
     */
    private boolean isLayoutHidden;

    private boolean isPausedByUser;

    /**
     * True while the settled page has no video view and holds an ad or nothing. The loading
     * overlay is never shown then, and onResume does not resume playback.
     */
    private boolean isAdShowing;

    private boolean isGuideShowing;

    private int pendingSetType;

    private boolean isSetting;

    /**
     * Player of the settled page, taken from its widget's PlayerInfo. Player events from any other
     * instance are ignored by comparing against it; null while an ad page is settled.
     */
    private TXVodPlayer vodPlayer;

    private boolean isDownloading;

    /**
     * Cover image of the settled page; hidden once playback reaches progress 1 and kept visible
     * for image items.
     */
    private SimpleDraweeView coverView;

    private boolean isUnlocked;

    /**
     * List-loading dialog, only shown for the 同分类, 同标签 and 热门视频 tabs, and closed by onSuccess on
     * page 0 or by showMessage.
     */
    private LoadingDialog loadingDialog;

    /**
     * Reward prompt built by showAdTip; pausePlayer dismisses it.
     */
    private RewardAdDialog rewardAdDialog;

    /**
     * Progress dialog of a set or save. hideLoading dismisses and nulls it, so showLoading builds
     * a fresh one next time and onDownloadProgress updates nothing once it is hidden.
     */
    private LoadingDialog saveLoadingDialog;

    /**
     * Shown when onActivityResult finds a permission still missing; any later activity result
     * dismisses it first.
     */
    private PermissionGuideTipDialog permissionGuideDialog;

    /**
     * Video surface of the settled page; paused and resumed with the player and destroyed in
     * releasePlayer.
     */
    private TXCloudVideoView videoView;

    /**
     * Keeps the nickname guide to one showing per fragment instance, on top of the
     * has_show_nick_name_guide preference.
     */
    private boolean isGuideShown;

    /**
     * Action row of the settled page, found by transformPage together with rootLayout and
     * bottomLayout; updateLayoutVisibility(boolean) shows the root and action rows and hides the
     * bottom menu.
     */
    private LinearLayout actionLayout;

    /**
     * Nickname guide overlay; dismissGuide closes it when its target is tapped.
     */
    private Guide mGuideView;

    private ConstraintLayout rootLayout;

    int downloadStatus;

    private ConstraintLayout bottomLayout;

    /**
     * Consumed by basicPermissionDenied: while true, a denial that can still be asked is asked
     * once more (with READ_PHONE_STATE added when it is still missing) instead of showing the
     * manifest dialog.
     */
    private boolean isPhonePermissionPending;

    long lastShowTime;


    /**
     * Placeholder over the pager, hidden once the first player is prepared.
     */
    @BindView(R.id.cover)
    View mCover;


    /**
     * Loading image, filled from a resource in setUpData.
     */
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;


    /**
     * Swipe-guide animation, played when the guide first appears and cancelled when the guide is
     * tapped.
     */
    @BindView(R.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;


    /**
     * Fallback layout shown on a network error or when the first load returns nothing; hidden
     * again once a player is prepared or begins.
     */
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;


    @BindView(R.id.layout_empty)
    FrameLayout mLayoutEmpty;


    /**
     * Swipe guide for interactive lock screens, shown until key_preview_guide is cleared.
     */
    @BindView(R.id.layout_guide)
    FrameLayout mLayoutGuide;


    /**
     * Buffering overlay, shown 50 ms after a loading event through GuideHandler message 4 and
     * hidden by hideLoading4.
     */
    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;


    /**
     * Error text; when the network is up it becomes a retry link that calls dropDown.
     */
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;


    /**
     * Vertical pager with one player widget per video.
     */
    @BindView(R.id.vp_players)
    ViewPager2 mViewPagerPlayers;


    /**
     * Adapter that owns the player widgets. reloadAdapter replaces it, so widgets are always
     * looked up through it with findWidget rather than kept.
     */
    private FunnyPlayerAdapter playerAdapter;


    // 视频数据
    private List<Video> videoList;

    /**
     * Video every set action works on. The entry callbacks set it to the video they receive, and
     * onPageSelected resets it to the settled page's item.
     */
    private Video currentVideo;


    /**
     * Single contact that receives the video; applyVideoSetting uses it and then clears it.
     */
    private ContactInfo contact;

    /**
     * Contacts chosen in SelectContactsActivity (request 4); applyVideoSetting gives the video to
     * each one, and resetContact clears the list.
     */
    private List<ContactInfo> contactList;


    /**
     * Module code from data_module, 列表栏目 by default; selects paths, log tabs and which follow-up
     * steps run.
     */
    private int tabType;

    /**
     * Bundle value passed to initPageData and logged as amuse_location.
     */
    private int amuseLocation;

    /**
     * Bundle value data_pcolumns_id. It goes to the adapter, is logged as pcolumns_id and compared
     * with 静态壁纸 in onPageSelected, and value 2 makes the first page change skip refreshVideoInfo.
     */
    private int cacheSize;

    /**
     * Log module from data_module_log, 来电秀 by default; saveChargeVideoLog picks its ev path
     * segment from it.
     */
    private int moduleType;

    /**
     * Bundle value data_type, forwarded to initPageData.
     */
    private int mSetCount;

    private int selectedIndex;


    private GuideHandler guideHandler = new GuideHandler(this);

    /**
     * Runs the delayed dialog, guide and permission messages described in CallbackHandler. It is
     * separate from mGuideHandler, whose numbers 2 and 4 mean other things.
     */
    private CallbackHandler handler = new CallbackHandler(this);


    private boolean isFirstResume = true;


    /**
     * Forwards page selection to the fragment; registered in initViewPager2 and unregistered in
     * releasePlayer so a released pager sends no more selections.
     */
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
            // Qualified with the outer class: a bare onPageSelected here would call this
            // callback's own method again instead of the fragment's.
            FunnyPlayFragment.this.onPageSelected(position);
        }
    };


    /**
     * Lets the first page change of a cacheSize-2 list skip refreshVideoInfo; cleared after that
     * one use.
     */
    private boolean isTouchEnabled = true;


    /**
     * Callback of the retry downloads started by onError and onDownloadCompleted. A failure shows
     * its message only while the activity is alive and resets downloadStatus.
     */
    private app.download2.DownloadCallback downloadCallback = new app.download2.DownloadCallback() {

        @Override
        public void onDownloadFail(DownloadRunnable runnable, int code, String message) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ToastUtils.getInstance().show(message);
            }
            downloadStatus = 0;
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable runnable, File file) {
            try {
                // A ringtone action with its audio on disk goes straight to setRingtone; every
                // other action first hands the video to VideoUtils.applyVideo in limited mode
                // (except wallpaper and lock screen) and then runs the same setRingtone.
                if (clickType == EnumVideoBtnClickType.设铃声.getCode()
                        && FileUtils2.exists(audioPath)) {
                    setRingtone();
                } else {
                    if (DeviceUtils2.isLimitedMode() && clickType != EnumVideoBtnClickType.设壁纸.getCode()
                            && clickType != EnumVideoBtnClickType.设锁屏.getCode()) {
                        VideoUtils.applyVideo(getActivity(), videoPath);
                    }
                    setRingtone();
                    pendingSetType = 0;
                }
            } catch (Throwable e) {
                // Any error from the set path is printed and the download status reset.
                e.printStackTrace();
                downloadStatus = 0;
            }
        }
    };


    /**
     * Turns byte counts into the percent shown by onDownloadProgress; built in the constructor.
     */
    private DownloadProgressListener progressListener;


    static {
        TAG = "FunnyPlayFragment";
    }


    /**
     * Builds the progress listener that forwards to handleDownloadProgress; launch arguments
     * arrive later through initParam.
     */
    public FunnyPlayFragment() {
        progressListener = (runnable, progress, total) -> handleDownloadProgress(runnable, progress, total);
    }


    /**
     * Denial callback of setVideoRingtoneClick: shows a long toast asking for storage permission,
     * and the set flow ends there.
     */
    private static void requestStoragePermission(List<String> permissions) {
        ToastUtils.getInstance().showLong("请先授予存储权限");
    }


    /**
     * 从锁屏页面返回的结果分发
     */
    private void handleLockScreenResult(Integer resultCode, String[] path) {
        // Result 1 only logs a lock-screen success, 3 runs the full success path with the first
        // returned path, and any other value is logged as a cancel.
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


    /**
     * Confirm action of the SetWallpaperDialog in judgeJumpWallHelper; the message argument
     * carries the helper's source path and is what gets applied, while the path argument is not
     * read.
     */
    private void showDialogMessage(String message, String path) {
        WallpaperHelper.setWallPaperByHelperFragment(this, message);
    }


    /**
     * Negative values mean an unknown size and are ignored. The percent divides progress by one
     * hundredth of total: 5,000,000 of 10,000,000 bytes gives 5,000,000 / 100,000 = 50. Errors are
     * printed so a bad update never stops the download.
     */
    private void handleDownloadProgress(DownloadRunnable runnable, long progress, long total) {
        if (progress < 0 || total < 0) {
            return;
        }

        try {
            onDownloadProgress((int) ((float) progress / (total / 100L)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * The contact picker returned no contacts: logged as an unset action through
     * onPermissionOpenFailed.
     */
    private void cancelSelectContact() {
        onPermissionOpenFailed("取消选择联系人");
    }


    /**
     * The contact picker was cancelled; logged the same way as an empty choice.
     */
    private void cancelContactSelection() {
        onPermissionOpenFailed("取消选择联系人");
    }


    /**
     * Confirm of a tip dialog resumes playback.
     */
    private void onTipDialogConfirm() {
        resume2();
    }


    /**
     * Confirm of the guide dialog resumes playback the same way.
     */
    private void onGuideDialogConfirm() {
        resume2();
    }


    /**
     * Retry action: runs the whole click routing again for the current clickType.
     */
    private void onRetryClicked() {
        handleClick();
    }


    /**
     * Storage granted for creation: opens the local file picker.
     */
    private void onPermissionsGranted(List<String> permissions) {
        openLocalFile();
    }


    /**
     * Storage denied for creation: shows the storage dialog, whose confirm opens the picker.
     */
    private void onPermissionsAllowed(List<String> permissions) {
        showStoragePermissionDialog();
    }


    /**
     * Retry link in the error hint: asks the presenter to query again.
     */
    private void onDropDownClick(View v) {
        mPresenter.dropDown();
    }


    /**
     * Posted one second after an EnabledHolder event with isEnabled true; it calls pausePlayer a
     * second time.
     */
    private void startPlayback() {
        pausePlayer();
    }


    /**
     * Basic request without the video groups; onActivityResult calls it when
     * presenter.checkPermissionPending returns false.
     */
    private void requestBasicPermissionSilently(boolean isWallpaper) {
        requestBasicPermission(false, isWallpaper);
    }


    /**
     * Posted 800 ms after a notification reload; leaves currentVideo alone when the cached list is
     * null or empty.
     */
    private void setCurrentVideoFromList(List<Video> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        currentVideo = list.get(0);
    }


    /**
     * Chooses how to ask for the runtime permissions a set action needs. Storage-only click types,
     * or limited mode, request just storage; other actions build a combined request when isVideo,
     * direct-request mode or scoped storage with a wallpaper apply; otherwise the manifest
     * permission dialog explains them first. Grants and denials both end in downloadOrSet, a
     * settings screen or basicPermissionDenied.
     */
    private void requestBasicPermission(boolean isVideo, boolean isWallpaper) {
        try {
            DebugLog.d(TAG + " -> openBasicPermission");
            AccessibilityEventDispatcher.getInstance().setClickType(clickType);
            // Lock screen, skins, chat call, charging video and charging effect only need storage;
            // a denial goes through basicPermissionDenied with the wallpaper flag.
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
                if (isVideo || DeviceUtils2.isDirectRequestMode() || (DeviceUtils2.isScopedStorage() && isWallpaper)) {
                    String[] phonePermissions = Permission.PHONE_GROUP;
                    // The phone group by default; limited mode asks only READ_CALL_LOG (or nothing
                    // when call logs are skipped), and call-show devices that need phone state ask
                    // READ_PHONE_STATE with or without READ_CALL_LOG.
                    if (DeviceUtils2.isLimitedMode()) {
                        phonePermissions = !DeviceUtils2.skipCallLog()
                                ? new String[]{"android.permission.READ_CALL_LOG"}
                                : new String[0];
                    } else if (DeviceUtils2.supportsCallShow() && DeviceUtils2.needsPhoneState()) {
                        phonePermissions = !DeviceUtils2.skipCallLog()
                                ? new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"}
                                : new String[]{"android.permission.READ_PHONE_STATE"};
                    }
                    // Lock screen, ringtone and alarm leave the optional group out as null; every
                    // other action adds it.
                    String[] writePermission = clickType != EnumVideoBtnClickType.设锁屏.getCode()
                            && clickType != EnumVideoBtnClickType.设铃声.getCode()
                            && clickType != EnumVideoBtnClickType.设闹铃.getCode() ? Permission.OPTIONAL_GROUP : null;

                    // Up to three groups in one request; the storage group is null on scoped
                    // storage unless legacy storage is needed.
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
                    // This fragment receives the manifest dialog's deny and click callbacks; the
                    // extra callback is passed only when applying a wallpaper.
                    new MainfestPermissionDialog(this, clickType, this, isWallpaper ? this : null).show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Granted path shared by storage-only and retry requests: a permission the presenter still
     * reports missing sends the user to settings with request 999, whose result calls
     * downloadOrSet; otherwise the set goes on at once.
     */
    private void resolvePermissionResult(List<String> granted) {
        if (mPresenter != null && mPresenter.isPermissionMissing(clickType)) {
            ActivityUtils.openPermissionSettings(this, 999, false);
        } else {
            downloadOrSet();
        }
    }


    /**
     * Asks once more for the permissions still denied. A grant goes on like a granted storage
     * request; a second denial comes back to basicPermissionDenied, which (the pending flag being
     * cleared by then) shows the manifest permission dialog.
     */
    private void requestDeniedPermissions(List<String> permissions) {
        // No activity or nothing left to ask returns without any callback, so the set flow stops
        // here without a message.
        if (getActivity() == null || permissions == null || permissions.isEmpty()) {
            return;
        }
        AndPermission.with(getActivity())
                .runtime()
                .permission(permissions.toArray(new String[0]))
                .onGranted(this::resolvePermissionResult)
                .onDenied(denied -> basicPermissionDenied(denied, false))
                .start();
    }


    /**
     * Denial of the storage-only request, handed on with the wallpaper flag.
     */
    private void onPermissionResultAfterRequest(boolean isWallpaper, List<String> denied) {
        basicPermissionDenied(denied, isWallpaper);
    }


    /**
     * Replaces the adapter with a fresh one (last argument moduleType here, cacheSize in
     * initViewPager2), reloads videoList and jumps without animation to adapterPosition, so the
     * same video stays on screen after a data or music change. Errors are only logged.
     */
    private void reloadAdapter() {
        try {
            Logger.d("sam", TAG + " -> reloadAdapter : " + adapterPosition);
            DebugLog.d(TAG + " -> reloadAdapter");
            if (mViewPagerPlayers != null) {
                playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, adapterPosition, tabType, moduleType);
                playerAdapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(playerAdapter);
                playerAdapter.setNewData(videoList, 0, 0);
                mViewPagerPlayers.setCurrentItem(adapterPosition, false);
            }
        } catch (Throwable e) {
            Logger.e("sam", TAG + " -> reloadAdapter", e);
            DebugLog.e(TAG + " -> reloadAdapter", e.getMessage());
        }
    }


    /**
     * Decides what happens to denied permissions. The list is cleaned of phone state that is in
     * fact granted, then on call-show devices grown with phone permissions still missing; a
     * non-empty result is asked once more (when pending) or explained by the manifest dialog, and
     * an empty one continues like a grant.
     */
    private void basicPermissionDenied(List<String> permissions, boolean isWallpaper) {
        DebugLog.d(TAG + " -> basicPermissionDenied");
        Logger.d("pat", "basicPermissionDenied -> " + permissions);
        // Only from API 28 and only for a non-empty list; the scan stops at the first granted
        // READ_PHONE_STATE, and an error here is printed with the list left as it was.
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
                permissions.removeAll(granted);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Runs even for the empty list that handlePermissionResult passes in, so a full grant can
        // still end with phone permissions left to ask. Each missing phone-group permission is
        // added once, never for a lock-screen set.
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
        if (permissions != null && permissions.size() != 0) {
            // canRequestAgain decides between another system prompt and the manifest dialog; both
            // dialog branches are skipped when the activity is gone.
            boolean canRequestAgain = PermissionChecker.canRequestAgain(GlobalApp.getContext(), permissions);
            if (canRequestAgain) {
                // The pending flag is consumed here, so at most one extra request is made; its
                // denial comes back here and falls to the dialog.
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
            // Nothing left denied: the same settings-or-continue step as a grant.
            if (mPresenter != null && mPresenter.isPermissionMissing(clickType)) {
                ActivityUtils.openPermissionSettings(this, 999, false);
            } else {
                downloadOrSet();
            }
        }
    }


    /**
     * Full grant of the combined request. Call-show devices that need phone state re-check phone
     * permissions through basicPermissionDenied with an empty list; others go to settings or
     * continue.
     */
    private void handlePermissionResult(boolean isWallpaper, List<String> granted) {
        if (!DeviceUtils2.isLimitedMode() && DeviceUtils2.supportsCallShow() && DeviceUtils2.needsPhoneState()) {
            basicPermissionDenied(new ArrayList<>(), isWallpaper);
        } else {
            if (mPresenter != null && mPresenter.isPermissionMissing(clickType)) {
                ActivityUtils.openPermissionSettings(this, 999, false);
            } else {
                downloadOrSet();
            }
        }
    }


    /**
     * Replays a set that was interrupted. When sp_is_opening, sp_has_opened_all and key_first_set
     * are all true and a LastSetRecord still holds a video, both flags and the record are cleared
     * before VideoRef is posted, so the replay happens once; the VideoRef subscriber in the first
     * tab inserts the video and starts its set again.
     */
    private void resetLastErrorVideo() {
        try {
            DebugLog.d(TAG + " -> resetLastErrorVideo");
            boolean isOpening = SpHelper.getInstance().getBoolean("sp_is_opening");
            boolean hasOpenedAll = SpHelper.getInstance().getBoolean("sp_has_opened_all");
            boolean isFirstSet = SpHelper.getInstance().getBoolean("key_first_set", true);
            if (isOpening && hasOpenedAll && isFirstSet) {
                LastSetRecord record = new LastSetRecord();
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
     * Fills videoUrl, audioPath and videoPath for currentVideo, taking the item at adapterPosition
     * when none is set. Returns false only when the presenter resolves an empty videoPath; with no
     * video, or after an exception, it returns true and leaves the fields as they were.
     */
    private boolean prepareVideoSource() {
        try {
            if (currentVideo == null) {
                currentVideo = getVideoAt(adapterPosition);
            }

            if (currentVideo != null) {
                // The video's own source wins; 0 falls back to the tab's module, e.g. source 0 in
                // a 创作 tab counts as 创作.
                int source = currentVideo.getSource() == 0 ? tabType : currentVideo.getSource();
                // A creation whose local file still exists under the shared storage root is used
                // from that file; everything else uses a URL.
                if (source == EnumTabType.创作.getCode()
                        && StringUtils.isNotEmpty(currentVideo.getLocalUrl())
                        && currentVideo.getLocalUrl().contains("storage/emulated/0/")
                        && FileUtils2.exists(currentVideo.getLocalUrl())) {
                    videoUrl = currentVideo.getLocalUrl();
                } else {
                    // 充电特效 uses the cover GIF and empties the effect directory first.
                    if (clickType == EnumVideoBtnClickType.充电特效.getCode()) {
                        videoUrl = currentVideo.getCoverGif();
                        FileUtils2.delete(FileUtils2.getEffectDir(GlobalApp.getContext()));
                    } else {
                        videoUrl = currentVideo.getVideoOverlayUrl();
                    }
                }
                Logger.d("sam", " -> source: " + tabType + ", videoUrl: " + videoUrl);
                // Audio file name: for creations the MD5 of name plus media id (or name plus audio
                // URL when there is no media id), for others the MD5 of videoUrl, so one source
                // always maps to one .aac file.
                String audioName = source == EnumTabType.创作.getCode()
                        ? (StringUtils.isNotEmpty(currentVideo.getMediaId())
                        ? Md5Util.md5(currentVideo.getName() + currentVideo.getMediaId())
                        : Md5Util.md5(currentVideo.getName() + currentVideo.getAudioUrl()))
                        : Md5Util.md5(videoUrl);
                audioPath = StoragePaths.getAudioDir(getActivity()) + File.separator + audioName + ".aac";
                // Published videos reuse their own aac file when it is on disk.
                if ("发布的视频".equals(currentVideo.getTagName()) && FileUtils2.exists(currentVideo.getAacUrl())) {
                    audioPath = currentVideo.getAacUrl();
                }
                if (mPresenter != null) {
                    // The presenter picks the local path from source, click type and URL; an empty
                    // result means the file cannot be prepared.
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


    /**
     * Denial of the combined request, handed on with the wallpaper flag.
     */
    private void onBasicPermissionResult(boolean isWallpaper, List<String> deniedPermissions) {
        basicPermissionDenied(deniedPermissions, isWallpaper);
    }


    /**
     * Only runs while sp_block_incall_video is set; applyVideoSetting passes the contacts'
     * numbers, or null for the default video.
     */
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


    /**
     * Storage granted in checkPermissionAndSet's first branch: the set continues.
     */
    private void continueAfterGranted(List<String> permissions) {
        downloadOrSet();
    }


    /**
     * Brings the page's action rows back once after they were hidden, unless the user is VIP; the
     * argument is not read and the flag is cleared in every case.
     */
    private void updateLayoutVisibility(boolean isOpenEffect) {
        try {
            if (currentVideo != null && isLayoutHidden && !app.util2.DeviceInfo.isVip()) {
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                }
                if (actionLayout != null) {
                    actionLayout.setVisibility(View.VISIBLE);
                }
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
            isLayoutHidden = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Tears playback down in order: the view, then the player, then the page callback and adapter,
     * then the list. The view and player fields are nulled so later events find no player.
     */
    private void releasePlayer() {
        try {
            DebugLog.d(TAG + " -> clear");

            if (videoView != null) {
                videoView.onDestroy();
                videoView = null;
            }

            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }

            if (mViewPagerPlayers != null && pageChangeCallback != null) {
                mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
            }

            if (playerAdapter != null) {
                playerAdapter.onDestroy();
            }

            if (videoList != null) {
                videoList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Storage denied in setContactVideoRingtoneClick: the presenter handles the request with codes
     * 4 and 275, and a 275 result runs setContactVideoRingtoneClick again.
     */
    private void loadVideoList(List<String> list) {
        if (mPresenter != null) {
            mPresenter.requestStoragePermission(this, 4, 275);
        }
    }


    /**
     * Lock-screen success UI: hides loading, shows the default result dialog without a listener
     * and backs up the wallpaper.
     */
    private void finishLoadingAndRefresh() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, null);
            mPresenter.backupWallpaperAsync();
        }
    }


    /**
     * Saves the player and full-play logs for currentVideo; called before each page change and on
     * destroy, so it must run before currentVideo moves on.
     */
    private void refreshVideoInfo() {
        if (mPresenter != null) {
            mPresenter.savePlayerLog(currentVideo);
            mPresenter.saveFullPlayLog(currentVideo);
        }
    }


    /**
     * Shows the buffering overlay (message 4) and hides the swipe guide (message 2); onDestroyView
     * removes both.
     */
    private GuideHandler mGuideHandler = new GuideHandler(this);

    /**
     * Set by onVideoFavoriteChanged before a lock-screen set; selects the text lock-screen order
     * source, log tab, charge-log name and the gesture-lock step.
     */
    private boolean isTextLockScreen;

    /**
     * Retry counter for a failed or short download: 0 allows exactly one delete-and-retry, and the
     * next failure reports the error and resets it.
     */
    private int downloadState;

    /**
     * Set to 20 in initData and passed to initPageData; onPageSelected preloads on pages that are
     * multiples of one less than it.
     */
    private int loadingState;

    /**
     * Video id from data_video_id; setUpData turns it into the start page, page 0 when no item has
     * that id.
     */
    private int initialPosition;


    /**
     * Shows the 视频失效 dialog for currentVideo with flag i, then marks sp_video_show.
     */
    private void showInvalidVideoDialog(int i) {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, EnumVideoBtnClickType.视频失效.getCode(), i, new DialogView() {
                @Override
                public void setEnabled(Boolean aBoolean) {

                }

                @Override
                public void setCount(int count) {

                }

                @Override
                public void dismiss() {

                }
            });
        }
        PrefsUtil.putBoolean("sp_video_show", true);
    }


    /**
     * Album save finished: copies the file to the album and resets clickType so no later callback
     * repeats the save.
     */
    private void onSaveSuccess() {
        Logger.debug("zeno", TAG + " -> saveSuccess");
        hideLoading();
        VideoUtils.saveToAlbum(getActivity(), videoPath);
        ToastUtils.getInstance().show("保存成功");
        clickType = 0;
    }


    /**
     * Shortcut for saveSetLog without a permissions string.
     */
    private void logSetState(String setReason, int setState, LogEnums.SET_TAB setTab) {
        saveSetLog(setReason, null, setState, setTab);
    }


    private void saveDownloadedFile(File file) {
        if (mPresenter != null) {
            mPresenter.saveCallerShowDb(currentVideo, videoPath, (int) file.lastModified());
        }
    }


    private void recordVideoView() {
        if (mPresenter != null) {
            mPresenter.savePlayLog(currentVideo);
        }
    }


    /**
     * Writes the set log and set-result log for currentVideo and, for most show types, its set
     * history. Set type is 1 for a call-show set with isIncomingCallSet, 2 for 指定联系人 and 0
     * otherwise. Nothing is logged without a presenter or video, but currentPosition is reset to 0
     * either way.
     */
    private void saveSetLog(String setReason, String permissions, int setState, LogEnums.SET_TAB setTab) {
        currentPosition = 0;
        if (mPresenter != null && currentVideo != null) {
            int setType = 0;
            if (clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
                if (isIncomingCallSet) {
                    setType = 1;
                } else {
                    setType = 0;
                }
            } else if (clickType == EnumVideoBtnClickType.指定联系人.getCode()) {
                setType = 2;
            }
            Logger.debug("zeno", TAG + " -> doSaveSetLog -> reason: " + setReason + ", permissions: " + permissions + ", setState: " + LogEnums.SET_STATE.fromCode(setState).name() + ", setTab: " + setTab.name());
            mPresenter.saveSetLog(currentVideo, setReason, permissions, setState, setTab, setType);
            mPresenter.saveSetResultLog(currentVideo, setTab, setState, setReason);
            // A success also reports one use of the free count to the server.
            if (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == setState) {
                new RemoteApi().reportFreeCount();
            }
            // avatars, video ringback tones, time wallpapers, dynamic nicknames and interactive lock screens keep no set history
            if (currentVideo.getDetailShowType() != EnumShowType.头像.getValue() && tabType != EnumTabType.视频彩铃.getCode() && currentVideo.getDetailShowType() != EnumShowType.时间壁纸.getValue() && currentVideo.getDetailShowType() != EnumShowType.动态昵称.getValue() && currentVideo.getDetailShowType() != EnumShowType.互动锁屏.getValue()) {
                mPresenter.saveSetHistoryAsync(currentVideo, clickType);
            }
        }
    }


    private void onSetFailed() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.showError();
        }
    }


    /**
     * Common call-show entry: drops clicks within a second or without a video, records the preview
     * and charge logs, then builds a FirstSetUnlockStrategy for the video. isReward starts it
     * directly, otherwise it goes through runUnlockFlow. The strategy is kept in unlockStrategy so
     * later unlock callbacks act on it.
     */
    private void handleSetButtonClick(Video videoData, boolean isIncomingCall, boolean isReward) {
        DebugLog.log(TAG + "-> setBtnClick");
        ActionTracker.tracking = false;
        UserConfigCache.getInstance().setHasGuide(true);
        long now = System.currentTimeMillis();
        // ignore repeated clicks within one second
        if (now - lastClickTime <= 1000 || videoData == null) {
            return;
        }
        lastClickTime = now;
        currentVideo = videoData;
        if (mPresenter != null) {
            mPresenter.saveSetVideoPreviewLog(isIncomingCallSet, videoData);
        }
        SpHelper.getInstance().putInt("sp_click_type", clickType);
        saveChargeVideoLog(videoData);
        UnlockRequest request = new UnlockRequest(getActivity(), videoData, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设来电秀.getCode(), tabType, this);
        unlockStrategy = new FirstSetUnlockStrategy(null, request);
        // Handler chosen from whether an ad must be watched and the incoming-call flag.
        UnlockHandler handler = UnlockHandlerFactory.createHandler(unlockStrategy.needWatchAd(), isIncomingCall);
        unlockStrategy.setHandler(handler);
        if (isReward) {
            unlockStrategy.start();
        } else {
            unlockStrategy.runUnlockFlow();
        }
    }


    /**
     * True only when the VIP ad dialog preference is on, the unlock reward video is configured and
     * can_not_open_vip is not set; callers pass its negation as the handler flag.
     */
    private boolean shouldShowVipAdDialog() {
        return SpHelper.getInstance().getBoolean("sp_ad_dialog_show_open_vip") && AdConfigManager.getInstance().shouldShowUnlockRewardVideo() && !SpHelper.getInstance().getBoolean("can_not_open_vip");
    }


    /**
     * Call-show success UI, run on the main thread after applyVideoSetting. It refreshes the list
     * on the 我设置的来电秀 column, shows the result dialog and schedules follow-ups, records creation or
     * music-change results, and resets clickedPosition at the end.
     */
    private void onSetComplete() {
        if (columnsId == EnumTabType.我设置的来电秀.getCode()) {
            playerAdapter.notifyDataSetChanged();
        }

        hideLoading();

        if (mPresenter != null) {
            // A call-show variant returns through onRingToneSet instead of the result dialog, with
            // flag 1 only for variant 3.
            if (clickedPosition > 0 && clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
                onRingToneSet(clickedPosition == 3 ? 1 : 0);
            } else {
                mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
                    private boolean isSuccess;

                    @Override
                    public void setEnabled(Boolean aBoolean) {

                    }

                    @Override
                    public void setCount(int count) {
                        // Choosing the follow-up wallpaper set marks the dialog as used, so
                        // dismiss schedules only message 9.
                        isSuccess = true;
                        onSetWallPaperClick(currentVideo, false, false);
                    }

                    @Override
                    public void dismiss() {
                        boolean isCommentShow = UserConfigCache.getInstance().isShowCommentGuide();
                        SpHelper spHelper = SpHelper.getInstance();
                        Logger.debug("zeno", "SuccessAdDialog4: " + isSuccess + "," + isCommentShow + "," + spHelper.getBoolean("key_show_market_guide", true) + "," + SpHelper.getInstance().getBoolean("key_first_set", true));
                        boolean shouldSendDialog9 = true;
                        long dialog9Delay = 2000;

                        // Scheduling on dismiss: dialog unused with the market guide due and not
                        // the first set posts 8 at 3 s and 9 at 4 s; unused otherwise posts 3 at 2
                        // s and no 9; used posts only 9 at 2 s.
                        if (!isSuccess) {
                            boolean isMarketGuide = isCommentShow && SpHelper.getInstance().getBoolean("key_show_market_guide", true);
                            boolean isFirstSet = SpHelper.getInstance().getBoolean("key_first_set", true);

                            if (isMarketGuide && !isFirstSet) {
                                // market guide first, then message 9 after it
                                handler.sendEmptyMessageDelayed(8, 3000);
                                dialog9Delay = 4000;
                            } else {
                                handler.sendEmptyMessageDelayed(3, 2000);
                                shouldSendDialog9 = false;
                            }
                        }

                        if (shouldSendDialog9) {
                            handler.sendEmptyMessageDelayed(9, dialog9Delay);
                        }

                        // From here on no set counts as the first one.
                        SpHelper.getInstance().putBoolean("key_first_set", false);
                    }
                });
            }
        }

        // Creation and music-change results: the success toast (message 6) shows once per install,
        // the video is saved as a custom video and its changed-music flag cleared. A local video
        // with changed music loses its generated overlay file instead.
        if (tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.换配乐.getCode()) {
            if (!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler.sendEmptyMessageDelayed(6, 200);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            mPresenter.saveCustomVideo(currentVideo, videoPath, tabType);
            currentVideo.setChangeMusic(false);
        } else if (tabType == EnumTabType.本地视频.getCode() && currentVideo != null && currentVideo.hasChangeMusic()) {
            currentVideo.setChangeMusic(false);

            FileUtils2.deleteFile(currentVideo.getVideoOverlayUrl());
        }

        PrefsUtil.putBoolean("sp_video_show", true);
        clickedPosition = 0;
    }


    /**
     * Gives the video to one contact: a file named after the mobile number in the video directory
     * receives videoPath, the ring is inserted, and the contact's ringtone is set from the URI, or
     * from the raw audio file when the URI is empty or on the brand checked below. currentVideo is
     * then stamped with the contact and saved. Returns on null input or an empty number; any error
     * is printed, so the caller's loop goes on with the next contact.
     */
    private void setContactVideo(ContactInfo contactInfo, RingInfo ringInfo) {
        try {
            if (contactInfo == null || currentVideo == null)
                return;
            Logger.debug("zeno", TAG + " -> setContactVideo -> contactInfo : " + contactInfo.toString());
            DebugLog.log(TAG + " -> setContactVideo -> contactInfo : " + contactInfo.toString());
            String mobile = contactInfo.getMobilePhone();
            if (!StringUtils.isNotEmpty(mobile))
                return;
            String dirPath = StoragePaths.getVideoDir(getActivity()) + File.separator + mobile;
            File dirFile = new File(dirPath);
            FileUtils2.writeToFile(dirFile, videoPath);
            Uri uri = RingtoneUriHelper.insertRingtone(getActivity(), ringInfo, true);
            boolean isLeShare = Build.BRAND.equalsIgnoreCase("LeEco");
            if (TextUtils.isEmpty(uri.toString()) || isLeShare) {
                PackageNameResolver.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), audioPath);
                currentVideo.setAudioUrl(audioPath);
            } else {
                PackageNameResolver.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), uri.toString());
                currentVideo.setAudioUrl(DeviceUtils2.isNoAudioUrlDevice() ? null : audioPath);
            }
            currentVideo.setContactName(contactInfo.getName());
            currentVideo.setPhoneId(contactInfo.getPhoneId());
            currentVideo.setTime(System.currentTimeMillis());
            currentVideo.setDirPath(dirPath);
            currentVideo.setDirName(mobile);
            if (mPresenter != null) {
                mPresenter.saveCallerShowDb(currentVideo, videoPath, (int) dirFile.lastModified());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks how to apply currentVideo. Static wallpaper or image items set as a chat skin or lock
     * screen go through WallpaperListApplier (interactive lock screen with images) or
     * WallpaperApplier; a time wallpaper with images goes through WallpaperListApplier; everything
     * else downloads and sets with the loading dialog.
     */
    private void downloadOrSet() {
        Logger.debug("zeno", TAG + " -> downloadOrSet");
        DebugLog.log(TAG + " -> downloadOrSet");
        if ((tabType == EnumTabType.静态壁纸.getCode() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue()))
                && (clickType == EnumVideoBtnClickType.设微信皮肤.getCode() || clickType == EnumVideoBtnClickType.设QQ皮肤.getCode() || clickType == EnumVideoBtnClickType.设锁屏.getCode())) {
            if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue() && currentVideo.getImgList() != null && currentVideo.getImgList().size() > 0) {
                new WallpaperListApplier(getActivity(), clickType, currentVideo.getImgList(), (isSuccess, selectImgList) -> {
                    handleLockScreenResult(isSuccess, selectImgList);
                }).apply();
            } else {
                new WallpaperApplier(getActivity(), FunnyPlayFragment.this, clickType, (integer, path) -> handleSetResult(integer, path)).applyVideo(currentVideo);
            }
        } else if (tabType == EnumTabType.时间壁纸.getCode() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
            new WallpaperListApplier(getActivity(), clickType, currentVideo.getTimeWpList(), (isSuccess, selectImgList) -> {
                handleWallpaperResult(isSuccess, selectImgList);
            }).apply();
        } else {
            downloadOrSetWithLoading(true);
        }
    }


    private void onDownloadFailed() {
        hideLoading();
        mPresenter.showError();
    }


    /**
     * Lock-screen success with the chosen background. The old lock-screen file is removed only
     * when it lies in the app's own folders and is a different file; the new path goes into
     * current_lock_screen_path and the lock-screen flags are updated. Swipe is turned back on (the
     * gesture-lock step turns it off), the service starts, the result is logged under the text or
     * normal lock-screen tab, and the UI closes on the main thread.
     */
    private void onLockScreenSet(String background) {
        Logger.debug("zeno", TAG + " -> setLockScreenSuccess : " + background);

        clickedPosition = 0;
        String path = FileUtils2.getLockScreenPath(getActivity());
        if (!TextUtils.isEmpty(path) && (path.contains("/theme_xiu/video") || path.contains("/theme_xiu/锁屏壁纸"))) {
            if (!path.endsWith(background))
                FileUtils2.deleteOldLockScreen(path, clickType);
        }
        String currentPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_lock_screen_path";
        FileUtils2.writeToFile(new File(currentPath), background);
        PrefsUtil.putBoolean("sp_has_lock_screen", true);
        if (isTextLockScreen) {
            PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", true);
        }
        if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
            PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", true);
        } else
            PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);

        if (mViewPagerPlayers != null) {
            mViewPagerPlayers.setUserInputEnabled(true);
        }
        MainService.enableAndStart();
        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), isTextLockScreen ? LogEnums.SET_TAB.SET_TEXT_LOCK_SCREEN : LogEnums.SET_TAB.SET_LOCK_SCREEN);
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(() -> finishLoadingAndRefresh());
        }
    }


    /**
     * Download-then-set step for currentVideo. A first text lock screen without a gesture lock
     * stops here with swipe off and the widget's gesture lock reset. Otherwise it shows loading
     * when asked, prepares the paths and picks one of: a call-show variant download, ringtone
     * audio already on disk or to download, a video already on disk, the 充电特效 GIF pair, a plain
     * video download, or an error.
     */
    private void downloadOrSetWithLoading(boolean showLoading) {
        Logger.debug("zeno", TAG + " -> downloadOrSetWithLoading ->" + showLoading);
        DebugLog.log(TAG + " -> downloadOrSetWithLoading -> " + showLoading);
        if (clickType == EnumVideoBtnClickType.设锁屏.getCode() && isTextLockScreen) {
            if (playerAdapter != null && adapterPosition >= 0 && !PrefsUtil.getBoolean("wallpaper_is_set_text_lockscreen", false)) {
                FunnyPlayerWidget defaultPlayerWidget = playerAdapter.findWidget(adapterPosition);
                if (mViewPagerPlayers != null && defaultPlayerWidget != null && !defaultPlayerWidget.isGestureLockSet()) {
                    mViewPagerPlayers.setUserInputEnabled(false);
                    defaultPlayerWidget.resetGestureLock();
                    return;
                }
            }
        }
        if (showLoading) {
            showLoading();
        }

        // Must run before the branches below, which all read the paths and URL it fills; false
        // means a local creation has vanished.
        boolean fileExists = prepareVideoSource();
        // Variants 1 and 2 download into the system call-show path when that file is missing or
        // outside the theme folder, with audioPath rebuilt from videoUrl's MD5; an existing themed
        // file counts as success right away.
        if ((clickedPosition == 1 || clickedPosition == 2) && clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
            String ringtonePath = FileUtils2.getCallShowVideoPath(getActivity());
            boolean hasThemePath = FileUtils2.isThemePath(ringtonePath);
            if (StringUtils.isNotEmpty(ringtonePath) && (!FileUtils2.exists(ringtonePath) || !hasThemePath)) {
                videoPath = ringtonePath;
                audioPath = StoragePaths.getAudioDir(getActivity()) + File.separator + Md5Util.md5(videoUrl) + ".aac";
                app.download.DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(FunnyPlayFragment.this));
            } else {
                onRingToneSet(0);
                clickedPosition = 0;
            }
        } else if (fileExists) {
            // A ringtone whose audio is already on disk needs no download.
            if (clickType == EnumVideoBtnClickType.设铃声.getCode() && FileUtils2.exists(audioPath)) {
                setRingtone();
            } else {
                if (currentVideo != null && clickType == EnumVideoBtnClickType.设铃声.getCode() && StringUtils.isNotEmpty(currentVideo.getAacUrl())) {
                    app.download.DownloadManager.getInstance().download(currentVideo.getAacUrl(), audioPath, new DownloadCallback(FunnyPlayFragment.this));
                } else if (FileUtils2.exists(videoPath)) {
                    openWallpaperSetting();
                    setRingtone();
                } else if (clickType == EnumVideoBtnClickType.充电特效.getCode()) {

                    // Only the first GIF reports back through DownloadCallback; the mask
                    // download's listener ignores every event.
                    app.download.DownloadManager.getInstance().download(videoUrl, StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "covergif.gif", new DownloadCallback(FunnyPlayFragment.this));
                    app.download.DownloadManager.getInstance().download(currentVideo.getCoverGifMask(), StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "covergifmask.gif", new DownloadListener() {
                        @Override
                        public void onDownloadCompleted(long id) {

                        }

                        @Override
                        public void onDownloadProgress(int progress) {

                        }

                        @Override
                        public void onDownloadFailed(Exception e) {

                        }
                    });
                } else if (StringUtils.isNotEmpty(videoUrl)) {
                    app.download.DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(FunnyPlayFragment.this));
                } else {
                    if (mPresenter != null) {
                        mPresenter.showError();
                    }
                    hideLoading();
                }
            }
        } else {
            // Only a vanished local creation reaches here; the user is told to create it again.
            hideLoading();
            ToastUtils.getInstance().show("设置失败，视频从本地相册被删除了，请重新创作");
            clickedPosition = 0;
        }
    }



    /**
     * The ring is already the default: the result dialog's follow-up sets the call-show video when
     * the chosen code is 设来电秀, otherwise the wallpaper.
     */
    private void showSetResultDialog() {
        mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
            @Override
            public void setEnabled(Boolean enable) {

            }

            @Override
            public void setCount(int count) {
                if (count == EnumVideoBtnClickType.设来电秀.getCode()) {
                    onSetVideoClick(currentVideo, false, false, false, 0);
                } else {
                    onSetWallPaperClick(currentVideo, false, false);
                }
            }

            @Override
            public void dismiss() {

            }
        });
    }


    /**
     * Call-show done through a variant: shows the result dialog with b on the main thread and
     * clears sp_block_incall_video.
     */
    private void onRingToneSet(int b) {
        Logger.debug("zeno", TAG + " -> setRingToneSuccess");
        DebugLog.log(TAG + " -> setRingToneSuccess");
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(() -> showInvalidVideoDialog(b));
        }

        PrefsUtil.putBoolean("sp_block_incall_video", false);
        if (DeviceUtils2.isInCallBlockDevice()) {
            PrefsUtil.putBoolean("sp_block_incall_video", false);
        }
    }


    private void dismissLoadingDialog() {
        hideLoading();
    }


    /**
     * Save-to-album, nickname, moments and off-screen actions share this unlock: the order source
     * is 设头像 for avatars, 设动态昵称 for dynamic nicknames and 保存本地 otherwise, and the strategy starts
     * at once. The type check reads currentVideo, which onVideoAvatarClick sets to video just
     * before.
     */
    private void downloadAndSaveVideo(Video video) {
        DebugLog.log(TAG + "-> downloadSave -> video -> " + video.toString());
        int orderForm = EnumOrderFrom.保存本地.getCode();
        if (currentVideo.getDetailShowType() == EnumShowType.头像.getValue()) {
            orderForm = EnumOrderFrom.设头像.getCode();
        } else if (currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
            orderForm = EnumOrderFrom.设动态昵称.getCode();
        }
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), orderForm, tabType, this);
        unlockStrategy = new DownloadUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(unlockStrategy.needWatchAd(), true);
        unlockStrategy.setHandler(handler);
        unlockStrategy.start();
        saveChargeVideoLog(video);
        if (mPresenter != null) {
            mPresenter.saveDownloadLocalLog(currentVideo);
        }
    }

 // timestamp of the last action (milliseconds)
    private LinearLayout contentLayout;



    /**
     * Last step before the set itself, reached from download callbacks and from direct calls, so
     * the one-second guard lets only the first of two close calls through. In system-set mode a
     * call-show copies the video to current_video_path, stamps and saves currentVideo in the
     * background and opens the system call-show screen (request 118); a wallpaper or non-text lock
     * screen opens the system wallpaper screen (request 260). Everything else runs
     * applyVideoSetting on a background thread.
     */
    private void setRingtone(){
        if(System.currentTimeMillis() - this.lastActionTime <=  1000){
            return;
        }
        Logger.d("dev",TAG+" -> setRingtone -> clickType -> "+clickType);
        DebugLog.write(TAG+" -> setRingtone -> clickType -> "+clickType);

        this.lastActionTime = System.currentTimeMillis(); // update last action time

        if(device.RomUtils.isSystemSetMode() && clickType == EnumVideoBtnClickType.设来电秀.getCode() && getActivity() != null) {

            hideLoading();
            final String filePath = StoragePaths.getVideoDir(getActivity())
                    + File.separator + "current_video_path";
            final File destFile = new File(filePath);
            FileUtils2.copyFile(destFile, this.videoPath);

            if(this.currentVideo!=null) {
                this.currentVideo.setTime(destFile.lastModified()*2);
                this.currentVideo.setContactName(this.getResources().getString(2131756185));
                this.currentVideo.setDirPath(filePath);
                this.currentVideo.setAudioUrl(this.audioPath);
                this.currentVideo.setAacUrl(this.currentVideo.getAacUrl());
                this.currentVideo.setDirName("current_video_path");

                ThreadUtils.runOnBackground(() -> saveDownloadedFile(destFile));

            }

            ActivityUtils.startCallShowSetting(this, 118, this.videoPath);

        }else{
            if (device.RomUtils.isSystemSetMode()&&
                    (clickType == EnumVideoBtnClickType.设壁纸.getCode()||
                            (clickType == EnumVideoBtnClickType.设锁屏.getCode() && !isTextLockScreen))) {
                hideLoading();
                WallpaperHelper.setWallpaperForMiuiFragment(this,260,this.videoPath);
            }else{
                final boolean isCustom = device.RomUtils.isNewCallShowMode();

                ThreadUtils.runOnBackground(() -> applyVideoSetting(isCustom));
            }
        }


    }


    /**
     * Index of the first item with the given id, or defaultValue when the list is empty or has no
     * match; e.g. ids [7, 9, 9] and id 9 give 1.
     */
    private int findVideoIndex(int videoId, int defaultValue){
        if(this.videoList!=null && !this.videoList.isEmpty()){
            for(int i=0;i<this.videoList.size();i++){
                if(this.videoList.get(i).getId() == videoId){
                    defaultValue = i;
                    break;
                }
            }
        }
        return defaultValue;
    }


    /**
     * Audio extraction failed: isCustom (a local, my-call-show or published source) picks the
     * fixed no-ringtone message, otherwise a string resource is shown.
     */
    private void showRingtoneError(boolean isCustom){
        hideLoading();
        final String defaultMsg = GlobalApp.getInstance()
                .getString(2131755229);
        final String msg = isCustom ? "此视频没有铃声,设置失败" : defaultMsg;
        ToastUtils.getInstance().show(msg);
    }


    /**
     * Item at position, or the first item when position is past the end (5 items, position 7 gives
     * item 0); null for a null or empty list.
     */
    private Video getVideoAt(int position){
        if(this.videoList!=null && !this.videoList.isEmpty()){
            if(position >= this.videoList.size()){
                position = 0;
            }
            return this.videoList.get(position);
        }
       return null;
    }


    /**
     * Wallpaper branch of applyVideoSetting, run on the main thread.
     */
    private void startSetWallpaper() {
        hideLoading();
        setWallPaper();
    }


    private int getVideoCount(){
        if(this.videoList!=null){
            return this.videoList.size();
        }
        return 0;
    }


    /**
     * Follow-up after a 设微信来电 success: the result dialog can chain a wallpaper set, then creation
     * and music-change results are recorded as in onSetComplete.
     */
    private void afterRingtoneSet(){
        hideLoading();

        if(this.mPresenter!=null) {
            this.mPresenter.handleSetClickDefault(getActivity(), this.currentVideo, this.clickType, new DialogView() {

                @Override
                public void dismiss() {

                }

                @Override
                public void setEnabled(Boolean enabled) {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(currentVideo, false , false);
                }
            });
        }

        if(this.tabType == EnumTabType.创作.getCode()
                || this.tabType == EnumTabType.换配乐.getCode()){
            if(!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")){
                this.handler.sendEmptyMessageDelayed(6,200L);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success",true);
            }
            this.mPresenter.saveCustomVideo(this.currentVideo,this.videoPath, this.tabType);
            this.currentVideo.setChangeMusic(false);

        }else if(this.tabType == EnumTabType.本地视频.getCode()
                && this.currentVideo!=null
                && this.currentVideo.hasChangeMusic()){
            this.currentVideo.setChangeMusic(false);
            FileUtils2.deleteFile(this.currentVideo.getVideoOverlayUrl());
        }
        PrefsUtil.putBoolean("sp_video_show",true);
    }


    /**
     * Applies videoPath as the live wallpaper through the helper fragment. isFirstLoad and the
     * first-launch flag are armed so the WallPaperEvent subscriber logs success once, and the auto
     * and time wallpaper flags are cleared. A missing file or an exception goes to
     * onWallpaperFailed, and loading is hidden on the main thread in every case.
     */
    private void setWallPaper(){
        Logger.d("dev"," -> setWallPaper");

        this.clickedPosition = 0;

        try {
            this.isFirstLoad = true;
            UserConfigCache.getInstance().setFirstLaunch(true);

            if(StringUtils.isNotBlank(this.videoPath) && FileUtils2.exists(this.videoPath)){
                Logger.d("dev","WallpaperUtil.setWallPaper()");
                if(DeviceUtils2.isSupportWallpaperEx()){
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                PrefsUtil.putBoolean("wallpaper_is_set_auto",false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper",false);
                WallpaperHelper.setWallPaperFragment(this, this.videoPath);
            }else{
                onWallpaperFailed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onWallpaperFailed();
        }finally {
            if(getActivity()!=null){
                getActivity().runOnUiThread(this::hideLoading);
            }
        }
    }


    /**
     * Follow-up after a charging-video success; the same steps as afterRingtoneSet.
     */
    private void afterWallpaperSet(){
        hideLoading();

        if(this.mPresenter!=null) {
            this.mPresenter.handleSetClickDefault(getActivity(), this.currentVideo, this.clickType, new DialogView() {

                @Override
                public void dismiss() {

                }

                @Override
                public void setEnabled(Boolean enabled) {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(currentVideo, false , false);
                }
            });
        }

        if(this.tabType == EnumTabType.创作.getCode()
                || this.tabType == EnumTabType.换配乐.getCode()){
            if(!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")){
                this.handler.sendEmptyMessageDelayed(6,200L);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success",true);
            }
            this.mPresenter.saveCustomVideo(this.currentVideo,this.videoPath, this.tabType);
            this.currentVideo.setChangeMusic(false);
        }else if(this.tabType == EnumTabType.本地视频.getCode()
                && this.currentVideo!=null
                && this.currentVideo.hasChangeMusic()){
            this.currentVideo.setChangeMusic(false);
            FileUtils2.deleteFile(this.currentVideo.getVideoOverlayUrl());
        }
        PrefsUtil.putBoolean("sp_video_show",true);
    }


    /**
     * Disarms isFirstLoad and first launch so no success is logged later, shows the failure toast
     * on the main thread and logs the failure under the auto wallpaper tab.
     */
    private void onWallpaperAutoFailed(){
        final String msg = "自动换壁纸设置失败";
        Logger.d("dev",TAG+" -> setWallPaperAutoFailed");
        DebugLog.write(TAG+" -> setWallPaperAutoFailed");
        if(getActivity()!=null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showAutoWallpaperFailToast);
        }
        UserConfigCache.getInstance().setFirstLaunch(false);
        this.isFirstLoad = false;
        logSetState(msg, LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
    }


    /**
     * Follow-up after a 充电特效 success; the same steps as afterRingtoneSet.
     */
    private void afterLockScreenSet(){
        hideLoading();
        if(this.mPresenter!=null) {
            this.mPresenter.handleSetClickDefault(getActivity(), this.currentVideo, this.clickType, new DialogView() {

                @Override
                public void dismiss() {

                }

                @Override
                public void setEnabled(Boolean enabled) {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(currentVideo, false , false);
                }
            });
        }

        if(this.tabType == EnumTabType.创作.getCode()
                || this.tabType == EnumTabType.换配乐.getCode()){
            if(!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")){
                this.handler.sendEmptyMessageDelayed(6,200L);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success",true);
            }
            this.mPresenter.saveCustomVideo(this.currentVideo,this.videoPath, this.tabType);
            this.currentVideo.setChangeMusic(false);
        }else if(this.tabType == EnumTabType.本地视频.getCode()
                && this.currentVideo!=null
                && this.currentVideo.hasChangeMusic()){
            this.currentVideo.setChangeMusic(false);
            FileUtils2.deleteFile(this.currentVideo.getVideoOverlayUrl());
        }
        PrefsUtil.putBoolean("sp_video_show",true);
    }


    /**
     * Like onWallpaperAutoFailed for a normal wallpaper; also clears sp_set_wallpaper_ex where the
     * extended wallpaper mode is supported.
     */
    private void onWallpaperFailed(){
        final String msg = "设置壁纸失败";
        Logger.d("dev",TAG+" -> setWallPaperFailed");
        DebugLog.write(TAG+" -> setWallPaperFailed");
        if(getActivity()!=null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showSetFailToast);
        }
        UserConfigCache.getInstance().setFirstLaunch(false);
        this.isFirstLoad = false;
        logSetState(msg, LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);

        if(DeviceUtils2.isSupportWallpaperEx()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }
    }


    /**
     * Asks the presenter to query the list again.
     */
    private void reloadVideos(){
        if (mPresenter != null) {
            mPresenter.dropDown();
        }
    }


    /**
     * Notice shown after an auto wallpaper set succeeds.
     */
    private void showWallpaperSuccessDialog(){
       new SuccessDialog(getActivity(), "壁纸设置成功,第二天会自动更换",null).show();
    }



    /**
     * Sets a chat skin from skinPath. For the chosen skin type the old skin file is removed only
     * when it lies in the app's video folder and is a different file; the variable is then reused
     * for the current-skin record file, which receives skinPath. The services start, the result is
     * logged under the matching tab and the result dialog opens on the main thread.
     */
    private void setChatSkin(String skinPath) {
        this.clickedPosition = 0;
        String oldSkinPath;
        if (EnumVideoBtnClickType.设微信皮肤.getCode() == clickType) {
            oldSkinPath = FileUtils2.getWeChatSkinPath(getActivity());
            if (!TextUtils.isEmpty(oldSkinPath)
                    && oldSkinPath.contains("/theme_xiu/video")
                    && !oldSkinPath.endsWith(skinPath)) {
                FileUtils2.clearSkinFile(oldSkinPath, clickType);
            }
            oldSkinPath = StoragePaths.getVideoDir(getActivity())
                    + File.separator + "current_we_chat_skin_path";
        } else {
            oldSkinPath = FileUtils2.getQqSkinPath(getActivity());
            if (!TextUtils.isEmpty(oldSkinPath)
                    && oldSkinPath.contains("/theme_xiu/video")
                    && !oldSkinPath.endsWith(skinPath)) {
                FileUtils2.clearSkinFile(oldSkinPath, clickType);
            }

            oldSkinPath = StoragePaths.getVideoDir(getActivity())
                    + File.separator + "current_qq_skin_path";
        }

        File skinFile = new File(oldSkinPath);

        FileUtils2.copyFile(skinFile,skinPath);
        MainService.enableAndStart();
        MainService.startCheckSkinService(GlobalApp.getInstance());
        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),
                clickType == EnumVideoBtnClickType.设微信皮肤.getCode()
                        ? LogEnums.SET_TAB.SET_WE_CHAT_SKIN
                        : LogEnums.SET_TAB.SET_QQ_SKIN);

        // Refresh the player
        if (getActivity() != null
                && isAdded()
                && this.mPresenter != null) {
            getActivity().runOnUiThread(this::retryPlayVideo);
        }
    }



    /**
     * Shows a first-time guide container while preference key is true (its default), starting the
     * scroll animation when shouldShake, and hides it once the key is false. The delay argument is
     * not read; the key is cleared by GuideHandler message 2 and by tapping the guide.
     */
    private void updateLayoutVisibility(FrameLayout container, int delay, String key, boolean shouldShake) {

        if(container == null){
            return;
        }
        boolean isFirstShown = SpHelper.getInstance().getBoolean(key, true);
        if (isFirstShown) {
            if (container.getVisibility() != View.VISIBLE){
                if(shouldShake) {
                    mIvScrollGuide.playAnimation();
                }
                container.setVisibility(View.VISIBLE);
            }
        } else {
            if(container.getVisibility()!=View.GONE) {
                container.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Applies the ready file for clickType on a background thread, so UI work is posted with
     * runOnUiThread and guarded by getActivity() and isAdded() in case the fragment left
     * meanwhile. isAllowOpenVideo is the new call-show mode, where the video file also serves as
     * the audio. Each branch logs its result through logSetState.
     */
    private void applyVideoSetting(boolean isAllowOpenVideo) {
        try {
            // Local, my-call-show and published videos may lack an audio track: extraction is told
            // so through the negated flag, and a failed extraction does not stop their call-show
            // set.
            boolean isFromAudioAcc = currentVideo != null
                    && (currentVideo.getSource() == EnumTabType.本地视频.getCode()
                    || currentVideo.getSource() == EnumTabType.我设置的来电秀.getCode()
                    || currentVideo.getSource() == EnumTabType.发布详情.getCode());
            boolean accRes = true;
            boolean isChd = false;

            if (clickType == EnumVideoBtnClickType.设来电秀.getCode()
                    || clickType == EnumVideoBtnClickType.指定联系人.getCode()) {
                Logger.log("milo", TAG + " -> 设来电秀: " + clickType);
                // Audio is extracted only when the .aac file is missing and the mode still needs
                // it; running out of memory counts as success, so the set goes on.
                if (!FileUtils2.isFileExists(audioPath) && !isAllowOpenVideo) {
                    try {
                        accRes = new AudioTrackMuxer().extractAudio(videoPath, audioPath, !isFromAudioAcc);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        accRes = true;
                    }
                }

                if (isAllowOpenVideo) {
                    audioPath = videoPath;
                }

                // Extraction failed for a video that needs audio: the set stops with an error
                // dialog and a failure log.
                if (!accRes && !isFromAudioAcc && !isAllowOpenVideo) {
                    clickedPosition = 0;
                    if (getActivity() != null)
                        getActivity().runOnUiThread(this::onDownloadFailed);
                    logSetState("音频文件获取错误，设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                } else {
                    StorageUtils.ensureRingDir(getActivity());
                    String ringName = StorageUtils.buildRingFileName(currentVideo.getName());
                    RingInfo info = new RingInfo(ringName, audioPath);

                    ArrayList<String> mobiles = new ArrayList<>();

                    // && binds before ||: a single contact always wins, otherwise a non-empty
                    // contact list counts only for 指定联系人. The single contact is cleared after use
                    // so it is not applied twice.
                    if (clickType == EnumVideoBtnClickType.指定联系人.getCode() && contactList != null && contactList.size() > 0 || contact != null) {
                        if (contact != null) {
                            setContactVideo(contact, info);

                            mobiles.add(contact.getMobilePhone());
                            contact = null;
                        } else {
                            for (int i = 0; i < contactList.size(); i++) {
                                ContactInfo infoa = contactList.get(i);

                                setContactVideo(infoa, info);
                                mobiles.add(infoa.getMobilePhone());
                            }
                        }

                        restoreInCallVideos(mobiles);
                    } else {
                        // No contacts: the video becomes the default call-show, recorded in
                        // current_video_path, and its ring becomes the default ringtone; in new
                        // mode a failed ringtone set aborts with an error.
                        String path = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_video_path";
                        FileUtils3.readTextFromPath(path);
                        File file = new File(path);
                        FileUtils2.writePathToFile(file, videoPath);

                        DefaultRingtoneManager ringtoneManager = new DefaultRingtoneManager(getActivity());
                        boolean res = ringtoneManager.setRingtone(info);
                        if (isAllowOpenVideo && !res) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(this::onSetFailed);

                            logSetState("新版设置来电秀-设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                            return;
                        }

                        currentVideo.setTime(file.lastModified() * 2);
                        currentVideo.setContactName(GlobalApp.getContext().getString(R.string.current_contact));
                        currentVideo.setDirPath(path);
                        currentVideo.setAudioUrl(audioPath);
                        currentVideo.setAacUrl(currentVideo.getAacUrl());
                        currentVideo.setDirName("current_video_path");
                        if (mPresenter != null)
                            mPresenter.saveCallerShowDb(currentVideo, this.videoPath, (int) file.lastModified());

                        restoreInCallVideos(null);
                    }

                    // Shared success tail for contact and default sets: marks that a call-show
                    // exists (unless the device skips the flag), allows the service to start
                    // outside new mode, and starts it.
                    if (!DeviceUtils2.skipsSetVideoFlag())
                        SpHelper.getInstance().putBoolean("sp_has_set_video", true);

                    PrefsUtil.putBoolean("sp_block_incall_video", false);
                    if (!isAllowOpenVideo)
                        PrefsUtil.putBoolean("sp_can_start_service", true);
                    MainService.enableAndStart();

                    logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                    // The success UI runs only while still attached; otherwise just the variant
                    // flag is reset.
                    if (getActivity() != null && this.isAdded() && this.mPresenter != null) {
                        getActivity().runOnUiThread(this::onSetComplete);
                    } else {
                        clickedPosition = 0;
                    }

                    AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                    dispatcher.disableAccessibilityService();
                }

                // The event handler stops after every call-show attempt, success or not.
                AccessibilityEventDispatcher socket = AccessibilityEventDispatcher.getInstance();
                socket.stopEventHandler();

            } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
                onLockScreenSet(videoPath);
            } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
                // Ringtone: extracted audio is set through RewardRingSetter, whose callbacks log
                // success or the tracker's last error and can chain a call-show set. When the
                // audio on disk is already the default ring, only the result dialog is shown.
                clickedPosition = 0;
                Logger.log("milo", TAG + " -> 设铃声: " + FileUtils2.isFileExists(audioPath));
                if (!FileUtils2.isFileExists(audioPath)) {
                    try {
                        accRes = new AudioTrackMuxer().extractAudio(videoPath, audioPath, !isFromAudioAcc);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        accRes = true;
                    }
                } else {
                    accRes = true;
                    isChd = TextUtils.equals(StorageUtils.getDefaultRingPath(), audioPath);
                }

                if (accRes) {
                    if (isChd) {
                        if (mPresenter != null && getActivity() != null)
                            getActivity().runOnUiThread(this::showSetResultDialog);
                        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                    } else {
                        String ringName = StorageUtils.buildRingFileName(currentVideo.getName());
                        RewardRingSetter.getInstance().setRingInfo(getActivity(), true, 1, currentVideo.getId(),
                                ringName, audioPath, currentVideo.getDuration(), new DialogView() {
                                    @Override
                                    public void setEnabled(Boolean success) {
                                        if (success) {
                                            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                                        } else {
                                            String errorMsg = AnalyticsTracker.getInstance().getLastError();
                                            logSetState(errorMsg, LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_RING);
                                        }
                                    }

                                    @Override
                                    public void setCount(int count) {
                                        onSetVideoClick(currentVideo, false, false, false, 0);
                                    }

                                    @Override
                                    public void dismiss() {
                                    }
                                });
                    }

                    if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                        getActivity().runOnUiThread(this::dismissLoadingDialog);
                    }

                    // Creation and music-change results as in onSetComplete, here on the
                    // background thread.
                    if (tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.换配乐.getCode()) {
                        if (!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")) {
                            handler.sendEmptyMessageDelayed(6, 200L);
                            SpHelper.getInstance().putBoolean("sp_photo_video_set_success", true);
                        }

                        if (mPresenter != null)
                            mPresenter.saveCustomVideo(currentVideo, videoPath, tabType);

                        currentVideo.setChangeMusic(false);

                    } else if (tabType == EnumTabType.本地视频.getCode()) {
                        if (currentVideo != null && currentVideo.hasChangeMusic()) {
                            currentVideo.setChangeMusic(false);
                            //删除生成的带背景音乐的视频
                            FileUtils2.deleteFile(currentVideo.getVideoOverlayUrl());
                        }
                    }
                } else {
                    if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                        getActivity().runOnUiThread(() -> showRingtoneError(isFromAudioAcc));
                    }

                    logSetState("音频提取失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_RING);
                }
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
                // The wallpaper is applied from the main thread.
                if (getActivity() != null)
                    getActivity().runOnUiThread(this::startSetWallpaper);
            } else if (clickType == EnumVideoBtnClickType.设微信来电.getCode()) {
                // Chat call video: removes the old video when it lies in the app's video folder
                // and differs, records videoPath in current_we_chat_path, starts the service and
                // shows the follow-up on the main thread.
                clickedPosition = 0;
                String oldPath = FileUtils2.getWechatPath(getActivity());
                if (oldPath != null && !TextUtils.isEmpty(oldPath) && oldPath.contains("/theme_xiu/video") && !oldPath.endsWith(videoPath))
                    FileUtils2.deleteOldFile(oldPath, clickType);


                String curMsgPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_we_chat_path";
                File file = new File(curMsgPath);
                FileUtils2.writePathToFile(file, videoPath);


                MainService.enableAndStart();
                logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT);

                if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                    if (mPresenter != null) {
                        getActivity().runOnUiThread(this::afterRingtoneSet);

                        if (DeviceUtils2.shouldDisableAccessibility()) {
                            AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                            dispatcher.disableAccessibilityService();
                        }
                    }
                }

            } else if (clickType == EnumVideoBtnClickType.设充电视频.getCode()) {
                // Charging video: after making sure the charge directory exists, records videoPath
                // in current_charge_video_path, then the same start, log and follow-up steps as
                // the chat call.
                clickedPosition = 0;

                String oldPath = FileUtils2.getChargePath(getActivity());
                Logger.log("oscar", "mVideoPath:" + videoPath);
                Logger.log("oscar", "oldChargePath:" + oldPath);
                // The previous charge file is deleted only if it sits under the com.elbelix.xiu path
                // and differs from videoPath.
                if (!TextUtils.isEmpty(oldPath) && oldPath.contains("com.elbelix.xiu") && !oldPath.endsWith(videoPath))
                    FileUtils2.deleteOldFile(oldPath, clickType);

                FileUtils2.ensureDir(FileUtils2.getChargeDirPath(GlobalApp.getContext()));
                String curMsgPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_charge_video_path";
                File file = new File(curMsgPath);
                FileUtils2.writePathToFile(file, videoPath);

                MainService.enableAndStart();
                logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_CHARGE_VIDEO);

                if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                    if (mPresenter != null) {
                        getActivity().runOnUiThread(this::afterWallpaperSet);
                        if (DeviceUtils2.shouldDisableAccessibility()) {
                            AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                            dispatcher.disableAccessibilityService();
                        }
                    }
                }
            } else if (clickType == EnumVideoBtnClickType.充电特效.getCode()) {
                // Charging effect: the GIFs already sit in the video directory, so only the old
                // charge file (any path containing video) is removed before the service starts and
                // the follow-up shows.
                clickedPosition = 0;

                String oldPath = FileUtils2.getChargePath(getActivity());
                if (!TextUtils.isEmpty(oldPath) && oldPath.contains("video"))
                    FileUtils2.deleteOldFile(oldPath, clickType);
                Logger.log("oscar", "下载充电特效" + videoPath);

                MainService.enableAndStart();
                logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_CHARGE_EFFECT);
                if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                    if (mPresenter != null) {
                        getActivity().runOnUiThread(this::afterLockScreenSet);
                        if (DeviceUtils2.shouldDisableAccessibility()) {
                            AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                            dispatcher.disableAccessibilityService();
                        }
                    }
                }
            } else if (clickType == EnumVideoBtnClickType.自动换.getCode()) {
                // Auto wallpaper needs videoPath to be an existing video file; success saves it to
                // the wallpaper database under the video's id and shows the notice, failure goes
                // to onWallpaperAutoFailed, and loading is hidden either way.
                clickedPosition = 0;
                try {
                    isFirstLoad = true;
                    UserConfigCache.getInstance().setFirstLaunch(true);

                    if (StringUtils.isVideoFile(videoPath) && FileUtils2.isFileExists(videoPath)) {
                        Logger.log("milo", "setWallPaperAuto.....");
                        logSetState("壁纸自动换设置成功", LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
                        if (mPresenter != null) {
                            mPresenter.saveWallpaperVideoDb(currentVideo, videoPath, currentVideo.getId());
                        }

                        if (getActivity() != null)
                            getActivity().runOnUiThread(this::showWallpaperSuccessDialog);
                    } else {
                        onWallpaperAutoFailed();
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    onWallpaperAutoFailed();
                } finally {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(this::hideLoading);
                }
            } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode() || clickType == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
                // Chat skins take the same path as a skin dialog's result.
                setChatSkin(videoPath);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置背景成功
     */
    private void onWallpaperSet() {
        Logger.log("milo", TAG + " -> setWpSuccess");
        DebugLog.log(TAG + " -> setWpSuccess");

        // Static wallpaper and image items use an mp4 path: named after the cover's MD5 in the
        // save folder when the helper is installed, otherwise a fixed wallpaper.mp4. A time
        // wallpaper records the image of the current time slot.
        if ((tabType == EnumTabType.静态壁纸.getCode())
                || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            if (WallpaperHelper.isHelperInstalled()) {
                if (currentVideo.getCover() != null) {
                    videoPath = StoragePaths.getVideoSaveDir(getActivity()) + File.separator + Md5Util.md5(currentVideo.getCover()) + "_wallpaper.mp4";
                } else
                    videoPath = StoragePaths.getVideoSaveDir(getActivity()) + File.separator + "wallpaper.mp4";
            } else
                videoPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "wallpaper.mp4";
        } else if (tabType == EnumTabType.时间壁纸.getCode()) {
            if (currentVideo != null && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
                videoPath = currentVideo.getTimeWpList().get(DateUtil.getTimeSlotIndex(System.currentTimeMillis()));
            }
        }

        // The previous wallpaper file is deleted only when it is one of the app's own and differs
        // from the new path; the new path goes into current_wallpaper_path and into the database
        // with id 0.
        String oldPath = VideoUtils.getWallpaperPath(getActivity());
        Logger.log("milo", TAG + " -> setWpSuccess : " + oldPath);
        if (!TextUtils.isEmpty(oldPath) && (oldPath.contains("/theme_xiu/video") || oldPath.contains("/theme_xiu/锁屏壁纸")) && !oldPath.endsWith(videoPath))
            FileUtils2.deleteOldFile(oldPath, clickType);

        if (videoPath != null) {
            String curMsgPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_wallpaper_path";
            File file = new File(curMsgPath);
            FileUtils2.writePathToFile(file, videoPath);
        }

        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
        if (DeviceUtils2.needsToastGuide())
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        if (mPresenter != null)
            mPresenter.saveWallpaperVideoDb(currentVideo, videoPath, 0);
    }


    /**
     * Opens the permission settings screen for the set and then a guide overlay over it (request
     * 998, which onActivityResult answers with resume()). The guide text starts with a
     * device-specific intro and, when the denied permissions have descriptions, lists them with
     * the item formats and ends with where to tap.
     */
    private void showBasicPermissionGuide(List<String> permissionList) {
        try {
            DebugLog.log(TAG + " -> handleOpenBasicPermissions");
            if (getActivity() == null || getActivity().isFinishing())
                return;

            PermissionEntity entity = AccessibilityEventDispatcher.getInstance().getPermissionEntity();
            startActivity(entity.getIntent());

            List<String> permissionDescs = PermissionGuideHelper.getPermissionDescriptions(getActivity(), permissionList);
            StringBuilder sb = new StringBuilder();

            Context ctx = GlobalApp.getContext();
            if (DeviceUtils2.needsNotifyGuide())
                sb.append(ctx.getString(R.string.permission_for_me_notify_guide));
            else if (DeviceUtils2.needsToastGuide())
                sb.append(ctx.getString(R.string.permission_for_me_toast_guide));
            else
                sb.append(ctx.getString(R.string.permission_for_me_guide));

            if (permissionDescs.size() > 0) {
                sb.append(String.format(ctx.getString(R.string.permission_formatted_count_guide), 2));
                for (int index = 0; index < permissionDescs.size(); index++) {
                    if (index == 0)
                        sb.append(String.format(ctx.getString(R.string.permission_desc_item_format), permissionDescs.get(index)));
                    else
                        sb.append(String.format(ctx.getString(R.string.permission_desc_item_format_sep), permissionDescs.get(index)));
                }
                if (DeviceUtils2.needsStartManagementGuide()) {
                    sb.append(ctx.getString(R.string.click_the_start_managment_guide_on_top));
                } else
                    sb.append(ctx.getString(R.string.click_the_app_permission_guide_on_top));
            }

            entity.setGuideDesc(sb.toString());

            startActivityForResult(entity.getGuideIntent(), 998);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Storage granted in onSetRingtoneClick: continue with downloadOrSet.
     */
    private void refreshAfterPermissions(List<String> permissionList) {
        downloadOrSet();
    }


    /**
     * Contacts picked (request 4): records the charge log and starts a ContactsUnlockStrategy for
     * currentVideo with the call-show order source and the extra flag set.
     */
    private void startUnlockRewardAd() {
        saveChargeVideoLog(currentVideo);
        UnlockRequest request = new UnlockRequest(getActivity(), currentVideo, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设来电秀.getCode(), true, tabType, this);

        unlockStrategy = new ContactsUnlockStrategy(null, request);
        boolean isVideoType = unlockStrategy.needWatchAd();
        UnlockHandler handler = UnlockHandlerFactory.createHandler(isVideoType, true);
        unlockStrategy.setHandler(handler);
        unlockStrategy.start();

    }


    /**
     * Progress events of other players, and progress 0, are ignored. The play duration follows
     * progress, and when exactly two units remain one loop is counted, e.g. duration 15 and
     * progress 13. Progress 1 hides a visible cover.
     */
    private void handlePlayProgress(TXVodPlayer player, Bundle param) {
        int progress = param.getInt("EVT_PLAY_PROGRESS");
        int duration = param.getInt("EVT_PLAY_DURATION");

        if (vodPlayer == player && progress != 0) {
            if (currentVideo != null) {
                currentVideo.setPlayDuration(progress);

                if (duration - progress == 2) {
                    currentVideo.increaseRepeatCount();
                    currentVideo.addCompletePlayCount();
                }
            }

            if (progress == 1 && coverView != null && coverView.getVisibility() == View.VISIBLE) {
                coverView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Storage denied in onSetRingtoneClick: the presenter handles it with codes 3 and 0x109 (265),
     * and a 265 result runs onSetRingtoneClick again.
     */
    private void loadAdConfig(List<String> permissionList) {
        if (mPresenter != null) {
            mPresenter.requestStoragePermission(this, 3, 0x109);
        }
    }


    /**
     * DIY guide shown once per install (sp_has_shown_diy_guide) while the activity is alive; its
     * action exits to the home tab.
     */
    private void showDiyGuideIfNeeded() {
        try {
            if (SpHelper.getInstance().getBoolean("sp_has_shown_diy_guide"))
                return;

            if (ActivityUtils.isActivityDead(getActivity()))
                return;

            DiyGuideDialog dialog = new DiyGuideDialog(getActivity(), path -> exitToHome(path));
            dialog.show();
            SpHelper.getInstance().putBoolean("sp_has_shown_diy_guide", true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private DownloadProgressListener adHelper2;

    /**
     * When set, a leave-count reply in onCallBack shows the reward prompt with no limit.
     */
    private boolean isLoadingVideo;


    /**
     * Logs the status behind a negative player event of the current player; only -2301 also shows
     * the default layout, and events of other players are logged with an empty status.
     */
    private void handlePlayEvent(TXVodPlayer vodPlayer, int event) {
        Logger.debug("neil", " -> handlePlayerLogEvt : " + event);
        String statusText = "";
        if (this.vodPlayer == vodPlayer) {
            switch (event) {
                case -2301: //网络连接失败
                    if (mLayoutDefault.getVisibility() != View.VISIBLE) {
                        mLayoutDefault.setVisibility(View.VISIBLE);
                    }
                    statusText = "网络连接失败";
                    break;
                case -2303: //文件不存在
                    statusText = "文件不存在";
                    break;
                case -2304: //h265解码失败
                    statusText = "h265解码失败";
                    break;
                case -2305: //HLS解密key获取失败
                    statusText = "HLS解密key获取失败";
                    break;
                case -2306: //获取点播文件信息失败
                    statusText = "获取点播文件信息失败";
                    break;
                case -2302: //获取加速拉流地址失败
                    statusText = "获取加速拉流地址失败";
                    break;
                case 2103: //网络断连，已启动自动重连（重连超过三次就直接抛送 "失败事件-2301"
                    statusText = "网络断连, 已启动自动重连 (重连超过三次就直接抛送 ";
                    break;

            }
        }
        String log = TAG + " -> onPlayEvent -> " + statusText;
        Logger.info("neil", log);
        DebugLog.log(log);

    }


    private void onGrantedThenSave(List list) {
        downloadOrSet();
    }


    /**
     * First-time guide for dynamic nicknames, shown when the new-user guide is on, the nickname
     * guide has not been shown, this fragment has not shown it and the item is no ad. Tapping the
     * target dismisses it; dismissing starts the save flow for currentVideo and tracks click and
     * exit, and showing tracks enter, all at guide location 15.
     */
    private void showNickNameGuideTipView() {
        try {
            String tag = TAG;
            Logger.debug("neil", tag + " -> showNickNameGuideTipView");
            if (SpHelper.getInstance().getBoolean("show_new_user_guide")
                    && !SpHelper.getInstance().getBoolean("has_show_nick_name_guide")
                    && !isGuideShown && !currentVideo.isAdvertis()) {
                Logger.debug("neil", tag + " -> showNickNameGuideTipView 1 ");
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetViewId(R.id.tv_set_s_wallpaper).setAlpha(128).setHighTargetCorner(DensityUtils.dp2px(100.0F));
                builder.setOnTargetClickListener(() -> dismissGuide());
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        onVideoAvatarClick(currentVideo);
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("guide_click")
                                .buildProperties("guide_location", 15)
                                .buildProperties("resource_id", currentVideo.getId()));
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("guide_exit")
                                .buildProperties("guide_location", 15)
                                .buildProperties("resource_id", currentVideo.getId()));
                    }

                    @Override
                    public void onShown() {
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("guide_enter")
                                .buildProperties("guide_location", 15)
                                .buildProperties("resource_id", currentVideo.getId()));
                    }
                });
                builder.addComponent(new NickNameGuideComponent());
                mGuideView = builder.createGuide();
                mGuideView.show(getActivity());
                isGuideShown = true;
                SpHelper.getInstance().putBoolean("has_show_nick_name_guide", true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    private void onRetryGrantedThenSave(List list) {
        downloadOrSet();
    }


    /**
     * Builds the vertical pager: adapter with stable ids, page callback, this fragment as page
     * transformer and the first data. Swipe is off when both the tab and the video come from 壁纸,
     * and on some devices the inner RecyclerView (ViewPager2's first child) stops prefetching
     * items.
     */
    private void initViewPager2() {
        try {
            if (null != mViewPagerPlayers) {
                String log = TAG + " -> newCode -> initViewPager2";
                Logger.debug("neil", log);
                DebugLog.log(log);
                playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, adapterPosition, tabType, cacheSize);
                playerAdapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(playerAdapter);
                mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
                if (tabType == EnumTabType.壁纸.getCode() && currentVideo != null && currentVideo.getSource() == EnumTabType.壁纸.getCode()) {
                    mViewPagerPlayers.setUserInputEnabled(false);
                }
                mViewPagerPlayers.setPageTransformer(this);

                if (DeviceUtils2.needDisablePrefetch()) {
                    RecyclerView recyclerView = (RecyclerView) mViewPagerPlayers.getChildAt(0);
                    recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
                }

                playerAdapter.setNewData(videoList, 0, 0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    private static void showAutoWallpaperFailToast() {
        ToastUtils.getInstance().showError("自动换壁纸设置失败");
    }


    /**
     * Result dialog for a call-show set made in VideoSetActivity with show_set_more_dialog. It
     * schedules the same follow-up messages as onSetComplete, read with getBooleanDefault: e.g. no
     * follow-up chosen, comment guide on, market guide due and not the first set gives message 8
     * at 3000 ms and 9 at 4000 ms.
     */
    private void showSetMoreDialog() {
        String tag = TAG;
        Logger.debug("neil", tag + " -> showSetMoreDialog");
        DebugLog.log(tag + " -> showSetMoreDialog");
        restoreInCallVideos(null);
        mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
            private boolean clicked;

            @Override
            public void dismiss() {
                boolean realShow = true;
                boolean userClicked = clicked;
                boolean isShowComment = UserConfigCache.getInstance().isShowCommentGuide();
                boolean isShowMarket = SpHelper.getInstance().getBooleanDefault("key_show_market_guide", true);
                boolean marketAlreadySet = SpHelper.getInstance().getBooleanDefault("key_first_set", true);

                Logger.debug("neil",
                        "SuccessAdDialog4: " + userClicked + "," + isShowComment + "," + isShowMarket + "," + marketAlreadySet);

                long delayMillis = 2000;


                if (!clicked) {
                    if (UserConfigCache.getInstance().isShowCommentGuide() && SpHelper.getInstance().getBooleanDefault("key_show_market_guide", true) && !SpHelper.getInstance().getBooleanDefault("key_first_set", true)) {
                        handler.sendEmptyMessageDelayed(8, 3000);
                        delayMillis = 4000;
                    } else {
                        handler.sendEmptyMessageDelayed(3, 2000);
                        realShow = false;
                    }
                }

                if (realShow) {
                    handler.sendEmptyMessageDelayed(9, delayMillis);
                }
                SpHelper.getInstance().putBoolean("key_first_set", false);

            }

            @Override
            public void setCount(int count) {
                clicked = true;
                onSetWallPaperClick(currentVideo, false, false);
            }

            @Override
            public void setEnabled(Boolean enabled) {

            }
        });
        currentVideo.setChangeMusic(false);
    }


    /**
     * Runs on the first video frame. When storage can be read and the wallpaper helper saved a
     * video path, the video is copied into the app's video folder under its MD5 name and, if the
     * helper is installed but its wallpaper is not running, a dialog offers to apply it. The saved
     * path is then cleared, so this happens once per saved video.
     */
    private void judgeJumpWallHelper() {
        try {
            Logger.debug("neil", "judgeJumpWallHelper()");
            if (ActivityUtils.isActivityInvalid(getActivity())) {
                return;
            }
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                return;
            }
            String sourcePath = WallpaperHelper.getVideoPath();
            if (TextUtils.isEmpty(sourcePath)) {
                return;
            }
            String localPath = StoragePaths.getVideoDir(getActivity()) + File.separator + Md5Util.md5(sourcePath) + ".mp4";
            FileUtils2.copyFile(sourcePath, localPath);
            Logger.debug("neil", "get videoPath ->" + localPath);
            Logger.debug("neil", "get hasInstalledHelper->" + WallpaperHelper.isHelperInstalled());
            if (WallpaperHelper.isHelperInstalled() && !WallpaperHelper.isHelperWallPaperRunning(getActivity())) {
                new SetWallpaperDialog(getActivity(), path -> showDialogMessage(sourcePath, path)).show();
            }
            WallpaperHelper.saveVideoPath("");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    private static void showSetFailToast() {
        ToastUtils.getInstance().showError("设置失败");
    }


    /**
     * Storage dialog with request 264; its confirm opens the local file picker, and a 264 result
     * runs onCreateClick again.
     */
    private void showStoragePermissionDialog() {
        String tag = TAG;
        Logger.debug("neil", tag + " -> showStoragePermissionDialog");
        DebugLog.log(tag + " -> showStoragePermissionDialog");
        if (getActivity() != null && !getActivity().isFinishing()) {
            new MainfestPermissionStorageDialog(264, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> list, int requestCode) {

                }

                @Override
                public void onDismiss() {

                }
            }, () -> onPermissionGranted()).show();
        }
    }


    private void onGrantedThenDownload(List list) {
        downloadOrSet();
    }


    /**
     * Skin success UI: the result dialog can chain a wallpaper set.
     */
    private void retryPlayVideo() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
                @Override
                public void dismiss() {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(currentVideo, false, false);
                }

                @Override
                public void setEnabled(Boolean enabled) {

                }
            });
        }
    }


    private static void showStoragePermissionToast(List list) {
        ToastUtils.getInstance().showError("请授予读写外部存储权限");
    }


    /**
     * DIY guide action: selects the deep-link tab; outside MainActivity it also posts a loading
     * holder and closes this activity.
     */
    private void exitToHome(String path) {
        try {
            if (getActivity() instanceof MainActivity) {
                EventBus2.getDefault().post(new SelectDeepLinkTabEvent());
            } else {
                EventBus2.getDefault().post(new LoadingHolder(true));
                EventBus2.getDefault().post(new SelectDeepLinkTabEvent());
                getActivity().finish();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Interactive lock-screen result: success applies the first chosen image and stores the whole
     * list in interaction_lockscreen_list, a refusal is logged as cancelled, and an empty list
     * changes nothing beyond hiding loading.
     */
    private void handleLockScreenResult(boolean isOK, List list) {
        Logger.debug("neil", TAG + " -> onCallback : " + isOK);
        hideLoading();
        if (null != list && list.size() > 0) {
            if (isOK) {
                onLockScreenSet((String) list.get(0));
                PrefsUtil.putList("interaction_lockscreen_list", new ArrayList(list));
            } else {
                logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
            }
        }
    }


    /**
     * Closes the nickname guide when its target is tapped.
     */
    private void dismissGuide() {
        try {
            if (null != mGuideView) {
                mGuideView.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Opens the video file on custom-wallpaper devices, except when setting the wallpaper or lock
     * screen itself.
     */
    private void openWallpaperSetting() {
        if (DeviceUtils2.isSupportCustomWallpaper() && clickType != EnumVideoBtnClickType.设壁纸.getCode() && clickType != EnumVideoBtnClickType.设锁屏.getCode()) {
            VideoUtils.openVideoFile(getActivity(), videoPath);
        }
    }


    /**
     * WallpaperApplier result: 1 sets the chat skin from the first path, 3 is a lock-screen
     * success, and anything else is logged as a cancel under the skin tab of clickType.
     */
    private void handleSetResult(Integer result, String[] paths) {
        if (result == 1) {
            Logger.debug("neil", TAG + " -> path : " + paths[0]);

            setChatSkin(paths[0]);
        } else if (result == 3) {
            onLockScreenSet(paths[0]);
        } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            logSetState("取消设置微信皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT_SKIN);
        } else {
            logSetState("取消设置QQ皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_QQ_SKIN);
        }
    }


    private void continueSetWallpaper() {
        setWallPaper();
    }


    /**
     * A double click targets the page after the current one.
     */
    private void updateAdapterItem(boolean isDoubleClick, int state, Video video) {
        if (null != mViewPagerPlayers && null != playerAdapter) {
            int position = isDoubleClick ? mViewPagerPlayers.getCurrentItem() + 1 : mViewPagerPlayers.getCurrentItem();
            playerAdapter.updateVideo(position, state, video);
            playerAdapter.setPlayListener(this);
        }
    }


    /**
     * Reward prompt: z and t carry the limit flag and remaining count from the leave-count query;
     * cancel logs an unset action through onRetry and confirm dispatches the unlock.
     */
    private void showAdTip(boolean z, int t) {
        try {
            String tag = TAG;
            Logger.debug("neil", tag + " -> showAdTip");
            DebugLog.logTag("neil", tag + " -> showAdTip");
            // The reward dialog appears only while the preference is unset (the dialog sets it);
            // once it is set, the unlock goes on as the dialog's confirm does.
            boolean hasShown = SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShown) {
                if (getActivity() != null) {
                    rewardAdDialog = new RewardAdDialog(getActivity(), RewardAdDialog.featureName(clickType), z, t, new app.callback.ConfirmListener() {
                        @Override
                        public void cancel() {
                            onRetry();
                        }

                        @Override
                        public void sure() {
                            onShowRewardClick();
                        }
                    });
                    rewardAdDialog.show();
                }
            } else {
                onShowRewardClick();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }


    /**
     * Time wallpaper result: success stores the chosen list on currentVideo (also as JSON) and
     * applies the image of the current time slot; failure goes to onWallpaperFailed.
     */
    private void handleWallpaperResult(boolean isOK, List list) {
        Logger.debug("neil", TAG + " -> onCallback : " + isOK);
        hideLoading();
        if (null != list && list.size() > 0) {
            if (isOK) {
                isFirstLoad = true;
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", true);

                if (DeviceUtils2.isSupportWallpaperEx()) {
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                currentVideo.setTimeWpList(list);
                currentVideo.setJsonVideoList(com.alibaba.fastjson.JSON.toJSONString(list));
                int position = DateUtil.getTimeSlot(System.currentTimeMillis());
                WallpaperHelper.setWallPaperFragment(this, (String) list.get(position));
            } else {
                onWallpaperFailed();
            }
        }
    }


    private void resumeSetWallpaper() {
        setWallPaper();
    }


    private void onStorageGrantedThenDownload(List list) {
        downloadOrSet();
    }


    private void onPermissionGranted() {
        openLocalFile();
    }


    private void onRetryGrantedThenDownload(List list) {
        downloadOrSet();
    }


    /**
     * When extended wallpaper is supported, StringUtils.isInRange holds and notification is not
     * ready, the permission dialog comes first; otherwise the wallpaper is set at once.
     */
    private void checkWallpaperPermission(List list) {
        if (DeviceUtils2.isSupportWallpaperEx() && StringUtils.isInRange("2.5", "3.2") && !AccessibilityEventDispatcher.getInstance().isNotificationReady()) {
            showPermissionDialog();
        } else {
            setWallPaper();
        }
    }


    /**
     * Save or nickname result: 1 logs success under the nickname or save tab, and for nicknames a
     * dialog offers to copy fixed text to the clipboard or watch the tutorial; other results are
     * logged as unset.
     */
    private void handleNickNameResult(Integer result, String[] paths) {
        if (result == 1) {
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getCode() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);

            if (clickType == EnumVideoBtnClickType.设动态昵称.getCode() && getActivity() != null) {
                new CommonImageSelectDialog(getActivity(), R.mipmap.视频图标_选中, "设置成功", "1.点击一键复制\n2.修改微信昵称\n3.添加微信状态\n4.添加状态背景", "设置教程", "一键复制", new CommonImageSelectDialog.SelectCallback<String>() {
                    @Override
                    public void onSure() {
                        try {
                            if (getActivity() != null) {
                                ClipData clipData = ClipData.newPlainText("text", "\u00a0");
                                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setPrimaryClip(clipData);
                                ToastUtils.getInstance().showSuccess("复制成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                        PlayerVideoActivity.launch(getActivity(), "http://media.example/mp4/trends_nickname.mp4");
                    }
                }).show();
            }

        } else {
            logSetState(null, LogEnums.SET_STATE.UN_SETTING.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getCode() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);
        }
    }


    private void onGrantedThenShowPermissionDialog(List list) {
        showPermissionDialog();
    }


    /**
     * Off-screen display result, logged under its own tab; success offers the tutorial video.
     */
    private void handleOffScreenResult(Integer result, String[] paths) {
        if (result == 1) {
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_OFF_SCREEN);
            if (getActivity() != null) {
                new CommonImageSelectDialog(getActivity(), R.mipmap.视频图标_选中, "保存成功", "请根据视频教程提示进行设置", "", "查看视频教程", new CommonImageSelectDialog.SelectCallback<String>() {
                    @Override
                    public void onSure() {
                        PlayerVideoActivity.launch(getActivity(), "http://media.example/mp4/off_screen/common.mp4");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

        } else {
            logSetState(null, LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_OFF_SCREEN);
        }
    }


    /**
     * Starts the settled page's player once its URL is valid. Autoplay is off, so playback waits
     * for the prepared event in onPlayEvent. A time wallpaper plays the image of the current slot,
     * a dynamic moments set its second item, others the widget's URL.
     */
    private void startPlayerInfo(PlayerInfo playerView) {
        if (null != vodPlayer) {

            String url2 = playerView.playURL;
            if (VideoUtils.isValidUrl(url2)) {
                vodPlayer.setAutoPlay(false);
                if (tabType == EnumTabType.时间壁纸.getCode() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
                    vodPlayer.startPlay(currentVideo.getTimeWpList().get(DateUtil.getTimeSlot(System.currentTimeMillis())));
                } else if (currentVideo.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() && currentVideo.getPyqWpList() != null && currentVideo.getPyqWpList().size() > 1) {
                    vodPlayer.startPlay(currentVideo.getPyqWpList().get(1));
                } else {
                    vodPlayer.startPlay(playerView.playURL);
                }
                playerView.isPreparingPlay = false;
            }
        }
    }

    private int pageNumber;

    private int totalCount;

    private String evPath;

    private String fromPage;

    private long lastSetTime;

    private boolean isVisibleToUser;

    private boolean addToHand;

    private int columnId;

    private PermissionGuideTipDialog permissionGuideTipDialog;

    private ConstraintLayout headerLayout;

    int videoClickSource;

    private ConstraintLayout footerLayout;

    private boolean settingClicked;

    private UnlockStrategy unlockStrategy;

    private FunnyPlayerAdapter adapter;

    private int previousPosition;

    private PlayState playState;


    /**
     * Result of showLockScreenSetting, with the same three outcomes as
     * handleLockScreenResult(Integer, String[]).
     */
    private void handleLockScreenResult2(Integer num, final String[] strArr) {
        if (num.intValue() == 1) {
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (num.intValue() == 3) {
            onLockScreenSet(strArr[0]);
        } else {
            logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }


    /**
     * Keeps the chosen interactive images on currentVideo as JSON; nothing changes on refusal or
     * an empty list.
     */
    private void onImageListCallback(boolean z, List list) {
        Logger.d("dev", TAG + " -> onCallback : " + z);
        if (list != null && list.size() > 0) {
            if (z) {
                this.currentVideo.setJsonImgList(com.alibaba.fastjson.JSON.toJSONString(list));
            }
        }
    }


    /**
     * Package-level accessor for evPath.
     */
    static String getEvPath(FunnyPlayFragment fragment) {
        return fragment.evPath;
    }


    /**
     * Storage granted for a static lock screen or wallpaper: applies currentVideo through
     * WallpaperApplier.
     */
    private void showLockScreenSetting(List list) {
        FunnyPlayFragment fragment = this;
        new WallpaperApplier(getActivity(), this, this.clickType, (integer, ss) -> fragment.handleLockScreenResult2(integer, ss)).applyVideo(fragment.currentVideo);
    }


    /**
     * Creation entry: without accessibility ready it asks for storage first; a grant opens the
     * file picker and a denial shows the storage dialog.
     */
    public void onCreateClick() {
        DebugLog.log(TAG + "-> onCreateClick");
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady()) {
            AndPermission.with(this).runtime().permission(PermissionFormatter.StoragePermissions.STORAGE_GROUP).onGranted(list -> this.onPermissionsGranted(list)).onDenied(list -> this.onPermissionsAllowed(list)).start();
            return;
        }
        openLocalFile();
    }


    /**
     * Opens the handler's permission screen (request 999) and starts CallbackHandler message 1,
     * which checks every 200 ms whether a settings screen is on top so it can lay a guide over it.
     */
    @Override
    public void pause() {
        PermissionEntity handlerInfo = AccessibilityEventDispatcher.getInstance().getHandlerInfo();
        if (handlerInfo != null && handlerInfo.getIntent() != null) {
            startActivityForResult(handlerInfo.getIntent(), 999);
            this.handler.sendEmptyMessageDelayed(1, 200);
        }
    }


    /**
     * Opens LocalFileActivity for the 创作 module.
     */
    public void openLocalFile() {
        Intent intent = new Intent(getActivity(), LocalFileActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail");
        EnumTabType type = EnumTabType.创作;
        intent.putExtra("data_columns_id", type.getCode());
        intent.putExtra("data_from", type.getCode());
        launchActivity(intent);
    }


    /**
     * Music change for currentVideo. When confirmed, tabs outside the local, own, history,
     * lock-screen, wallpaper, creation and music-change group open a PlayerActivity preview with a
     * clone cached under data_video_list, whose id is the current time cut to an int. Inside that
     * group the video takes the new URL, is marked as changed and the adapter reloads. Cancelling
     * only resumes playback.
     */
    @Override
    public void onRingSelected(IRingInfo ringBean, String str, boolean z) {
        String str2 = TAG;
        Logger.d("dev", str2 + " -> changeMusicCallBack");
        DebugLog.log(str2 + " -> changeMusicCallBack");
        if (z && this.currentVideo != null) {
            if (!(tabType == EnumTabType.本地视频.getCode() || this.tabType == EnumTabType.我设置的来电秀.getCode() || this.tabType == EnumTabType.我的设置历史.getCode() || tabType == EnumTabType.锁屏.getCode() || tabType == EnumTabType.壁纸.getCode() || tabType == EnumTabType.创作.getCode())) {
                int i = tabType;
                EnumTabType type1 = EnumTabType.换配乐;
                if (i != type1.getCode()) {
                    String musicDetail = "change_music.detail";
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    tracker.setEvPath(musicDetail);
                    int currentTimeMillis = (int) System.currentTimeMillis();
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_module", type1.getCode());
                    intent.putExtra("data_has_more", false);
                    intent.putExtra("data_video_id", currentTimeMillis);
                    intent.putExtra("data_ev_path", "ev." + musicDetail);
                    intent.putExtra("key_create_preview", true);
                    ArrayList arrayList = new ArrayList();
                    if (TextUtils.isEmpty(this.currentVideo.getDownloadUrl())) {
                        Video video = this.currentVideo;
                        video.setDownloadUrl(video.getVideoOverlayUrl());
                    }
                    arrayList.add(this.currentVideo.clone(currentTimeMillis, str, type1.getCode(), ringBean.getRingName()));
                    UserConfigCache.getInstance();
                    UserConfigCache.putCache("data_video_list", arrayList);
                    launchActivity(intent);
                    return;
                }
            }
            if (tabType == EnumTabType.换配乐.getCode()) {
                this.currentVideo.setName(ringBean.getRingName());
            }
            this.currentVideo.setM3u8Url(str);
            this.currentVideo.setVideoUrl(str);
            this.currentVideo.setVideoOverlayUrl(str);
            this.currentVideo.setChangeMusic(true);
            updateAdapterItem(false, currentPosition, this.currentVideo);
            reloadAdapter();
            return;
        }
        resume2();
    }


    @Override
    public void onLoadMore() {
    }


    /**
     * The player's back button: the host screen goes back.
     */
    @Override
    public void onNavigateBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }


    /**
     * Back from the tab row: the host screen goes back.
     */
    @Override
    public void onTabChanged(int i, boolean category) {
        Logger.d("dev", TAG + " -> onBackClick :  isCategory : " + category);
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }


    /**
     * Logs an unset action with reason str and the permissions the presenter still reports missing
     * for clickType.
     */
    public void onPermissionOpenFailed(String str) {
        DebugLog.log(TAG + " -> onPermissionOpenFailed -> " + str);
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            saveSetLog(str, presenter.getMissingPermissions(this.clickType), LogEnums.SET_STATE.UN_SETTING.ordinal(), this.mPresenter.toSetTab(this.clickType));
        }
    }


    /**
     * Ringtone entry. clickType is set and persisted before the one-second guard, so even a
     * dropped click changes it. isAddToHand starts the RingUnlockStrategy directly, otherwise
     * through runUnlockFlow.
     */
    public void onSetAudioClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        DebugLog.log(str + "-> onSetAudioClick");
        this.clickType = EnumVideoBtnClickType.设铃声.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated clicks within one second
        if (currentTimeMillis - this.lastClickTime > 1000 && video != null) {
            DebugLog.log(str + "-> onSetAudioClick -> video -> " + video.toString());
            this.lastClickTime = currentTimeMillis;
            this.currentVideo = video;
            saveChargeVideoLog(video);
            UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设铃声.getCode(), this.tabType, this);
            this.unlockStrategy = new RingUnlockStrategy(null, request);
            UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
            Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
            this.unlockStrategy.setHandler(createHandler);
            if (isAddToHand) {
                this.unlockStrategy.start();
            } else {
                this.unlockStrategy.runUnlockFlow();
            }
            FunnyPlayPresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.saveSetRingLog(video);
            }
        }
    }


    /**
     * Opens CreationActivity for the 创作 module.
     */
    @Override
    public void onRefreshComplete() {
        Intent intent = new Intent(getActivity(), CreationActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail");
        EnumTabType type = EnumTabType.创作;
        intent.putExtra("data_columns_id", type.getCode());
        intent.putExtra("data_from", type.getCode());
        launchActivity(intent);
    }


    /**
     * Charging-effect entry; unlike the ringtone entry it has no click guard, and it uses the
     * charging-video order source.
     */
    public void onSetChargeEffectClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        DebugLog.log(str + "-> onSetChargeVideoClick");
        this.clickType = EnumVideoBtnClickType.充电特效.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        DebugLog.log(str + "-> onSetChargeVideoClick -> video -> " + video.toString());
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设充电视频.getCode(), this.tabType, this);
        this.unlockStrategy = new ChargeAdUnlockStrategy(null, request);
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
        this.unlockStrategy.setHandler(createHandler);
        if (isAddToHand) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetChargeEffectLog(video);
        }
    }


    /**
     * Charging-video entry; the same steps as the effect entry with its own click type and log.
     */
    public void onSetChargeVideoClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        DebugLog.log(str + "-> onSetChargeVideoClick");
        this.clickType = EnumVideoBtnClickType.设充电视频.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        DebugLog.log(str + "-> onSetChargeVideoClick -> video -> " + video.toString());
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设充电视频.getCode(), this.tabType, this);
        this.unlockStrategy = new ChargeAdUnlockStrategy(null, request);
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
        this.unlockStrategy.setHandler(createHandler);
        if (isAddToHand) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetChargeVideoLog(video);
        }
    }


    /**
     * Lock-screen entry. isTextLockScreen must be set before it, since the order source is chosen
     * from it; a null video still writes the presenter's lock-screen log.
     */
    public void onSetLockScreenClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetLockScreenClick");
        DebugLog.log(str + "-> onSetLockScreenClick");
        this.settingClicked = true;
        SpHelper.getInstance().putBoolean("sp_give_up_accessibility", false);
        if (video != null) {
            this.clickType = EnumVideoBtnClickType.设锁屏.getCode();
            SpHelper.getInstance().putInt("sp_click_type", this.clickType);
            UserConfigCache.getInstance().setHasGuide(true);
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore repeated clicks within one second
            if (currentTimeMillis - this.lastClickTime <= 1000) {
                return;
            }
            this.lastClickTime = currentTimeMillis;
            this.currentVideo = video;
            saveChargeVideoLog(video);
            UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), (this.isTextLockScreen ? EnumOrderFrom.设文字锁屏 : EnumOrderFrom.设锁屏).getCode(), this.tabType, this);
            this.unlockStrategy = new LockScreenUnlockStrategy(null, request);
            UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
            this.unlockStrategy.setHandler(createHandler);
            if (isAddToHand) {
                this.unlockStrategy.start();
            } else {
                this.unlockStrategy.runUnlockFlow();
            }
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveLockScreenLog(video);
        }
    }


    /**
     * Return from a permission screen: for click types other than lock screen, skins, chat call
     * and charging video, the set counts as failed unless the helper has performed its steps;
     * those types and a performed helper continue with downloadOrSet.
     */
    @Override
    public void resume() {
        DebugLog.log(TAG + " -> hasOpened");
        if (this.clickType != EnumVideoBtnClickType.设锁屏.getCode() && this.clickType != EnumVideoBtnClickType.设微信皮肤.getCode() && this.clickType != EnumVideoBtnClickType.设QQ皮肤.getCode() && this.clickType != EnumVideoBtnClickType.设微信来电.getCode() && this.clickType != EnumVideoBtnClickType.设充电视频.getCode() && !AccessibilityEventDispatcher.getInstance().isHelperPerformed()) {
            ToastUtils.getInstance().show("\u8bbe\u7f6e\u5931\u8d25");
            if (this.mPresenter != null) {
                logSetState("修改系统设置权限未开通", LogEnums.SET_STATE.BREAK_SETTING.ordinal(), this.mPresenter.toSetTab(this.clickType));
            }
        } else {
            downloadOrSet();
        }
    }


    /**
     * Call-show entry from the page; only ordinary videos (普通视频) start a set. z is stored as
     * addToHand and i as the click source, while z2 and z3 become the incoming-call and reward
     * flags.
     */
    public void onSetVideoClick(Video video, boolean z, boolean z2, boolean z3, int i) {
        try {
            String str = TAG;
            Logger.d("dev", str + " -> onSetVideoClick");
            this.addToHand = z;
            this.settingClicked = true;
            this.videoClickSource = i;
            SpHelper.getInstance().putBoolean("sp_give_up_accessibility", false);
            if (video != null) {
                DebugLog.log(str + " -> onSetVideoClick -> video -> " + video.toString());
                if (video.getVideoType() == EnumVideoType.普通视频.getCode()) {
                    this.clickType = EnumVideoBtnClickType.设来电秀.getCode();
                    handleSetButtonClick(video, z2, z3);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Wallpaper entry; time wallpapers use the 设时间渐变壁纸 order source, and the 3D wallpaper flag is
     * cleared first.
     */
    public void onSetWallPaperClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetWallPaperClick -> " + video.toString());
        DebugLog.log(str + " -> onSetWallPaperClick -> " + video.toString());
        this.clickType = EnumVideoBtnClickType.设壁纸.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request;
        if (this.currentVideo.getDetailShowType() == EnumShowType.时间壁纸.getValue()) {
            request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设时间渐变壁纸.getCode(), this.tabType, this);
        } else {
            request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), this.tabType, this);
        }
        this.unlockStrategy = new WallPaperUnlockStrategy(null, request);
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        this.unlockStrategy.setHandler(createHandler);
        if (isAddToHand) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetDesktopLogAsync(video);
        }
    }


    /**
     * Like callback: starts the video ringback tone order for the video.
     */
    @Override
    public void onVideoLike(Video video) {
        if (video != null) {
            this.clickType = EnumVideoBtnClickType.设视频彩铃.getCode();
            saveChargeVideoLog(video);
            FunnyPlayPresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.saveSetVrbtLog(video);
            }
            AppConfig2.getInstance().setVideo(video);
            new VrbtOrderFlow(getActivity(), video).checkUserAndOrder();
        }
    }


    /**
     * Auto wallpaper entry. It is refused while the gravity wallpaper is on and needs a current
     * wallpaper file or at least one saved wallpaper; the count is read from the database on the
     * calling thread.
     */
    public void onSetWallpaperAutoClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetWallpaperAutoClick -> " + video.toString());
        DebugLog.log(str + " -> onSetWallpaperAutoClick -> " + video.toString());
        if (VideoUtils.isGravityWallpaperEnabled()) {
            ToastUtils.getInstance().show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5148\u5173\u95ed3D\u91cd\u529b\u58c1\u7eb8\uff0c\u518d\u8fdb\u884c\u8bbe\u7f6e\u54e6\uff01");
            return;
        }
        String wallpaperPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_wallpaper_path";
        int wallpaperCount = WallPaperDatabase.getInstance().videoDao().getCount();
        // Auto change needs a current wallpaper file or at least one saved wallpaper
        if (!FileUtils2.exists(wallpaperPath) && wallpaperCount <= 0) {
            ToastUtils.getInstance().show("\u8bf7\u5148\u81f3\u5c11\u8bbe\u7f6e\u4e00\u5f20\u58c1\u7eb8\u54e6\uff01\u5feb\u53bb\u8bbe\u58c1\u7eb8\u5427\uff01");
        } else {
            this.clickType = EnumVideoBtnClickType.自动换.getCode();
            SpHelper.getInstance().putInt("sp_click_type", this.clickType);
            this.currentVideo = video;
            saveChargeVideoLog(video);
            UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.自动换壁纸.getCode(), this.tabType, this);
            this.unlockStrategy = new WallPaperUnlockStrategy(null, request);
            UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
            this.unlockStrategy.setHandler(createHandler);
            if (isAddToHand) {
                this.unlockStrategy.start();
            } else {
                this.unlockStrategy.runUnlockFlow();
            }
            FunnyPlayPresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.saveAutoWallpaperLogAsync(video);
            }
        }
    }


    @Override
    public void onVideoShare(Video video) {
    }


    /**
     * Download callback: opens the gesture-lock setup (request 305), whose result redraws the
     * lock-screen text.
     */
    @Override
    public void onVideoDownload(Video video) {
        Intent intent = new Intent(getActivity(), GestureLockConfigActivity.class);
        startActivityForResult(intent, 305);
    }


    /**
     * Skin entry where i is the click type: 设微信皮肤 gets the secondary strategy with the request
     * flag true, the QQ skin the plain strategy.
     */
    public void onSetWeChatSkinClick(Video video, boolean z, boolean z2, int i) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetWeChatSkinClick");
        DebugLog.log(str + "-> onSetWeChatSkinClick");
        this.clickType = i;
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        Logger.d("dev", str + " -> onSetWeChatSkinClick : video : " + video.toString());
        DebugLog.log(str + "-> onSetWeChatSkinClick -> video -> " + video.toString());
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设微信QQ皮肤.getCode(), i == EnumVideoBtnClickType.设微信皮肤.getCode(), this.tabType, this);
        if (i == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            this.unlockStrategy = new WeChatSkinSecondaryUnlockStrategy(null, request);
        } else {
            this.unlockStrategy = new WeChatSkinUnlockStrategy(null, request);
        }
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
        this.unlockStrategy.setHandler(createHandler);
        if (z2) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetSkinLog(video, i);
        }
    }


    /**
     * Refresh after a permission dialog retries the set through resume().
     */
    @Override
    public void refreshData() {
        resume();
    }


    /**
     * Follow callback starts a call-show set with the reward path; the handler flag is the
     * negation of shouldShowVipAdDialog, as in the other listener callbacks that map to set
     * actions.
     */
    @Override
    public void onVideoFollow(Video video, boolean isAddToHand) {
        onSetVideoClick(video, isAddToHand, !shouldShowVipAdDialog(), true, 0);
    }


    /**
     * Report callback starts an auto wallpaper set.
     */
    @Override
    public void onVideoReport(Video video) {
        try {
            onSetWallpaperAutoClick(video, !shouldShowVipAdDialog(), true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Pauses the view and player and dismisses the reward prompt.
     */
    public void pausePlayer() {
        try {
            Logger.d("dev", TAG + " -> pause");
            if (this.videoView != null) {
                this.videoView.onPause();
            }
            if (this.vodPlayer != null) {
                this.vodPlayer.pause();
            }
            if (this.rewardAdDialog != null) {
                this.rewardAdDialog.dismiss();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Starts a call-show set for currentVideo with the reward path.
     */
    public void onSetCurrentVideo() {
        onSetVideoClick(this.currentVideo, false, !shouldShowVipAdDialog(), true, 0);
    }

    /**
     * Request code of the guide overlay; onActivityResult answers it with resume().
     */
    private static final int REQUEST_ACCESSIBILITY_PERMISSION = 998;

    /**
     * Request codes of the contacts permission screens; their results check the special permission
     * again.
     */
    private static final int REQUEST_ACCESSIBILITY_PERMISSION_CONTACTS_READ = 997;

    private static final int REQUEST_ACCESSIBILITY_PERMISSION_CONTACTS_WRITE = 996;

    /**
     * Skip flag read in setUpData; while true onPageSelected keeps currentPosition at 0.
     */
    private boolean isLiveWallpaper;


    /**
     * Call-show and lock screen on MIUI ask for all storage first. Otherwise, unless
     * DeviceUtils2.isHuawei() holds and a system permission is missing, a false
     * presenter.checkPermissionPending runs the basic request (with video and wallpaper groups
     * only when nothing is missing) and the flow stops there. A missing system permission opens
     * settings with request 998; with nothing missing the set goes on.
     */
    public void checkPermissionAndSet() {
        Logger.debug("neil", TAG+ " -> checkPermissionAndSet");
        DebugLog.log(TAG+ " -> checkPermissionAndSet");
        if (DeviceUtils2.isMiui() && (clickType == EnumVideoBtnClickType.设来电秀.getCode() || clickType == EnumVideoBtnClickType.设锁屏.getCode())) {
            AndPermission.with(getActivity()).runtime().permission(PermissionFormatter.StoragePermissions.ALL)
                    .onGranted(list -> continueAfterGranted(list))
                    .onDenied(list -> showStoragePermissionToast(list))
                    .start();
        } else {
            boolean isHuawei = DeviceUtils2.isHuawei();
            boolean isSystemMissing = mPresenter != null ? mPresenter.isPermissionMissing(clickType) : false;
            if (!isHuawei || !isSystemMissing) {
                if (mPresenter != null && !mPresenter.checkPermissionPending(getActivity())) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        requestBasicPermission(!isSystemMissing, !isSystemMissing);
                    }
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


    /**
     * Resumes the view and player unless has_switch_background is set; the first tab pauses
     * instead while the app is in the background.
     */
    public void resume2() {
        if (PrefsUtil.getBoolean("has_switch_background")) {
            return;
        }
        if (firstTab && UserConfigCache.getInstance().isInBackground()) {
            pausePlayer();
        } else {
            Logger.debug("neil", TAG+ " -> resume: " + videoView + " , " + vodPlayer + " , " + coverView);
            if (videoView != null)
                videoView.onResume();
            if (vodPlayer != null)
                vodPlayer.resume();
        }
    }


    /**
     * After VIP is opened: the ad items leave the adapter and then the list, and the pager returns
     * to the video that was playing.
     */
    public void clearAd() {
        Logger.debug("neil", "clearAd...." + adapterPosition);
        DebugLog.log(TAG+ "clearAd...." + adapterPosition);
        currentVideo = getVideoAt(adapterPosition);
        if (playerAdapter != null) {
            playerAdapter.removeAdvertisVideos();
        }
        if (currentVideo != null) {
            adapterPosition = findVideoIndex(currentVideo.getId(), 0);
        }
        restorePlayPosition();
    }


    /**
     * The adapter has dropped its ad items: the fragment's list drops them too, so positions in
     * both match again, and the pager goes back to the video that was playing, without animation.
     */
    private void restorePlayPosition() {
        if (videoList != null) {
            java.util.Iterator<Video> iterator = videoList.iterator();
            while (iterator.hasNext()) {
                Video video = iterator.next();
                if (video != null && video.isAdvertis()) {
                    iterator.remove();
                }
            }
            if (currentVideo != null) {
                adapterPosition = findVideoIndex(currentVideo.getId(), 0);
            }
        }
        if (mViewPagerPlayers != null && adapterPosition >= 0) {
            mViewPagerPlayers.setCurrentItem(adapterPosition, false);
        }
    }


    /**
     * Stores a charge log for video in preferences (data_charge_log) and sends the click log. The
     * ev path joins the module segment and the action name: module 铃声 with 设铃声 gives
     * ev.charge.ring.set_ring; other modules use history and other actions set_video.
     */
    public void saveChargeVideoLog(Video video) {
        ChargeLogReq chargeLogReq = new ChargeLogReq();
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
        chargeLogReq.amuse_id = chargeLogReq.columns_id = columnsId;
        chargeLogReq.amuse_location = amuseLocation;
        chargeLogReq.position = video.getPosition();
        Logger.debug("neil", "saveChargeVideoLog....." + chargeLogReq.toString());
        SpHelper.getInstance().putObject("data_charge_log", chargeLogReq);
        if (mPresenter != null) {
            mPresenter.saveWallpaperClickLog(currentVideo, setType);
        }
    }


    @Override
    public void onVideoCollect(Video video) {
        onSetChargeVideoClick(video, !shouldShowVipAdDialog(), true);
    }


    @Override
    public void onItemChecked(int pos, boolean sendDelete) {
        Logger.debug("neil", "\u70b9\u51fb\u70ed\u70b9\u89c6\u9891");
        DebugLog.log(TAG + " -> onHotSpotClick");
    }


    /**
     * Download failure. A save just reports it; the first failure of a set deletes the partial
     * file and retries once with a new task id; a second failure reports an error with the HTTP
     * code (0 for other errors) and the message cut to 256 characters, and resets the counter.
     */
    @Override
    public void onError(Exception e) {
        try {
            hideLoading();
            clickedPosition = 0;
            Logger.debug("neil", TAG+ " -> onError: " + e.getMessage());
            DebugLog.log(TAG+ " -> onError: " + e.getMessage());
            if (clickType == EnumVideoBtnClickType.下载.getCode()) {
                clickType = 0;
                ToastUtils.getInstance().show("保存失败");
            } else if (downloadState == 0) {
                DebugLog.log(TAG+ " -> onError -> retryDownloadTime");
                downloadState++;
                FileUtils2.deleteFile(videoPath);
                DownloadManager.getInstance().downloadFile(videoPath, UUID.randomUUID().toString(), videoUrl, true, downloadCallback, progressListener);
            } else {
                mPresenter.showError();
                String value = "视频文件下载错误，" + "code: " + (e instanceof HttpException ? ((HttpException) e).code() : 0) + "，msg: " + ExceptionFormatter.format(e, 256);
                logSetState(value, LogEnums.SET_STATE.SETTING_FAILED.ordinal(), mPresenter != null ? mPresenter.toSetTab(clickType) : LogEnums.SET_TAB.SET_VIDEO);
                downloadState = 0;
            }
        } catch (Exception e2) {
            hideLoading();
            if (mPresenter != null) {
                mPresenter.showError();
            }
            Logger.error("neil", TAG+ " -> onError" + e2.getMessage());
            DebugLog.error(TAG+ " -> onError: " + e2.getMessage());
        }
    }


    /**
     * Builds the pager once the tab is visible, loaded and bound: shows the loading dialog and
     * image, creates the adapter and moves to the page of initialPosition's id.
     */
    public void setUpData() {
        isDataReady = !isHidden && isLoaded && mViewPagerPlayers != null;
        if (isDataReady) {
            Logger.debug("neil", TAG+ " -> setUpData -> columnsId: " + columnsId + ", source: " + tabType + ", currrentPosition: " + adapterPosition);
            isLiveWallpaper = UserConfigCache.getInstance().isSkipFlag();
            showLoadingDialog();
            ImageLoader2.loadImage(mIvLoading, 2131558790);
            initViewPager2();
            adapterPosition = findVideoIndex(initialPosition, 0);
            currentVideo = getVideoAt(adapterPosition);
            if (adapterPosition >= 0) {
                mViewPagerPlayers.setCurrentItem(adapterPosition, false);
            }
        }
    }


    /**
     * Contact call-show entry on some devices: without accessibility ready it asks for all storage
     * first; a denial goes to loadVideoList.
     */
    public void setContactVideoRingtoneClick() {
        Logger.debug("neil", TAG+ " -> setContactVideoRingtoneClick");
        DebugLog.log(TAG+ " -> setContactVideoRingtoneClick");
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
            AndPermission.with(getActivity()).runtime().permission(PermissionFormatter.StoragePermissions.ALL)
                    .onGranted(list -> onRetryGrantedThenDownload(list))
                    .onDenied(list -> loadVideoList(list))
                    .start();
        } else {
            downloadOrSet();
        }
    }


    /**
     * Call-show entry on the same devices: storage first, then checkPermissionAndSet; a denial
     * only shows a toast.
     */
    public void setVideoRingtoneClick() {
        Logger.debug("neil", TAG+ " -> setVideoRingtoneClick");
        DebugLog.log(TAG+ " -> setVideoRingtoneClick");
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
            AndPermission.with(getActivity()).runtime().permission(PermissionFormatter.StoragePermissions.ALL)
                    .onGranted(list -> checkPermissionAndSet())
                    .onDenied(list -> requestStoragePermission(list))
                    .start();
        } else {
            checkPermissionAndSet();
        }
    }


    @Override
    public void onVideoStateChanged(boolean isPlaying, Video video, int pos) {
        DebugLog.log(TAG+ " -> onCollect");
    }


    @Override
    public void onDismiss() {}


    /**
     * Guides the user to the contacts permissions: read first while isNotificationReady() is
     * false, write while isOverlayReady() is false. Each opens the permission screen for a result
     * (997 or 996) and then either an animated guide on some ROM versions or CallbackHandler
     * message 2 or 4 after 200 ms. On an error the presenter's accessibility guide opens with a
     * tip for the step reached.
     */
    public void goContactsPermission() {
        try {
            DebugLog.log(TAG+ " -> goContactsPermission");
            if (!AccessibilityEventDispatcher.getInstance().isNotificationReady()) {
                Logger.debug("neil", "goContactsPermission ReadContact");
                AccessibilityEventDispatcher.getInstance().initHandlers();
                PermissionEntity readContacts = AccessibilityEventDispatcher.getInstance().getHandlerInfoC();
                if (readContacts == null || readContacts.getIntent() == null) {
                    return;
                }
                startActivityForResult(readContacts.getIntent(), REQUEST_ACCESSIBILITY_PERMISSION_CONTACTS_READ);
                // On the ROM checks below the animated guide shows once per entity and marks it
                // opening; otherwise the handler's permission request takes over.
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
                        handler.removeMessages(4);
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
                        handler.removeMessages(2);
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
    public void onVideoClick(Video video) {

    }


    /**
     * Routes the unlocked action by clickType. Static wallpaper or image items set as lock screen
     * or wallpaper (not interactive) go straight to WallpaperApplier, after storage when needed.
     * Otherwise a repeat call-show opens VideoSetActivity, call-show-like actions check
     * permissions, wallpaper and auto ask for storage then downloadOrSet, ringtone goes to
     * onSetRingtoneClick, and save, nickname, moments and off-screen use their own helpers.
     */
    public void handleClick() {
        Logger.debug("neil", TAG + " -> handleClick -> source -> " + tabType + " -> clickType -> " + clickType);
        DebugLog.log(TAG+ " -> handleClick -> source -> " + tabType + " -> clickType -> " + clickType);
        if ((tabType == EnumTabType.静态壁纸.getCode() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) && (clickType == EnumVideoBtnClickType.设锁屏.getCode() || clickType == EnumVideoBtnClickType.设壁纸.getCode()) && !(currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue())) {
            if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady() && getActivity() != null) {
                AndPermission.with(getActivity()).runtime().permission(DeviceUtils2.isColorOs() ? Permission.ALL_STORAGE : PermissionFormatter.StoragePermissions.ALL)
                        .onGranted(list -> showLockScreenSetting(list))
                        .onDenied(list -> showStoragePermissionToast(list))
                        .start();
            } else {
                WallpaperApplier applier = new WallpaperApplier(getActivity(), this, clickType, (i, s) -> handleLockScreenResult(i, s));
                applier.applyVideo(currentVideo);
            }
            // Arms the WallPaperEvent success path for this apply.
            isFirstLoad = true;
            return;
        }

        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
        UserConfigCache.getInstance().setCommentGuideDone(false);
        UserConfigCache.getInstance().setAdEnabled(false);
        // Once a call-show video has been set before ("sp_has_set_video"), the call-show action
        // opens VideoSetActivity with request 117. The preview plays and sets the video's file, so
        // a video not yet on the phone is downloaded first.
        if (clickType == EnumVideoBtnClickType.设来电秀.getCode() && SpHelper.getInstance().getBoolean("sp_has_set_video")) {
            pausePlayer();
            // A missing file is downloaded first and handleClick runs again on success; that
            // second pass finds the file and opens the preview.
            if (prepareVideoSource() && !FileUtils2.exists(videoPath) && StringUtils.isNotEmpty(videoUrl)) {
                showLoading();
                app.download.DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadListener() {
                    @Override
                    public void onSuccess(long size) {
                        hideLoading();
                        handleClick();
                    }

                    @Override
                    public void onError(Exception e) {
                        FunnyPlayFragment.this.onDownloadFailed();
                    }
                });
            } else if (getActivity() != null && vodPlayer != null) {
                Intent intent = new Intent(getActivity(), VideoSetActivity.class);
                // The preview gets the player's width, height and duration through the shared
                // video.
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
            // On OPPO devices the call-show actions go through the storage-first entries.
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
                AndPermission.with(getActivity()).runtime().permission(DeviceUtils2.isColorOs() ? Permission.ALL_STORAGE : PermissionFormatter.StoragePermissions.ALL)
                        .onGranted(list -> onStorageGrantedThenDownload(list))
                        .onDenied(list -> showStoragePermissionToast(list))
                        .start();
            } else {
                downloadOrSet();
            }
        } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
            // The ringtone action hides the player's loading overlay and sets the ring.
            hideLoading4();
            onSetRingtoneClick();
        } else if (clickType == EnumVideoBtnClickType.保存相册.getCode() || clickType == EnumVideoBtnClickType.设动态昵称.getCode()) {
            DownloadHandler helper = new DownloadHandler(getActivity(), currentVideo, (i, s) -> handleNickNameResult(i, s));
            helper.downloadWithPermission();
        } else if (clickType == EnumVideoBtnClickType.设微信朋友圈.getCode()) {
            MomentWallpaperSetter setter = new MomentWallpaperSetter(getActivity(), clickType, currentVideo.getPyqWpList(), new MomentWallpaperSetter.Callback() {
                @Override
                public void onResult(boolean success, List<String> urls) {
                    hideLoading();
                    if (urls != null && urls.size() > 0) {
                        if (success) {
                            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WECHAT_GROUP);
                            ToastUtils.getInstance().show(getActivity(), "下载成功");
                        } else {
                            logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WECHAT_GROUP);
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

    private boolean isPaused;

    private boolean hasMoreData;

    private int pageState;

    private ConstraintLayout topLayout;

    private PlayHandler playHandler = new PlayHandler(this);


    /**
     * Ringtone path: straight to downloadOrSet when accessibility is ready or there is no
     * activity, otherwise storage first.
     */
    public void onSetRingtoneClick(){
        Logger.debug("avery", TAG + " -> setRingtoneClick");

        DebugLog.record(TAG + " -> setContactVideoRingtoneClick");
        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
        if (AccessibilityEventDispatcher.getInstance().isAccessibilityReady() || getActivity() == null) {
            downloadOrSet();
            return;
        }
        AndPermission.with(getActivity()).runtime().permission(PermissionFormatter.StoragePermissions.ALL)
                .onGranted(list -> refreshAfterPermissions(list))
                .onDenied(list -> loadAdConfig(list))
                .start();
    }


    @Override
    public void onVideoMuteChanged(Video video, boolean changed) {
    }


    //是否还有更多数据
    @Override
    public void hasMore(boolean b) {
        Logger.debug("avery", TAG + " -> hasMore: " + b + ", columnsId: " + columnsId);
        hasMoreData = b;
    }


    /**
     * Hides the set/save progress dialog only; the list dialog and the player overlay have their
     * own methods.
     */
    public void hideLoading() {
        Logger.debug("avery", TAG + " -> hideLoading");
        if (saveLoadingDialog != null) {
            saveLoadingDialog.dismiss();
            saveLoadingDialog = null;
        }
    }


    public void hideLoadingDialog() {
        try {
            Logger.debug("avery", TAG + " -> hideLoadingDialog");
            if(loadingDialog!=null){
                loadingDialog.dismiss();
                loadingDialog =null;
            }

        }catch (Throwable e){
            e.printStackTrace();
        }

    }


    long lastClickTime2;

    /**
     * Progress of a set or save: the dialog shows the action word and the percent, e.g. 42 gives
     * the word followed by 42%, and from 100 a fixed finishing text. Nothing shows once
     * hideLoading has nulled the dialog.
     */
    @Override
    public void onDownloadProgress(int p) {
        try {
            if (saveLoadingDialog != null) {
                String message = GlobalApp.getContext().getString(R.string.set) ;
                if(clickType==EnumVideoBtnClickType.下载.getCode()){
                    message = "保存中" ;
                }
                if(!saveLoadingDialog.isShowing()){
                    saveLoadingDialog.show();
                }
                saveLoadingDialog.setMessage(message+p+"%");
                if(p>=100){
                    saveLoadingDialog.setMessage("即将完成");
                }
            }
        } catch (Throwable e) {
            hideLoading();
            Logger.error("avery", TAG + " -> onProgress" +e.getMessage());
        }
    }


    @Override
    public void onVideoDetail(Video video) {
        onSetAudioClick(video, !shouldShowVipAdDialog(),true) ;
    }


    /**
     * The immersive status bar is off for this fragment.
     */
    public boolean immersionBarEnabled() {
        return false;
    }


    /**
     * Marks the fragment loaded, asks the presenter for the first page with a page size of 20 and
     * builds the pager when visible.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.debug("avery", TAG + " -> initData" + " -> columnsId: " + columnsId+", source: "+tabType);

        DebugLog.record(TAG + " -> initData" + " -> columnsId: " + columnsId+", source: "+tabType);

        isLoaded = true;
        if (mPresenter != null) {
            loadingState = 20;
            mPresenter.initPageData(columnsId, lastPosition, amuseLocation, cacheSize, currentPageIndex, tabType, loadingState, mSetCount, coverUrl);
        }
        setUpData();
    }


    /**
     * Reads the launch arguments; deferLoad is derived here from lazy_load and is_first_tab.
     */
    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            isHidden = bundle.getBoolean("lazy_load");
            firstTab = bundle.getBoolean("is_first_tab");
            columnsId = bundle.getInt("data_columns_id");
            lastPosition = bundle.getInt("data_second_columns_id");
            amuseLocation = bundle.getInt("data_amuse_location");

            deferLoad = isHidden && !firstTab;
            cacheSize = bundle.getInt("data_pcolumns_id");
            tabType = bundle.getInt("data_module", EnumTabType.列表栏目.getCode());
            moduleType = bundle.getInt("data_module_log", EnumMouldLogType.来电秀.getValue());
            initialPosition = bundle.getInt("data_video_id");
            currentPageIndex = bundle.getInt("data_page_index", 1);
            hasMoreData = bundle.getBoolean("data_has_more");
            mSetCount = bundle.getInt("data_type");
            coverUrl = bundle.getString("data_search_keyword");
        }
    }




    /**
     * Keeps the screen on and hardware acceleration on for the host window.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug("avery", TAG + " -> initView" + " -> columnsId: " + columnsId+", source: "+tabType);
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return inflater.inflate(R.layout.fragment_video, container, false);
    }


    /**
     * Download finished. A save goes to the album; a ringtone with its audio on disk is set; a
     * file at least as large as reported is set and resets the retry counter; a short file is
     * deleted and fetched again once while the counter is 0. A second short file does nothing
     * further.
     */
    @Override
    public void onDownloadCompleted(long downloadedBytes) {
        Logger.debug("avery" ,TAG +" -> onCompleted"+" -> totalLength -> "+ downloadedBytes + " -> ClickType -> "+clickType);
        hideLoading();

        if(clickType==EnumVideoBtnClickType.下载.getCode()){
            onSaveSuccess();
        }else if(clickType==EnumVideoBtnClickType.设铃声.getCode() && FileUtils2.exists(audioPath)){
            setRingtone();
        }else if(FileUtils2.getFileSize(videoPath) >= downloadedBytes) {
            openWallpaperSetting();
            setRingtone();
            downloadState = 0;
        }else if( downloadState == 0){
            // 文件不完整时删除并重新下载一次
            downloadState ++ ;
            FileUtils2.deleteFile(videoPath);
            int position = 0;
            clickedPosition = position;
            DownloadManager.getInstance().downloadFile(videoPath, UUID.randomUUID().toString(), videoUrl, true, downloadCallback, progressListener);
        }
    }


    /**
     * Starts intent through ActivityUtils.
     */
    public void launchActivity(@NonNull Intent intent) {
        if (intent != null)
            ActivityUtils.startActivity(intent);
    }


    /**
     * Throttled progress callback that only acts for the two skin click types.
     */
    @Override
    public void onVideoProgress(Video video, int type) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (type == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            onSetWeChatSkinClick(video, !shouldShowVipAdDialog(),true,type) ;
        }else if (type == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
            onSetWeChatSkinClick(video, !shouldShowVipAdDialog(),true,type) ;
        }
    }

    /**
     * The loading overlay over the player; like the guide handler's, it is never shown over an ad.
     */
    @Override
    public void showLoading3() {
        if (mLayoutLoading != null && mLayoutLoading.getVisibility() != View.VISIBLE && !isAdShowing) {
            mLayoutLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the player overlay and drops a pending GuideHandler message 4, so a buffering event
     * already scheduled cannot show it again.
     */
    @Override
    public void hideLoading4() {
        if (mLayoutLoading != null && mLayoutLoading.getVisibility() != View.GONE) {
            mLayoutLoading.setVisibility(View.GONE);
        }
        if (mGuideHandler != null) {
            mGuideHandler.removeMessages(4);
        }
    }


    /**
     * Storage/contacts dialog (request 272). Its deny callback stops when notification and overlay
     * are both ready, opens the contacts guide for permanently denied names, shows itself again on
     * the devices DeviceUtils2 checks and otherwise opens the accessibility guide; dismissing logs
     * an unset action, and confirm continues the wallpaper set.
     */
    public void showPermissionDialog() {
        Dialog dialog;
        if (DeviceUtils2.isVivo() && StringUtils.isVersionInRange("2.5", "4.0")) {
            dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                @Override
                public void onDeny(List<String> names, int type) {
                    if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                        return;
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                        goContactsPermission();
                        return;
                    }
                    if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                        showPermissionDialog();
                        return;
                    }
                    mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                }

                @Override
                public void onDismiss() {
                    onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                }
            }, () -> continueSetWallpaper());
        } else {
            dialog = new MainfestPermissionStorageDialog(272, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> names, int type) {
                    if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                        return;
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                        goContactsPermission();
                        return;
                    }
                    if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                        showPermissionDialog();
                        return;
                    }
                    mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                }

                @Override
                public void onDismiss() {
                    onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                }
            }, () -> resumeSetWallpaper());
        }
        dialog.show();

    }


    @Override
    public void onVideoSetWallpaper(Video video) {
        onSetWallPaperClick(video, !shouldShowVipAdDialog(), true);
    }


    /**
     * Switches to 指定联系人 with no contacts chosen, queries the list again and logs the contact set.
     */
    public void resetContact() {
        contactList = null;
        contact = null;
        clickType = EnumVideoBtnClickType.指定联系人.getCode();
        SpHelper.getInstance().putInt("sp_click_type", clickType);
        reloadVideos();
        mPresenter.saveContactSetLog(currentVideo);
    }


    /**
     * Reward prompt confirmed: the current strategy performs the unlock.
     */
    public void onShowRewardClick() {
        Logger.debug("avery", TAG + " -> onShowRewardClick");
        if(unlockStrategy!=null){
            unlockStrategy.dispatchUnlock();
        }
    }


    /**
     * Routes every activity result by request code: 304 and 260 wallpaper returns, 4 the contact
     * picker, 5/997/996 the contacts permission screens, 263 to 276 storage retries, 117 the
     * call-show preview, 118 the system call-show, 305 the gesture lock, and all others the
     * permission re-check that ends in downloadOrSet (999) or resume (998).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("avery", TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.record(TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            // Helper wallpaper return: success when the helper wallpaper is running, otherwise a
            // cancel logged for lock screen or wallpaper.
            if (requestCode == 304) {
                UserConfigCache.getInstance().setFirstLaunch(false);
                if (getActivity() != null && WallpaperHelper.isWallPaperRunning(getActivity())) {
                    if(mPresenter!=null){
                        mPresenter.saveWallpaperSetResult(getActivity(),currentVideo, clickType, new SetResultCallback() {
                            @Override
                            public void onResult(Boolean aBoolean) {

                            }

                            @Override
                            public void onProgress(int code) {

                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }

                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        logSetState( null , LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        onWallpaperSet();
                    }
                }else{
                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        logSetState( "取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        logSetState( "取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_WALL_PAPER);
                    }
                }
            } else if (requestCode == 260) {
                // System wallpaper screen return: success when the app's live wallpaper or the
                // helper wallpaper is active.
                UserConfigCache.getInstance().setFirstLaunch(false);
                if (getActivity() != null && (VideoWallPaperService.isLiveWallpaperActive(getActivity()) || WallpaperHelper.isWallPaperRunning(getActivity()))) {
                    if(mPresenter!=null){
                        mPresenter.saveWallpaperSetResult(getActivity(),currentVideo, clickType, null);
                    }
                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        Logger.debug("avery" ,TAG +" -> 小米系统设锁屏成功");
                        logSetState( null , LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        onWallpaperSet();
                    }
                } else {
                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        logSetState( "取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        logSetState( "取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_WALL_PAPER);
                        if (DeviceUtils2.isVivo()) {
                            ToastUtils.getInstance().show("应用已取消，请重新设置");
                            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
                        }
                    }
                }
            } else if (requestCode == 4) {
                // Contact picker: a non-empty choice starts the contacts unlock; an empty or
                // cancelled one is logged on the main thread.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    contactList = (List<ContactInfo>) data.getSerializableExtra("contacts");
                    if (contactList != null && contactList.size() > 0) {
                        startUnlockRewardAd();
                    } else {
                        ThreadUtils.runOnUiThread(() -> cancelSelectContact());
                    }
                } else {
                    ThreadUtils.runOnUiThread(() -> cancelContactSelection());
                }
            } else if (requestCode == 5 || requestCode == 997 || requestCode == 996) {
                // Without the special permission the storage/contacts dialog opens again, its
                // confirm retrying through refreshData; with it the contacts are requested.
                if (!AccessibilityEventDispatcher.getInstance().isSpecialPermissionGranted() && getActivity()!=null) {
                    Dialog dialog;
                    if (DeviceUtils2.isVivo() && StringUtils.isVersionInRange("2.5", "4.0")) {
                        dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> names, int type) {
                                if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                                    return;
                                }
                                if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                                    goContactsPermission();
                                    return;
                                }
                                if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                                    showPermissionDialog();
                                    return;
                                }
                                mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                            }

                            @Override
                            public void onDismiss() {
                                onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                            }
                        }, () -> refreshData());
                    } else {
                        dialog = new MainfestPermissionStorageDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> names, int type) {
                                if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                                    return;
                                }
                                if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                                    goContactsPermission();
                                    return;
                                }
                                if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                                    showPermissionDialog();
                                    return;
                                }
                                mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                            }

                            @Override
                            public void onDismiss() {
                                onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                            }
                        }, () -> refreshData());
                    }
                    if (!getActivity().isFinishing()) {
                        dialog.show();
                    }
                    return;
                }
                requestContactsPermission();

            } else if (requestCode == 263) {
                reloadVideos();
            } else if (requestCode == 264)  {
                onCreateClick();
            } else if (requestCode == 265) {
                // Each storage retry clears lastActionTime so setRingtone is not held back by its
                // one-second guard.
                lastActionTime=0l ;
                onSetRingtoneClick();
            }else if (requestCode == 275) {
                lastActionTime=0l ;
                setContactVideoRingtoneClick() ;
            } else if( requestCode == 276){
                lastActionTime=0l ;
                downloadOrSetWithLoading(false) ;
            } else if (requestCode == 117) {
                // Call-show preview return: playback resumes, and the preview's status, reason and
                // click type are logged, with missing permissions when it asks. It may request the
                // result dialog, and 指定联系人 starts a fresh choice of contacts.
                resume2();
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int result = data.getIntExtra("set_status", 0);
                    String msg = data.getStringExtra("set_reason");
                    clickType = data.getIntExtra("click_type", EnumVideoBtnClickType.设来电秀.getCode());
                    boolean needCheckPermission = data.getBooleanExtra("get_unopen_permission", false);
                    boolean isShowSetMoreDialog = data.getBooleanExtra("show_set_more_dialog", false);

                    if(needCheckPermission){
                        String images =null;
                        if(mPresenter!=null){
                            images =mPresenter.getMissingPermissions(clickType);
                        }
                        saveSetLog( msg , images, result,LogEnums.SET_TAB.SET_VIDEO);
                    }else{
                        logSetState( msg, result, LogEnums.SET_TAB.SET_VIDEO);
                    }

                    if(isShowSetMoreDialog){
                        getActivity().runOnUiThread(() -> showSetMoreDialog()) ;
                    }
                    // 指定联系人 in the preview starts a fresh choice of contacts.
                    if (clickType == EnumVideoBtnClickType.指定联系人.getCode()) {
                        resetContact();
                        requestContactsPermission();
                    }
                } else {
                    logSetState( "来电秀未设置-点击返回", LogEnums.SET_STATE.UN_SETTING.getCode(), LogEnums.SET_TAB.SET_VIDEO);
                }
            } else if (requestCode == 118) {
                // Return from the system call-show screen counts as success.
                PrefsUtil.putBoolean("sp_block_incall_video", false);
                logSetState( null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
            }else if(requestCode==305){
                // Gesture-lock setup return: lock-screen text items (list show type 7) redraw
                // their text.
                FunnyPlayerWidget funnyPlayerWidget = playerAdapter.findWidget(adapterPosition);
                if(funnyPlayerWidget!=null){
                    if(currentVideo!=null && currentVideo.getListShowType()==7){
                        funnyPlayerWidget.initLockScreenText();
                    }
                }
            }else {
                // No action in progress: only a pending interrupted set is replayed.
                if (clickType == 0) {
                    resetLastErrorVideo();
                    return;
                }

                if (requestCode==111) {
                    return;
                }

                AccessibilityEventDispatcher.getInstance().setClickType(clickType);
                // Waits 400 ms on Xiaomi devices before reading permissions again.
                if (DeviceUtils2.isXiaomi()) {
                    ThreadUtils.sleep(400L);
                }
                if (mPresenter.isPermissionMissing(clickType)) { //判断是否缺少权限
                    permissionGuideDialog = new PermissionGuideTipDialog(FunnyPlayFragment.this, this);
                    permissionGuideDialog.show();
                    return;
                }

                // A false checkPermissionPending runs the basic request with the wallpaper flag.
                if (!mPresenter.checkPermissionPending(getActivity())) {
                    requestBasicPermissionSilently( true);
                    return;
                }

                // 电话权限弹窗只弹一次
                PermissionEntity permissionEntity = AccessibilityEventDispatcher.getInstance().getPermissionEntity();
                boolean showCachePermission = SpHelper.getInstance().getBoolean("key_permission_phone", false);
                if (clickType != EnumVideoBtnClickType.设锁屏.getCode() && !DeviceUtils2.isHuawei() && permissionEntity != null && !showCachePermission) {
                    SpHelper.getInstance().putBoolean("key_permission_phone", true);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        new MainfestPermissionPhoneDialog(getActivity(), this).show();
                    }
                    return;
                }

                if (DeviceUtils2.isOppo() && TextUtils.equals(DeviceUtils2.getRomVersion(), "V3.0")) {
                    reloadAdapter();
                }

                // The interrupted-set flags are cleared once a real action resumes, so
                // resetLastErrorVideo will not replay it.
                if (clickType > 0) {
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                }
                lastActionTime=0l ;

                if (requestCode == 999) {
                    downloadOrSet();
                } else if (requestCode == 998) {
                    resume();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private static final int REQUEST_CODE_SELECT_CONTACTS = 4;

    private boolean isFirstSelect = true;

    private boolean canPreload;

    private boolean hasPlayed;

    private boolean isLoadFinished;


    @Override
    public void onClick() {
    }


    /**
     * Deny from the permission dialogs: code 0 opens settings when the presenter needs a guide,
     * code 1 shows the manifest dialog, anything else the basic permission guide.
     */
    @Override
    public void onDeny(List<String> list, int i) {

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


    /**
     * Writes play logs except in the listed tabs, releases the player and list, and removes
     * pending guide messages before the view goes.
     */
    @Override
    public void onDestroyView() {
        Logger.debug("neil", TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + tabType);
        DebugLog.record(TAG + " -> onDestroyView -> columnsId: " + columnsId + ", source: " + tabType);
        adapterPosition = 0;
        clickCount = 0;
        if (tabType != EnumTabType.发布详情.getValue() && tabType != EnumTabType.收藏.getValue() && tabType != EnumTabType.创作.getValue() && tabType != EnumTabType.影集模板.getValue()) {
            refreshVideoInfo();
        }
        releasePlayer();
        try {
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


    /**
     * First load failed with nothing shown: the default layout appears, onResume may retry, and
     * with a network the hint becomes a retry link.
     */
    @Override
    public void onError(Throwable throwable) {
        DebugLog.record(TAG + " -> onError -> " + throwable.getMessage());
        if (mPresenter != null && getVideoCount() == 0 && mLayoutDefault != null && mTvErrorHint != null) {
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


    /**
     * A long press on the page passes currentVideo to onVideoLongPress and consumes the event.
     */
    @Override
    public boolean onLongClick(View view) {
        onVideoLongPress(currentVideo);
        return true;
    }


    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }


    /**
     * Page change: logs the leaving video, switches currentVideo, stops the old player, decides on
     * a preload and takes the new page's player and cover. Preload example with loadingState 20:
     * from clickCount 0, page 19 is more than two ahead and 19 % 19 is 0, so it queries more
     * unless the pager came back from page 20; the last page also queries, as does reaching the
     * end from a start page above 0.
     */
    public void onPageSelected(int i) {
        try {

            Logger.debug("neil", TAG + " -> newCode -> ViewPager -> onPageSelected: " + i);
            DebugLog.record(TAG + " -> newCode -> ViewPager -> onPageSelected: " + i);
            isFirstSelect = false;

            if (cacheSize == 2 && isTouchEnabled) {

                isTouchEnabled = false;

            } else {

                refreshVideoInfo();
            }

            hideLoading4();

            currentVideo = getVideoAt(i);
            if (currentVideo != null) {
                currentVideo.setPosition(i);
            }

            recordVideoView();

            Logger.debug("neil", TAG + " -> onPageSelectedHandler -> video: " + currentVideo);

            // The previous page's player stops before the new one is taken from the widget.
            if (vodPlayer != null) {
                Logger.debug("neil", TAG + " -> mTXVodPlayer stopPlay 1");
                vodPlayer.stopPlay(true);
            }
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

            adapterPosition = i;

            if (currentVideo != null) {
                if (currentVideo.isRecommend() || currentVideo.isHasRecommend() || isLiveWallpaper) {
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
                // Static wallpaper pages (by tab or cacheSize) other than ads refresh their bottom
                // menu; lock-screen text items set up their text.
                if ((tabType == EnumTabType.静态壁纸.getValue() || cacheSize == EnumTabType.静态壁纸.getValue()) && currentVideo.getVideoType() != EnumVideoType.广告视频.getValue()) {

                    videoWidget.refreshBottomMenu();

                } else if (currentVideo != null && currentVideo.getListShowType() == 7) {

                    videoWidget.initLockScreenText();
                }
            }

            if (currentVideo != null) {

                // Play statistics restart for the new page.
                currentVideo.resetPlayDuration();
                currentVideo.resetRepeatCount();
                currentVideo.resetCompletePlayCount();

                if (coverView != null && tabType == EnumTabType.收藏.getValue()) {
                    coverView.setVisibility(currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? View.VISIBLE : View.GONE);
                }

                // The nickname guide is posted 100 ms later.
                if (currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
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


    /**
     * Player events: the first frame posts FirstFrameEvent and checks the helper once per
     * fragment, then shows the cover only for images; prepared resumes the current player and
     * hides the placeholders; begin counts a play; loading schedules the overlay after 50 ms and
     * loading end hides it; negative events are logged.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        try {
            if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                Logger.debug("neil", TAG + " ->  playEvent -> PLAY_EVT_RCV_FIRST_I_FRAME");
                if (!isLoadFinished) {
                    isLoadFinished = true;
                    EventBus2.getDefault().post(new FirstFrameEvent());
                    judgeJumpWallHelper();
                }

                if (vodPlayer != null && vodPlayer == player && coverView != null && currentVideo != null) {
                    coverView.setVisibility(currentVideo.getType() == EnumCollectQueryType.图片.getValue() ? View.VISIBLE : View.GONE);
                }

                if (currentVideo != null) {
                    currentVideo.setPlaying(true);
                }

            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

                handlePlayProgress(player, param);

            } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {

                if (vodPlayer != null && vodPlayer == player) {

                    PlayerInfo playerInfo = null;

                    if (adapterPosition == 0) {
                        playerInfo = playerAdapter.getPlayerInfo(adapterPosition);
                    }

                    // On page 0 the event must come from the adapter's player for that page, or
                    // the adapter has none yet.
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
                    mGuideHandler.sendEmptyMessageDelayed(4, 50);
                }
            } else if (event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {
                hideLoading4();
            } else if (event < 0) {

                handlePlayEvent(player, event);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.recordError(TAG + " -> onPlayEvent error: " + e.getMessage());
        }
    }


    /**
     * Resume: an empty failed list queries again when online; otherwise playback resumes unless an
     * ad is on screen or hasPlayed is set, then a notification check runs and the first tab pauses
     * again while the app is in the background.
     */
    @Override
    public void onResume() {
        super.onResume();

        Logger.debug("neil", TAG + " -> onResume -> columnsId: " + columnsId + ", PColumnsId: " + cacheSize
                + ", source: " + tabType + ", mIsAd: " + isAdShowing + ", mIsStop: " + hasPlayed);
        DebugLog.record(TAG + " -> onResume -> columnsId: " + columnsId + ", source: " + tabType + ", mIsAd: " + isAdShowing + ", mIsStop: " + hasPlayed);
        if (isReady && getVideoCount() == 0 && DeviceUtils2.isNetworkConnected() && mPresenter != null) {
            Logger.debug("neil", TAG + " 1 .....");
            mPresenter.dropDown();
            return;
        }

        if (!isAdShowing && !hasPlayed) {
            Logger.debug("neil", TAG + " 2 .....");
            Logger.debug("neil", TAG + " -> onResume -> mIsAd: " + isAdShowing + ", mIsStop: " + hasPlayed);
            resume2();
        }

        // Runs the notification check directly with a new IndexState.
        onEventMainThread(new IndexState(1));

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


    /**
     * List arrived: videoList becomes the received list, which also goes to the adapter; page 0
     * takes its first video and closes the list dialog, and an interrupted set is replayed.
     */
    @Override
    public void onSuccess(List<Video> list, int firstCount, int total) {
        try {
            Logger.debug("neil", TAG + " -> newCode -> onSuccess -> size: " + (list != null ? list.size() : 0));
            DebugLog.record(TAG + " -> newCode -> onSuccess -> size: " + (list != null ? list.size() : 0));
            isReady = false;
            videoList = list;
            if (playerAdapter != null) {
                playerAdapter.setNewData(list, firstCount, total);
            }
            if (adapterPosition == 0) {
                currentVideo = getVideoAt(adapterPosition);
                hideLoadingDialog();
            }
            resetLastErrorVideo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Tapping the swipe guide hides it for good and stops its animation.
     */
    @OnClick({R.id.layout_guide})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_guide) {
            mGuideHandler.removeMessages(2);
            mLayoutGuide.setVisibility(View.GONE);
            SpHelper.getInstance().putBoolean("key_preview_guide", false);
            if (getActivity() != null && !getActivity().isFinishing() && mIvScrollGuide != null) {
                mIvScrollGuide.cancelAnimation();
            }
        }
    }


    /**
     * Asks for the contacts group unless the special permission is granted; a grant opens the
     * picker, a denial logs an unset action.
     */
    public void requestContactsPermission() {
        if (!AccessibilityEventDispatcher.getInstance().isSpecialPermissionGranted()) {

            AndPermission.with(getActivity())
                    .runtime()
                    .permission(Permission.CONTACTS)
                    .onGranted(list -> startContactsActivity())
                    .onDenied(list -> cancelSelectContact())
                    .start();

        } else {

            startContactsActivity();
        }
    }


    /**
     * Save-type entry chosen by the item's detail show type: dynamic nickname, moments (static or
     * dynamic set), off-screen display, or album save. The nickname check reads currentVideo
     * before it is replaced.
     */
    @Override
    public void onVideoAvatarClick(Video video) {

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


    /**
     * Attaches the adapter again and returns to adapterPosition.
     */
    @Override
    public void refresh() {
        try {
            Logger.debug("neil", TAG + " -> refresh");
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


    /**
     * Injects the presenter through FunnyPlayComponent with this fragment as its view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FunnyPlayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Shows the progress dialog, creating it only while the activity is alive; an existing one is
     * reused.
     */
    public void showLoading() {
        Logger.debug("neil", TAG + " -> showLoading");
        if (saveLoadingDialog == null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            saveLoadingDialog = new LoadingDialog(getActivity());
        }
        saveLoadingDialog.show();
    }


    /**
     * List-loading dialog, only for the 同分类, 同标签 and 热门视频 tabs.
     */
    public void showLoadingDialog() {
        try {
            Logger.debug("neil", TAG + " -> showLoadingDialog");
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


    /**
     * A presenter message closes the list dialog and shows as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String s) {
        hideLoadingDialog();
        ArmsUtils.snackbarText(s);
    }


    @Override
    public void onVideoRemove(Video video) {
        onSetChargeEffectClick(video, !shouldShowVipAdDialog(), true);
    }


    /**
     * Lock-screen callback: value selects the text lock screen and is stored before the set
     * starts.
     */
    @Override
    public void onVideoFavoriteChanged(Video video, boolean value) {
        isTextLockScreen = value;
        onSetLockScreenClick(video, !shouldShowVipAdDialog(), true);
    }



    /**
     * Runs for each page as it moves, but only the page at exactly position 0 does any work. It
     * binds the page's views, takes its player and starts it, resumes or pauses an already
     * prepared one, and treats a page without a video view as an ad.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {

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

            View view = playerContainer.getChildAt(0);
            if (view instanceof TXCloudVideoView) {
                isAdShowing = false;
                videoView = (TXCloudVideoView) view;

                FunnyPlayerWidget playerWidget = playerAdapter.findWidget(adapterPosition);
                if (playerWidget != null) {
                    PlayerInfo playerInfo = playerWidget.getPlayerInfo();
                    if (playerInfo != null) {

                        vodPlayer = playerInfo.txVodPlayer;
                        // A player with nothing playable that is not already starting gets
                        // started, after 1500 ms on the first selection of a non-first tab on
                        // devices needing a delay.
                        if (vodPlayer.getPlayableDuration() <= 0 && !playerInfo.isPreparingPlay) {
                            long delay = 0;
                            if (!firstTab && isFirstSelect && DeviceUtils2.needsPlayDelay()) {
                                delay = 1500;
                            }
                            videoView.postDelayed(() -> this.startPlayerInfo(playerInfo), delay);
                            Logger.debug("neil", TAG + " -> startingPlay -> url: " + playerInfo.playURL);
                        } else {
                            playerInfo.isPreparingPlay = false;
                            // A lazily loaded tab that is not first keeps page 0 paused; every
                            // other case resumes.
                            if (!deferLoad || adapterPosition != 0 || firstTab) {
                                resume2();
                            } else {
                                pausePlayer();
                            }
                        }
                    }
                }
                hideLoading4();
            } else if (currentVideo == null || currentVideo.isAdVideo()) {

                Logger.debug("neil", TAG + " -> transformPage -> currentPosition: " + adapterPosition + ", position: " + position + ", video: " + (currentVideo != null ? currentVideo.getName() : ""));
                isAdShowing = true;
                videoView = null;
                vodPlayer = null;
            }

            // Interactive lock screens load their image list and show the swipe guide the first
            // time.
            if (currentVideo != null && currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                try {
                    new WallpaperListApplier(getActivity(), EnumVideoBtnClickType.设锁屏.getValue(), currentVideo.getImgList(), (aBoolean, list) ->
                            onImageListCallback(aBoolean, list)).apply();

                    updateLayoutVisibility(mLayoutGuide, 2, "key_preview_guide", true);
                } catch (OutOfMemoryError e) {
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

    private String selectedCategory;

    private boolean playStarted;

    private int pageIndex;

    private int pageCount;

    private CallbackHandler callbackHandler = new CallbackHandler(this);


    /**
     * Static handler holding the fragment weakly; messages for a gone or finishing fragment are
     * dropped. Message 2 hides the swipe guide for good, 4 shows the buffering overlay unless an
     * ad is on screen.
     */
    private static class GuideHandler extends Handler {

        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public GuideHandler(FunnyPlayFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FunnyPlayFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }

            Logger.d("dev", TAG + " -> GuideHandler -> msg -> " + msg.what);
            DebugLog.d(TAG + " -> GuideHandler -> msg -> " + msg.what);

            switch (msg.what) {
                case 2:
                    if (fragment.mLayoutGuide != null && fragment.mLayoutGuide.getVisibility() != View.GONE) {
                        fragment.mLayoutGuide.setVisibility(View.GONE);
                        SpHelper.getInstance().putBoolean("key_preview_guide", false);
                    }
                    break;
                case 4:
                    if (fragment.mLayoutLoading != null
                            && fragment.mLayoutLoading.getVisibility() != View.VISIBLE
                            && !fragment.isAdShowing) {
                        fragment.mLayoutLoading.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }


    @Override
    public void onPositionChanged(int position, boolean isForward) {
        DebugLog.d(TAG + " -> onSimilarVideoClick");
    }


    /**
     * Reward prompt cancelled: logs an unset action with the tracker's source (a fixed reason when
     * empty) and clears the comment-guide and ad flags.
     */
    @Override
    public void onRetry() {
        try {
            Logger.d("dev", TAG + " -> onShowRewardCancel");

            String source = AnalyticsTracker.getInstance().getSource();
            if (TextUtils.isEmpty(source)) {
                source = "取消其他情况广告解锁";
            }

            logSetState(source, LogEnums.SET_STATE.UN_SETTING.ordinal(),
                    mPresenter != null ? mPresenter.toSetTab(clickType) : LogEnums.SET_TAB.SET_VIDEO);

            UserConfigCache.getInstance().setCommentGuideDone(false);
            UserConfigCache.getInstance().setAdEnabled(false);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMessageShown(String message) {
        Logger.d("dev", TAG + " -> onCategorySelectClick : " + message);
    }


    /**
     * After an ad or dialog: clickType -1 with ads enabled shows the set success; anything else
     * runs handleClick.
     */
    public void handleAdClose() {

        DebugLog.d(TAG + " -> onAdClose");
        Logger.d("dev", TAG + " -> onAdClose");

        if (clickType == -1 && UserConfigCache.getInstance().isAdEnabled()) {
            VideoUtils.release(null, null);
            if (mPresenter != null) {
                mPresenter.showSetSuccess(getActivity());
            }
        } else {
            handleClick();
        }
    }


    /**
     * Outcome of the unlock strategy. HandleClick runs the action (or the success for -1) and
     * disables the strategy. ShowAdTip spends a free use when there is one, otherwise asks the
     * server how many remain: an exhausted limit shows nothing, other replies and errors show the
     * prompt. OnAdClose can first run a pre-unlock order when VIP should be offered and products
     * are configured.
     */
    @Override
    public void onCallBack(Integer playStatus, Integer[] variables) {
        Logger.d("dev", TAG + " -> onCallBack -> " + playStatus);
        DebugLog.d(TAG + " -> onCallBack -> " + playStatus);

        AccessibilityEventDispatcher.getInstance().setClickType(clickType);

        if (playStatus == EnumVideoSetCallBackType.HandleClick.getCode()) {

            if (clickType == -1 && UserConfigCache.getInstance().isAdEnabled()) {
                VideoUtils.release(null, null);
                if (mPresenter != null) {
                    mPresenter.showSetSuccess(getActivity());
                }
            } else {
                handleClick();
            }

            if (unlockStrategy != null) {
                unlockStrategy.setEnabled(false);
            }

        } else if (playStatus == EnumVideoSetCallBackType.ShowAdTip.getCode()) {

            // A free use is spent and the action runs without an ad.
            if (DeviceInfo.consumeFreeUseCount()) {
                handleClick();
                return;
            }

            RemoteApi remoteApi = new RemoteApi();
            remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    if (isLoadingVideo) {
                        showAdTip(false, 0);
                        return;
                    }

                    if (result.isLimit() && result.getLeave_count() <= 0) {
                        return;
                    }

                    showAdTip(result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    showAdTip(false, 0);
                }
            });

        } else if (playStatus == EnumVideoSetCallBackType.OnAdClose.getCode()) {

            if (unlockStrategy != null) {
                unlockStrategy.setEnabled(false);
            }

            if (SpHelper.getInstance().getBoolean("sp_show_adv_order")) {

                boolean direct = DeviceInfo.shouldShowVip();
                boolean configed = SpHelper.getInstance().getBoolean("configed_product");

                if (direct && configed) {
                    ForwardingUnlockHandler forwardCallback = new ForwardingUnlockHandler();
                    unlockStrategy.setHandler(forwardCallback);
                    unlockStrategy.dispatchPreUnlock();
                } else {
                    handleAdClose();
                }
            } else {
                handleAdClose();
            }
        }
    }


    @Subscriber
    public void onEventMainThread(EmptyEvent event) {
    }


    /**
     * Network error event: true shows a mobile-data toast; either way the default layout hides and
     * the adapter reloads.
     */
    @Subscriber
    public void onEventMainThread(KeyedData event) {
        if (event.matchesKey("action_network_error") && event.getData() != null) {
            try {
                if ((Boolean) event.getData()) {
                    ToastUtils.getInstance().showToastText("移动网络播放");
                }
                mLayoutDefault.setVisibility(View.GONE);
                reloadAdapter();
            } catch (Throwable e) {
                Logger.e("dev", TAG + " -> onEventMainThread", e);
            }
        }
    }


    /**
     * Wallpaper applied: while armed and auto wallpaper is off, the result dialog shows and
     * onWallpaperSet records the success once.
     */
    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.d("dev", TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> WallPaperEvent");

        if (mPresenter != null && isFirstLoad) {

            if (!PrefsUtil.getBoolean("wallpaper_is_set_auto", false)) {
                mPresenter.handleSetClickDefault(getActivity(), currentVideo,
                        EnumVideoBtnClickType.设壁纸.getCode(), null);
                UserConfigCache.getInstance().setFirstLaunch(false);
                onWallpaperSet();
                isFirstLoad = false;
            }
        }
    }


    @Subscriber
    public void onEventMainThread(ClearDrawAdEvent clearDrawAdEvent) {
        try {
            DebugLog.d(TAG + " -> onEventMainThread -> ClearDrawAdEvent");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * First tab only: an event with enabled false resumes playback, enabled true pauses it and
     * pauses again one second later.
     */
    @Subscriber
    public void onEventMainThread(EnabledHolder event) {
        DebugLog.d(TAG + " -> onEventMainThread -> MuteEvent -> IsFirstTab -> " + firstTab);

        if (firstTab) {
            if (event == null || !event.isEnabled()) {
                if (videoView != null) {
                    videoView.onResume();
                }
                if (vodPlayer != null) {
                    vodPlayer.resume();
                }
            } else {

                pausePlayer();
                ThreadUtils.postDelayed(() -> startPlayback(), 1000);
            }
        }
    }


    /**
     * VIP result: success removes ads and runs the action. Failure for a user without VIP or
     * purchase goes through the reward ad when ads are on and the strategy is current and
     * ad-enabled, otherwise runs the action; for VIP or purchased users, unsupported actions run
     * and others show the member-only dialog that leads to the order flow.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.d("dev", TAG + " -> OpenVipEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> " + event.toString());

        if (event.isSuccessed()) {
            clearAd();
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {

            if (!ConfigManager.getInstance().isVip()
                    && !PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {

                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (unlockStrategy != null && unlockStrategy.isCurrentRequest() && unlockStrategy.isAdEnabled()) {

                        isIncomingCallSet = event.isUnSupport();

                        unlockStrategy.chainHandler(new RewardAdUnlockHandler());

                        unlockStrategy.dispatchPreUnlock();

                        return;
                    }
                }

                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);

            } else {

                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    return;
                }

                new CommonImageDialog(getActivity(), R.drawable.ic_func_hot_vip, "该功能仅会员付费使用，开通会员解锁全部功能",
                        null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        Logger.d("dev", TAG + " -> CommonImageDialog onSure");

                        new OrderFlow(FunnyPlayFragment.this.getActivity()).orderByOrderFrom(event.getOrderFrom());
                    }
                }).show();
            }
        }
    }


    /**
     * Watch-ad event, ignored within 200 ms of the last handled one and when the strategy is not
     * current. Without VIP or purchase it switches the handler to a reward ad when ads are
     * allowed, otherwise runs the action; with them, a flagged event runs the action and others
     * show the member-only dialog.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.d("dev", TAG + " -> WatchAdEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> WatchAdEvent");

        // Ignore repeated events within 200 ms
        if (System.currentTimeMillis() - lastClickTime2 < 200) {
            return;
        }

        if (unlockStrategy != null && unlockStrategy.isCurrentRequest()) {

            if (!ConfigManager.getInstance().isVip() && !PurchaseChecker.getInstance().isPurchased(event.getCount())) {

                if (AdConfigManager.getInstance().isAdShowEnabled() && unlockStrategy.isAdEnabled()) {

                    isIncomingCallSet = event.isFlagged();

                    unlockStrategy.setHandler(new RewardAdUnlockHandler());
                    unlockStrategy.dispatchPreUnlock();

                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }

            } else if (event != null && event.isFlagged()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                new CommonImageDialog(getActivity(), R.drawable.ic_func_hot_vip, "该功能仅会员付费使用，开通会员解锁全部功能",
                        null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        Logger.d("dev", TAG + " -> CommonImageDialog onSure");
                        new OrderFlow(FunnyPlayFragment.this.getActivity()).orderByOrderFrom(event.getCount());
                    }
                }).show();
            }
        }

        lastClickTime2 = System.currentTimeMillis();
    }


    /**
     * A failed VIP order is logged as a cancelled set.
     */
    @Subscriber
    public void onEventMainThread(OpenVipFailEvent event) {
        DebugLog.d(TAG + " -> onEventMainThread -> OpenVipFailEvent");
        if (mPresenter != null) {

            logSetState(GlobalApp.getInstance().getString(R.string.str_activity_set_cancle),
                    LogEnums.SET_STATE.UN_SETTING.ordinal(), mPresenter.toSetTab(clickType));
        }
    }


    @Subscriber
    public void onEventMainThread(RewardAdEvent event) {
        Logger.d("dev", TAG + " -> RewardAdEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> RewardAdEvent");
    }


    /**
     * Notification check: when the presenter reports a video to show from a notification, the
     * adapter reloads and currentVideo becomes the first cached video 800 ms later.
     */
    @Subscriber
    public void onEventMainThread(IndexState event) {
        Logger.d("dev", TAG + " -> onEventMainThread -> WakeVideoEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> WakeVideoEvent");

        if (event == null || mPresenter == null) {
            return;
        }

        List<Video> videos = UserConfigCache.getInstance().getVideos();

        if (mPresenter.showVideoByNotifyMsg(adapterPosition, firstTab)) {
            reloadAdapter();
            ThreadUtils.postDelayed(() -> setCurrentVideoFromList(videos), 800);
        }
    }


    /**
     * Replay of an interrupted set posted by resetLastErrorVideo, first tab only and when
     * call-show permissions are complete: the video is inserted, made current and set again with
     * its stored click type.
     */
    @Subscriber
    public void onEventMainThread(VideoRef event) {

        try {
            DebugLog.d(TAG + " -> onEventMainThread -> LastSetErrorEvent");

            if (event == null || !firstTab || mPresenter == null) {
                return;
            }

            if (mPresenter.isPermissionMissing(EnumVideoBtnClickType.设来电秀.getCode())) {
                return;
            }

            if (mPresenter.insertVideo(adapterPosition, event.getVideo())) {
                reloadAdapter();
                currentVideo = event.getVideo();

                clickType = SpHelper.getInstance().getInt("sp_click_type", EnumVideoBtnClickType.设来电秀.getCode());

                handleSetButtonClick(currentVideo, false, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Follow-up set after success: cursor 设来电秀 chains a wallpaper set and any other positive
     * cursor a call-show set; zero or less is ignored.
     */
    @Subscriber
    public void onEventMainThread(CursorHolder event) {
        Logger.d("dev", TAG + " -> onEventMainThread -> SetSuccessEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> SetSuccessEvent");

        if (event == null || event.getCursor() <= 0) {
            return;
        }

        if (currentVideo == null) {
            return;
        }

        if (event.getCursor() == EnumVideoBtnClickType.设来电秀.getCode()) {
            onSetWallPaperClick(currentVideo, false, false);

        } else {
            onSetVideoClick(currentVideo, false, false, false, 0);
        }
    }


    /**
     * Video ringback tone result is logged; success shows the result, failure the message.
     */
    @Subscriber
    public void onEventMainThread(SetVrbtResultEvent event) {
        if (event != null) {
            logSetState(null,
                    (event.isSuccessed() ? LogEnums.SET_STATE.SETTING_SUCCESS : LogEnums.SET_STATE.SETTING_FAILED).ordinal(),
                    LogEnums.SET_TAB.SET_VRBT);

            if (event.isSuccessed()) {
                if (mPresenter != null) {
                    mPresenter.showSetResult(getActivity(), clickType, null);
                }
            } else {
                ToastUtils.getInstance().showAlert(event.getMsg());
            }
        }
    }


    /**
     * Message loop for the numbered follow-ups, and the PermissionRequester callback whose cancel
     * and schedule remove or post the same numbers after 200 ms. Messages for a gone or finishing
     * fragment are dropped.
     */
    private class CallbackHandler extends Handler implements PermissionRequester.Callback {

        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public CallbackHandler(FunnyPlayFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FunnyPlayFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }

            Logger.d("dev", TAG + " -> JumpHandler -> msg -> " + msg.what);
            DebugLog.d(TAG + " -> JumpHandler -> msg -> " + msg.what);

            super.handleMessage(msg);
            try {
                switch (msg.what) {

                    // Polls every 200 ms for a settings screen on top; the first one found gets
                    // its guide overlay once (request 998). Polling goes on over the app details
                    // screen and stops on the other one.
                    case 1:

                        if (ActivityUtils.isTopActivity(getActivity().getApplicationContext(),
                                "com.android.settings.applications.InstalledAppDetails")) {

                            PermissionEntity entity = AccessibilityEventDispatcher.getInstance().getHandlerInfoG();

                            if (entity != null && !entity.isChecked()) {
                                fragment.startActivityForResult(entity.getGuideIntent(), 998);
                                entity.setChecked(true);
                            }

                            handler.sendEmptyMessageDelayed(1, 200);

                        } else if (ActivityUtils.isTopActivity(getActivity().getApplicationContext(),
                                "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity")) {

                            PermissionEntity entity = AccessibilityEventDispatcher.getInstance().getHandlerInfoH();

                            if (entity != null && !entity.isChecked()) {
                                fragment.startActivityForResult(entity.getGuideIntent(), 998);
                                entity.setChecked(true);
                            }

                            handler.removeMessages(1);

                        } else {
                            handler.sendEmptyMessageDelayed(1, 200);
                        }
                        break;

                    // 3 posts a CursorHolder for the follow-up subscriber; 5 reloads; 6 shows the
                    // ring success toast; 7 pauses; 8 shows the market praise dialog once per
                    // install; 9 runs the ad-close step.
                    case 3:
                        EventBus2.getInstance().post(new CursorHolder());
                        break;

                    case 5:

                        reloadVideos();
                        break;

                    case 6:
                        ToastUtils.getInstance().showToast(R.string.str_set_ring_success);
                        break;

                    case 7:

                        pausePlayer();
                        break;

                    case 8:

                        new MarketPraiseDialog(FunnyPlayFragment.this).show();

                        SpHelper.getInstance().putBoolean("key_show_market_guide", false);
                        break;

                    case 9:
                        handleAdClose();
                        break;

                    // 2 and 4 request contacts read and write permission through
                    // PermissionRequester with this handler as callback.
                    case 2:
                        Logger.d("dev", "MSG_CONTACTS");
                        PermissionRequester.request(getActivity(), 2, this);
                        break;

                    case 4:
                        Logger.d("dev", "MSG_CONTACTS_WRITE");
                        PermissionRequester.requestWithName(getActivity(), 4,
                                ContactsPermission.getNameResId(), this);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void cancel(int requestCode) {
            handler.removeMessages(requestCode);
        }

        @Override
        public void schedule(int requestCode) {
            handler.sendEmptyMessageDelayed(requestCode, 200);
        }
    }
}
