/*
 * Base fragment for screens that preview one video and apply it as the call-show video, a
 * per-contact video, a ringtone, a live wallpaper or a lock screen, or save an edited version as a
 * draft. A button handler sets clickType and currentVideo and starts an UnlockStrategy, whose
 * callbacks come back through onCallBack into handleClick. handleClick walks the
 * runtime-permission, settings-page and accessibility-guide dialogs until one of them reaches
 * downloadOrSetWithLoading. That method resolves videoPath and audioPath, can merge a chosen
 * soundtrack with FFmpeg through ConvertSubscriber, and downloads the file if needed;
 * applyDownloadedVideo then runs applySetting on a background thread and posts the results back to
 * the UI thread. Mutable fields such as clickType, currentVideo, videoPath, audioPath,
 * settingResult, retryCount and the click-time stamps carry the state from one step to the next.
 */
package com.android.theme.xiu.app.photovideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.ring.entity.RingItem;
import com.android.ring.mvp.ui.activity.SelectContentListActivity;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.gesturelock.GestureLockSetActivity;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.selectcontacts.SelectContactsActivity;
import com.android.theme.xiu.app.setskin.SkinSetActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.core.ringtone.RingInfo;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumVideoStatusType;
import com.android.theme.xiu.model.req.ChargeLogReq;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.MainfestPermissionDialog;
import com.android.theme.xiu.widget.MainfestPermissionPhoneDialog;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.android.theme.xiu.widget.MarketPraiseDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.android.theme.xiu.widget.VivoContactsPermissionDialog;
import com.jess.arms.immersionbar.SimpleImmersionFragment;
import com.jess.arms.mvp.IPresenter;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.tencent.rtmp.TXVodPlayer;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import accessibility.AccessibilityHelper;
import accessibility.ContactsGuideHelper;
import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import ad.RemoteApi;
import app.audio.AudioTrackMuxer;
import base.FragmentParams;
import base.FragmentView;
import cache.CacheMode;
import cache.CacheStore;
import app.callback.DialogView;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import callback.ResultCallback;
import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import common.AppComponents;
import prefs.PrefsUtil;
import config.AppConstants;
import config.PreviewState;
import app.account.UserConfigCache;
import app.permission2.PermissionGuideHelper;
import device.RomUtils;
import download.DownloadCallback;
import download.VideoDownloader;
import app.download.DownloadManager;
import app.download.DownloadRunnable;
import app.download2.DownloadProgressListener;
import bus.EventBus2;
import events.DraftSavedEvent;
import guide.GuideConfigs;
import app.item.PermissionEntity;
import com.gyf.immersionbar.ImmersionBar;
import app.wallpaper4.WallpaperApplier;
import logging.FileLogger;
import app.order.LoginLauncher;
import media.VideoFileChecker;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import audioplayer.AudioPlayer;
import com.yanzhenjie.permission.runtime.RuntimeOption;
import ringtone.RingtoneSetter;
import ringtone.RingtoneUriHelper;
import state.CallShowFlags;
import ui.ProgressListener;
import unlock.CallShowUnlockStrategy;
import app.action.ContactsUnlockStrategy;
import app.action.ForwardingUnlockHandler;
import app.action.LockScreenUnlockStrategy;
import app.action.RingUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.util2.ActivityUtils;
import util.ContactRingtone;
import app.util2.ExceptionFormatter;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import util.PathUtils;
import util.RingtoneNames;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.util2.DeviceInfo;
import app.wallpaper3.WallpaperHelper;

import retrofit2.HttpException;

/**
 * Subclasses supply playback control, the contact preview view, a default video and the follow-up
 * after a merge. The fragment implements many callback interfaces so that dialogs, downloaders,
 * unlock strategies and permission helpers can all report back to the same instance. The presenter
 * field (a BaseVideoPresenter built by createPresenter) handles logging, records and dialogs.
 * basePresenter is a separate, typed presenter that is only checked and destroyed here. Many steps
 * silently do nothing while presenter is null, so createPresenter has to run before the set flows.
 */
public abstract class BaseVideoFragment<P extends IPresenter> extends SimpleImmersionFragment implements FragmentView,
        ProgressListener, DownloadCallback.Listener, ResultCallback<Integer, Integer>, PermissionCallback,
        VideoActionListener, PermissionDialog.Callback, PlaybackControl, RingSelectListener,
        PhotoVideoDialogCallback, RefreshHandler, CommonDialog.OnActionListener<String> {
    /**
     * Static, so every instance of the fragment shares it. refreshVideoWallpaperState copies the
     * PreviewState previewing flag into it, and resetPreviewState clears it.
     */
    public static boolean sWallpaperActive;
    /**
     * When true, the host activity is cast to MainActivity so that the bottom tab bar can be
     * hidden during a preview and shown again afterwards. Setting it for any other host fails on
     * that cast.
     */
    protected boolean fromMainActivity;
    /**
     * Set to true at the start of each call-show or lock-screen set. checkPermissionsAndRequest
     * consumes it once: the first always-denied result opens the settings guide through
     * showPermissionDialog, and later results in the same attempt fall back to
     * MainfestPermissionDialog.
     */
    protected boolean isPermissionRequested;
    /**
     * A pending call-show result that setIncomingCallWithAd stores. With the call-show click type,
     * a value of 1 or 2 makes downloadOrSetWithLoading check the stored call-show file instead of
     * the current video, and 3 selects popup result 1 in onCallShowSetSuccess. Most end paths,
     * both success and failure, reset it to 0.
     */
    private int settingResult;
    /**
     * Downloaded in place of the current video when the stored call-show file is missing or
     * invalid while settingResult is 1 or 2.
     */
    protected String defaultVideoUrl;
    /**
     * The source used for saving and merging. saveVideoEx checks it for an "http" prefix and,
     * after downloading, swaps it for the local MD5-named .mp4 path.
     */
    protected String originVideoUrl;
    /**
     * The remote or overlay URL read from currentVideo in prepareVideoSource. The download steps
     * fetch it into videoPath.
     */
    protected String videoUrl;
    /**
     * The local video file that the set steps use. It is resolved by presenter.getVideoPath and
     * replaced by convertedPath after an FFmpeg merge finishes.
     */
    protected String videoPath;
    /**
     * The .aac file used as the ringtone or call-show audio. prepareVideoSource names it from an
     * MD5 under the audio directory, and applySetting extracts it from the video when the file is
     * absent.
     */
    protected String audioPath;
    protected String extraUrl;
    protected String extraPath;
    protected String ringUrl;
    protected int unusedCount;
    protected int mediaIndex;
    /**
     * The length that convertVideoWithFFmpeg passes to ConvertSubscriber to scale FFmpeg progress
     * into a percentage.
     */
    protected int duration;
    /**
     * The soundtrack length in seconds. When it is 0, mergeAudioVideoFFmpeg reads it from
     * audioPlayer, whose duration is in milliseconds and is divided by 1000.
     */
    protected double audioDuration;
    /**
     * True while a chosen soundtrack still has to be merged into the video. A successful merge
     * clears it and sets isDiyEdited, so the next set or save uses the merged file as it is.
     */
    protected boolean isEditedVideo;
    protected boolean fromDraftSaveAndExit;
    protected boolean isAdShown;
    /**
     * The three dialogs have separate roles. publishingDialog shows "发布中" merge progress for
     * operation type 2, savingDialog shows save progress for type 0, and loadingDialog shows
     * download and set progress. Each is set to null on dismiss, so the next show builds a fresh
     * one.
     */
    protected LoadingDialog publishingDialog;
    protected LoadingDialog savingDialog;
    protected LoadingDialog loadingDialog;
    /**
     * Dismissed at the top of every onActivityResult, so it never outlives the settings screen it
     * points to.
     */
    private PermissionGuideTipDialog permissionGuideDialog;
    protected RelativeLayout contactLayout;
    protected TextView statusText;
    protected View contactView;
    /**
     * The unlock strategy for the latest set action. It is replaced each time a set starts, and
     * onCallBack and skipAdTip act on whichever one was created last.
     */
    protected UnlockStrategy adHelper;
    /**
     * Built lazily by checkUnsavedChanges with this fragment as its listener, so its confirm
     * button comes back through sure().
     */
    protected CommonDialog saveDialog;
    /**
     * The tab the video came from. It decides whether the audio track is stripped before a merge,
     * whether the material dialog appears, how drafts are saved and whether a contact preview is
     * shown.
     */
    protected int sourceTab;
    /**
     * Created once and reused, so the tab and video passed to it are the ones that were current on
     * its first use.
     */
    protected PermissionDialog permissionDialog;
    protected int editValue;
    protected TXVodPlayer vodPlayer;
    protected int subTab;
    protected Video currentVideo;
    protected int columnsId;
    protected ContactInfo selectedContact;
    protected int parentColumnsId;
    /**
     * Filled from the contact picker result (request code 4). applySetting uses it when no single
     * selectedContact is set.
     */
    protected List<ContactInfo> selectedContacts;
    /**
     * A value of 1 switches the charge-log tag from "ev.charge.create" to "ev.charge.wp" and sets
     * sub_module to 1.
     */
    protected int moduleType;
    protected int position;
    private BaseVideoPresenter presenter;
    /**
     * Debounce stamp for the set-with-ad entry points. A second tap within 1000 ms of the last
     * accepted one is ignored.
     */
    protected long lastClickTime;
    protected AudioPlayer audioPlayer;
    /**
     * Debounce stamp for applyDownloadedVideo, which skips calls made within 1000 ms.
     * onActivityResult resets it to 0 so that a set resumed from a settings page is not swallowed.
     */
    protected long lastProcessTime;
    private RewardAdDialog rewardAdDialog;
    protected int lastDownloadTime;
    /**
     * A separate 300 ms debounce for downloadOrSetWithLoading, which several permission callbacks
     * can reach almost at once.
     */
    private long lastSetTime;
    /**
     * Allows exactly one fresh re-download after a failed or short download. It is reset to 0
     * after success or after the second failure.
     */
    protected int retryCount;
    /**
     * The action currently in progress, as an EnumVideoBtnClickType value. Callbacks read it long
     * after the tap, so it must not change while a set is running. onSetOrSave and onCallBack give
     * -1 a separate meaning, and onActivityResult treats 0 as "no action pending".
     */
    protected int clickType;
    protected int adCloseValue;
    protected boolean isMusicPlaying;
    protected boolean hasContactPreview;
    protected boolean isCheckedFlag;
    /**
     * The running merge subscriber, replaced on each FFmpeg run. It holds only a weak reference
     * back to this fragment.
     */
    ConvertSubscriber convertSubscriber;
    protected boolean playAudio;
    /**
     * The FFmpeg output path, named "diy_" plus the current milliseconds plus "_h264.mp4".
     * updateLocalVideoUrl copies it into videoPath.
     */
    String convertedPath;
    /**
     * A copy of a "_a.aac" soundtrack made before merging. ConvertSubscriber deletes it on finish,
     * cancel or error.
     */
    String tempAudioPath;
    protected boolean isEnabled;
    protected boolean isCallerPhone;
    /**
     * Built on first use by provideCache under the fragment's lock and then reused.
     */
    private CacheStore<String, Object> cacheStore;
    protected boolean isChangeMusic;
    protected Context appContext;
    protected boolean isSettingWallpaper;
    @Nullable
    protected P basePresenter;
    protected boolean isDiyEdited;
    protected boolean isSaveDraft;
    protected boolean isCancelled;
    protected boolean isLoopPlaying = true;
    protected boolean needsRefresh = true;
    /**
     * Runs the delayed guide polling (message 1), the contacts guides (2 and 4) and the delayed
     * praise dialog (8). It holds only a weak reference to the fragment.
     */
    protected FragmentHandler handler = new FragmentHandler(this);
    /**
     * The shared callback for retry downloads started by onDownloadError and
     * onCheckDownloadFinished. Success goes straight to applyDownloadedVideo, and failure resets
     * the retry state.
     */
    protected app.download2.DownloadCallback downloadListener = new app.download2.DownloadCallback() {
        @Override
        public void onDownloadFail(DownloadRunnable task, int errorCode, String message) {
            // The toast is shown only while the host is alive. The state reset below runs in every
            // case.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ToastUtils.getInstance().showLong(message);
            }
            // Both values are cleared so that the next tap starts a fresh attempt instead of
            // reusing a pending call-show result or a spent retry.
            settingResult = 0;
            retryCount = 0;
            hideLoading();
        }

        @Override
        public void onDownloadSuccess(DownloadRunnable task, File file) {
            try {
                // For a ringtone whose audio file already exists, the video is not copied to the
                // album.
                if (clickType == EnumVideoBtnClickType.设铃声.getType() && FileUtils2.exists(audioPath)) {
                    applyDownloadedVideo();
                } else {
                    // Same rule as copyVideoToAlbum. In the new call-show mode, every action
                    // except wallpaper and lock screen also copies the video to the album before
                    // applying it.
                    if (RomUtils.isNewCallShowMode() && clickType != EnumVideoBtnClickType.设壁纸.getType()
                            && clickType != EnumVideoBtnClickType.设锁屏.getType()) {
                        VideoUtils.copyToAlbum(getActivity(), videoPath);
                    }
                    applyDownloadedVideo();
                    retryCount = 0;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                settingResult = 0;
            }
        }
    };
    protected DownloadProgressListener progressListener;
    protected int pendingPosition;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject;

    /**
     * Sets pendingPosition to -1, meaning no list item has a contact preview yet. The progress
     * lambda forwards download progress to onVideoDownloadProgress.
     */
    public BaseVideoFragment() {
        progressListener = (task, downloaded, total) -> onVideoDownloadProgress(task, downloaded, total);
        pendingPosition = -1;
        lifecycleSubject = BehaviorSubject.create();
    }

    /**
     * AndPermission result handlers. Each one ignores the granted or denied list and moves on to
     * the next step of its flow.
     */
    private void onSaveStorageGranted(List<String> list) {
        saveVideoEx();
    }

    private void onSystemCallShowStorageGranted(List<String> list) {
        setWithLoading();
    }

    private static void onSystemCallShowStorageDenied(List<String> list) {
        ToastUtils.getInstance().show("请授予读写外部存储权限");
    }

    /**
     * result 1 shows the success dialog and logs success. result 3 carries the file path in
     * paths[0] and records it through setLockScreenSuccess. Any other value is logged as a
     * cancelled lock-screen set.
     */
    private void onLockScreenPermissionResult(Integer result, String[] paths) {
        if (result.intValue() == 1) {
            showLockScreenSuccessDialog();
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (result.intValue() == 3) {
            setLockScreenSuccess(paths[0]);
        } else {
            logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    private void onLockScreenStorageGranted(List<String> list) {
        new WallpaperApplier(getActivity(), this, clickType,
                (result, paths) -> onLockScreenPermissionResult(result, paths)).applyVideo(currentVideo);
    }

    private static void onLockScreenStorageDenied(List<String> list) {
        ToastUtils.getInstance().show("请先授予存储权限");
    }

    /**
     * The same handling as onLockScreenPermissionResult. It is used when storage was already
     * granted, so WallpaperApplier is started directly from handleClick.
     */
    private void onLockScreenSettingCallback(Integer result, String[] paths) {
        if (result.intValue() == 1) {
            showLockScreenSuccessDialog();
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (result.intValue() == 3) {
            setLockScreenSuccess(paths[0]);
        } else {
            logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    /**
     * The wallpaper flow continues whether storage was granted or denied. Both handlers call
     * setWithLoading.
     */
    private void onWallpaperPermissionGranted(List<String> list) {
        setWithLoading();
    }

    private void onWallpaperPermissionDenied(List<String> list) {
        setWithLoading();
    }

    /**
     * The login result is ignored. checkLoginAndSave checks the stored user again, so a cancelled
     * login does not save.
     */
    private void onLoginResult(Integer result, RingItem[] items) {
        checkLoginAndSave();
    }

    /**
     * Negative values mean the size is not known, and nothing is shown for them. For example, 500
     * of 1000 bytes gives 500 / (1000 / 100) = 50.
     */
    private void onVideoDownloadProgress(DownloadRunnable task, long downloaded, long total) {
        if (downloaded >= 0L && total >= 0L) {
            try {
                onProgressUpdate((int) ((float) downloaded / (total / 100L)));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void onContactSelectCancelled() {
        logSetCancelled("取消选择联系人");
    }

    private void onContactSelectFailed() {
        logSetCancelled("取消选择联系人");
    }

    private void onVivoPermissionAllowed() {
        openContactSelect();
    }

    private void onStoragePermissionAllowed() {
        openContactSelect();
    }

    /**
     * After storage is granted, either the accessibility settings page opens with request 999,
     * which onActivityResult routes back to setWithLoading, or the set starts at once.
     */
    private void onStorageAllowedCheck(List<String> list) {
        if (presenter != null && presenter.needAccessibilityGuide(clickType)) {
            ActivityUtils.openAccessibilitySettings(this, 999, false);
        } else {
            setWithLoading();
        }
    }

    /**
     * Records a finished lock-screen set. It may run off the UI thread, as it does from
     * applySetting, which is why the dialog step is posted to the UI thread. The old file is
     * removed, the marker file is rewritten, the prefs flags are updated and MainService refreshes
     * the lock screen.
     */
    private void setLockScreenSuccess(String path) {
        Logger.debug("vexa", "BaseVideoFragment -> setLockScreenSuccess : " + path);
        settingResult = 0;
        String oldLockScreenPath = FileUtils2.getLockScreenPath(getActivity());
        // The previous lock-screen file is deleted only when it sits in the app's own video or
        // lock-wallpaper folder and is not the new file. For example, an old path
        // ".../theme_xiu/video/a.mp4" with the new path "a.mp4" is kept, because it ends with the
        // new path.
        if (!TextUtils.isEmpty(oldLockScreenPath)
                && (oldLockScreenPath.contains("/theme_xiu/video") || oldLockScreenPath.contains("/theme_xiu/锁屏壁纸"))
                && !oldLockScreenPath.endsWith(path)) {
            FileUtils2.deleteLockScreenFile(oldLockScreenPath, clickType);
        }
        String videoDir = StoragePaths.getVideoDir(getActivity());
        String separator = File.separator;
        // The image lock-screen marker is deleted so that only the video marker,
        // current_lock_screen_path, names the active lock screen.
        String oldScreenPath = videoDir + separator + "current_image_lock_screen_path";
        Logger.debug("vexa", "BaseVideoFragment -> oldScreenPath : " + oldScreenPath);
        FileUtils2.delete(oldScreenPath);
        String lockScreenPath = StoragePaths.getVideoDir(getActivity()) + separator + "current_lock_screen_path";
        FileUtils2.writeString(new File(lockScreenPath), path);
        PrefsUtil.putBoolean("sp_has_lock_screen", true);
        // Clears the interaction and replace lock-screen modes so they do not take over from the
        // plain video lock screen.
        PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        MainService.refreshLockScreen();
        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_LOCK_SCREEN);
        // The success dialog and the tab refresh run only while the fragment is attached and
        // basePresenter is still alive.
        if (getActivity() != null && isAdded() && basePresenter != null) {
            getActivity().runOnUiThread(() -> onLockScreenSetFinish());
        }
    }

    private void onStorageDeniedWithFlag(boolean asCallerId, List<String> list) {
        checkPermissionsAndRequest(list, asCallerId);
    }

    /**
     * On the old call-show mode, a ROM that needs the phone-state permission gets a second pass
     * through checkPermissionsAndRequest with an empty list, which adds any missing phone
     * permissions. Otherwise the accessibility guide or the set itself follows.
     */
    private void onPermissionsGranted(boolean asCallerId, List<String> list) {
        if (!RomUtils.isNewCallShowMode() && RomUtils.isHuawei() && RomUtils.needPhoneStatePermission()) {
            checkPermissionsAndRequest(new ArrayList<>(), asCallerId);
        } else {
            if (presenter != null && presenter.needAccessibilityGuide(clickType)) {
                ActivityUtils.openAccessibilitySettings(this, 999, false);
            } else {
                setWithLoading();
            }
        }
    }

    private void onPermissionsDenied(boolean asCallerId, List<String> list) {
        checkPermissionsAndRequest(list, asCallerId);
    }

    /**
     * Like onVideoDownloadProgress, but it drives the save message and shows loadingDialog if it
     * is hidden. At 100 % the message is left unchanged.
     */
    private void onSaveProgress(DownloadRunnable task, long downloaded, long total) {
        if (downloaded >= 0L && total >= 0L) {
            try {
                int progress = (int) ((float) downloaded / (total / 100L));
                if (loadingDialog != null) {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    if (progress < 100) {
                        loadingDialog.setMessage("正在保存视频" + progress + "%");
                    }
                }
            } catch (Throwable throwable) {
                Logger.error("vexa", "BaseVideoFragment -> onProgress", throwable);
            }
        }
    }

    private void onContactsSetStorageGranted(List<String> list) {
        setWithLoading();
    }

    /**
     * Opens the permission settings dialog with request code 275. onActivityResult maps 275 back
     * to checkStorageForContacts, so the check runs again when the user returns.
     */
    private void onContactsSetStorageDenied(List<String> list) {
        if (presenter != null) {
            presenter.showPermissionSettingDialog(this, 4, 275);
        }
    }

    /**
     * Runs on the UI thread after setLockScreenSuccess. The lock-screen tab is refreshed only when
     * this fragment's column is the lock-screen tab.
     */
    private void onLockScreenSetFinish() {
        hideLoading();
        if (basePresenter != null) {
            showLockScreenSuccessDialog();
            if (!RomUtils.isVivo()) {
                VideoUtils.notifyLockScreenSet();
            }
            if (columnsId == EnumTabType.锁屏.getType()) {
                refreshLockScreenTab();
            }
        }
    }

    /**
     * Shows the invalid-video failure dialog with a no-op DialogView. The count is passed on as
     * popup information. sp_video_show is set even when presenter is null.
     */
    private void onVideoInvalid(int count) {
        hideLoading();
        if (presenter != null) {
            presenter.showFailureDialog(getActivity(), currentVideo, EnumVideoBtnClickType.视频失效.getType(), count,
                    new DialogView() {
                        @Override
                        public void setEnabled(Boolean result) {
                        }

                        @Override
                        public void setCount(int index) {
                        }

                        @Override
                        public void dismiss() {
                        }
                    });
        }
        PrefsUtil.putBoolean("sp_video_show", true);
    }

    /**
     * Applies the live wallpaper from videoPath. A missing file or any throwable is routed to
     * onWallpaperSetFailed. The finally block always posts hideLoading to the UI thread, on
     * success and on failure.
     */
    private void applyVideoWallpaper() {
        settingResult = 0;
        try {
            isSettingWallpaper = true;
            UserConfigCache.getInstance().setFirstLaunch(true);
            if (StringUtils.isNotEmpty(videoPath) && FileUtils2.exists(videoPath)) {
                if (RomUtils.isVivo()) {
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperHelper.setWallPaperFragment(this, videoPath);
                if (!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")) {
                    SpHelper.getInstance().putBoolean("sp_photo_video_set_success", true);
                }
            } else {
                onWallpaperSetFailed();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            onWallpaperSetFailed();
        } finally {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> onDismissLoading());
            }
        }
    }

    /**
     * Runs in the background from applyDownloadedVideo and saves the set record keyed by the
     * marker file's modification time, cast to int.
     */
    private void onDownloadedFile(File file) {
        if (presenter != null) {
            presenter.saveSetRecord(currentVideo, videoPath, (int) file.lastModified());
        }
    }

    private void onCallShowSetFailed() {
        hideLoading();
        if (presenter != null) {
            presenter.onSetFailed();
        }
    }

    /**
     * Runs on the UI thread after a ringtone or call-show set. A pending settingResult turns this
     * into the block-result popup. Otherwise the success dialog offers a wallpaper follow-up, and
     * its dismiss can schedule message 8, the praise dialog, 3 s later.
     */
    private void onCallShowSetSuccess() {
        hideLoading();
        if (presenter != null) {
            // settingResult 3 means the previous call-show attempt was blocked and needs the limit dialog
            if (settingResult > 0 && clickType == EnumVideoBtnClickType.设来电秀.getType()) {
                showCallBlockResult(settingResult == 3 ? 1 : 0);
            } else {
                presenter.showSetSuccessDialog(getActivity(), currentVideo, clickType, new DialogView() {
                    protected boolean wallpaperClicked;

                    @Override
                    public void setEnabled(Boolean result) {
                    }

                    @Override
                    public void setCount(int index) {
                        wallpaperClicked = true;
                        setWallpaperWithAd(currentVideo, false, false);
                    }

                    @Override
                    public void dismiss() {
                        // The praise guide is scheduled only when the wallpaper button was not
                        // used, the guide is enabled, and this is not the first successful set.
                        // key_first_set defaults to true and is cleared just below, so the first
                        // success never shows it.
                        if (!wallpaperClicked && UserConfigCache.getInstance().isShowCommentGuide()
                                && SpHelper.getInstance().getBoolean("key_show_market_guide", true)
                                && !SpHelper.getInstance().getBoolean("key_first_set", true)) {
                            handler.sendEmptyMessageDelayed(8, 3000L);
                        }
                        SpHelper.getInstance().putBoolean("key_first_set", false);
                    }
                });
            }
        }
        if (!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")) {
            SpHelper.getInstance().putBoolean("sp_photo_video_set_success", true);
        }
        PrefsUtil.putBoolean("sp_video_show", true);
        settingResult = 0;
    }

    private void onAudioExtractFailed() {
        hideLoading();
        presenter.onSetFailed();
    }

    private void onWallpaperSetStart() {
        hideLoading();
        applyVideoWallpaper();
    }

    /**
     * Does the file work for a set on a background thread and posts UI results with runOnUiThread.
     * Lock screen, wallpaper and ringtone each take their own short path. Call show and chosen
     * contacts write markers and ringtones, start MainService and log. useVideoAsAudio is true in
     * the new call-show mode, where the video file itself becomes the ringtone.
     */
    private void applySetting(boolean useVideoAsAudio) {
        try {
            // Local videos and the user's own call-show list count as local. For them a failed
            // audio extraction does not stop the call-show set, and the extractor is told not to
            // treat the video as remote.
            boolean isLocalVideo = currentVideo != null && (currentVideo.getSource() == EnumTabType.本地视频.getType()
                    || currentVideo.getSource() == EnumTabType.我设置的来电秀.getType());
            if (clickType != EnumVideoBtnClickType.设来电秀.getType()
                    && clickType != EnumVideoBtnClickType.指定联系人.getType()) {
                if (clickType == EnumVideoBtnClickType.设锁屏.getType()) {
                    setLockScreenSuccess(videoPath);
                } else if (clickType == EnumVideoBtnClickType.设壁纸.getType() && getActivity() != null) {
                    getActivity().runOnUiThread(() -> onWallpaperSetStart());
                } else if (clickType == EnumVideoBtnClickType.设铃声.getType() && getActivity() != null) {
                    // The ringtone is the video's audio, extracted when it is not on disk yet.
                    RingtoneNames.init(getActivity());
                    // The ringtone succeeds only if the audio exists or can be extracted, and the
                    // default ringtone can then be set. Both outcomes are logged and reported on
                    // the UI thread.
                    boolean ringSet = (FileUtils2.exists(audioPath) || new AudioTrackMuxer().extractAudio(videoPath, audioPath, !isLocalVideo))
                            && new RingtoneSetter(getActivity()).setDefaultRingtone(new RingInfo(RingtoneNames.getRingName(currentVideo.getName()), audioPath));
                    logSetResult(ringSet ? null : "铃声设置失败", ringSet ? LogEnums.SET_STATE.SETTING_SUCCESS : LogEnums.SET_STATE.SETTING_FAILED, LogEnums.SET_TAB.SET_RING);
                    getActivity().runOnUiThread(ringSet ? () -> onCallShowSetSuccess() : () -> onAudioExtractFailed());
                }
            } else {
                Logger.debug("BaseVideoFragment", "设来电秀:" + clickType);
                boolean audioReady;
                // Audio is extracted only when it is missing and the video is not itself used as
                // the audio.
                if (!FileUtils2.exists(audioPath) && !useVideoAsAudio) {
                    try {
                        audioReady = new AudioTrackMuxer().extractAudio(videoPath, audioPath, !isLocalVideo);
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                        // Running out of memory during extraction is treated as having the audio
                        // ready, so the set continues without it.
                        audioReady = true;
                    }
                } else {
                    audioReady = true;
                }
                if (useVideoAsAudio) {
                    audioPath = videoPath;
                }
                // Failure stops the set only for remote videos that needed extraction. A local
                // video carries on with whatever audioPath holds.
                if (!audioReady && !isLocalVideo && !useVideoAsAudio) {
                    settingResult = 0;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> onAudioExtractFailed());
                    }
                    logSetResult("音频文件获取错误，设置失败", LogEnums.SET_STATE.SETTING_FAILED, LogEnums.SET_TAB.SET_VIDEO);
                } else {
                    RingtoneNames.init(getActivity());
                    String ringName = RingtoneNames.getRingName(currentVideo.getName());
                    RingInfo ringInfo = new RingInfo(ringName, audioPath);
                    ArrayList<String> contactPhoneNumbers = new ArrayList<>();
                    // The default call-show path is taken unless a single contact or a non-empty
                    // contact list was chosen for the contacts action. A leftover selectedContact
                    // still sends a plain call-show set down the contact path.
                    if ((clickType != EnumVideoBtnClickType.指定联系人.getType() || selectedContacts == null
                            || selectedContacts.size() <= 0) && selectedContact == null) {
                        // current_video_path holds the path of the active default call-show video.
                        // The marker file's modification time also becomes the record's timestamp
                        // below.
                        String currentVideoPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_video_path";
                        PathUtils.createFile(currentVideoPath);
                        File currentVideoFile = new File(currentVideoPath);
                        FileUtils2.writeString(currentVideoFile, videoPath);
                        boolean ringSet = new RingtoneSetter(getActivity()).setDefaultRingtone(ringInfo);
                        // In the new call-show mode, the video file is the ringtone, so failing to
                        // set it ends the set as failed.
                        if (useVideoAsAudio && !ringSet) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> onCallShowSetFailed());
                            }
                            logSetResult("新版设置来电秀-设置失败", LogEnums.SET_STATE.SETTING_FAILED, LogEnums.SET_TAB.SET_VIDEO);
                            return;
                        }
                        // The record time is twice the marker's modification time. For example, a
                        // lastModified value of 1000 is stored as 2000.
                        currentVideo.setTime(currentVideoFile.lastModified() * 2L);
                        currentVideo.setContactName(GlobalApp.getInstance().getString(R.string.current_set));
                        currentVideo.setDirPath(currentVideoPath);
                        if (FileUtils2.exists(audioPath)) {
                            currentVideo.setAudioUrl(audioPath);
                        }
                        currentVideo.setAacUrl(currentVideo.getAacUrl());
                        currentVideo.setDirName("current_video_path");
                        if (presenter != null) {
                            presenter.saveSetRecord(currentVideo, videoPath, (int) currentVideoFile.lastModified());
                        }
                        updateIncomingCallVideoList(null);
                    } else {
                        ContactInfo firstContact;
                        if (selectedContact != null) {
                            setContactVideo(selectedContact, ringInfo);
                            contactPhoneNumbers.add(selectedContact.getMobilePhone());
                            firstContact = selectedContact;
                            // The single contact is cleared after use, so the next set does not
                            // apply to that contact again.
                            selectedContact = null;
                        } else {
                            firstContact = null;
                            for (int index = 0; index < selectedContacts.size(); index++) {
                                ContactInfo contactInfo = selectedContacts.get(index);
                                setContactVideo(contactInfo, ringInfo);
                                contactPhoneNumbers.add(contactInfo.getMobilePhone());
                                if (index == 0) {
                                    firstContact = contactInfo;
                                }
                            }
                        }
                        // Only the first contact is previewed. updateContactPreview shows it only
                        // for the creation and local tabs.
                        updateContactPreview(firstContact);
                        updateIncomingCallVideoList(contactPhoneNumbers);
                    }
                    PrefsUtil.putBoolean("sp_block_incall_video", false);
                    // sp_can_start_service is set only in the old mode, but MainService is enabled
                    // and started in both modes.
                    if (!useVideoAsAudio) {
                        PrefsUtil.putBoolean("sp_can_start_service", true);
                    }
                    MainService.enableAndStart();
                    logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_VIDEO);
                    // The success dialog needs an attached fragment and a presenter. Otherwise
                    // only the pending result is cleared.
                    if (getActivity() != null && isAdded() && presenter != null) {
                        getActivity().runOnUiThread(() -> onCallShowSetSuccess());
                    } else {
                        settingResult = 0;
                    }
                    AccessibilityHelper.getInstance().notifySetSuccess();
                }
                // notifySetFinished runs after both the success and the failure branch of the
                // call-show path.
                AccessibilityHelper.getInstance().notifySetFinished();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * After a lock-screen success, this dialog offers to set the same video as the wallpaper.
     */
    private void showLockScreenSuccessDialog() {
        new CommonImageDialog(getActivity(), R.mipmap.dialog_bg_png, "锁屏设置成功",
                "去设置壁纸一起沉浸式体验吧～", "",
                "设置壁纸", new CommonImageDialog.ImageDialogCallback<String>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSure() {
                onVideoSetWallpaper(currentVideo);
            }
        }).show();
    }

    private void onRingStorageGranted(List<String> list) {
        setWithLoading();
    }

    /**
     * Opens the permission settings dialog with request code 265, which onActivityResult maps back
     * to checkStorageForRing.
     */
    private void onRingStorageDenied(List<String> list) {
        if (presenter != null) {
            presenter.showPermissionSettingDialog(this, 3, 265);
        }
    }

    /**
     * Whether storage is granted or denied, the call-show flow goes on to
     * checkPermissionsAndSetVideo, which asks for the remaining permissions.
     */
    private void onCallShowStorageGranted(List<String> list) {
        checkPermissionsAndSetVideo();
    }

    private void onCallShowStorageDenied(List<String> list) {
        checkPermissionsAndSetVideo();
    }

    private void onDismissLoading() {
        hideLoading();
    }

    private static void showSetFailedToast() {
        ToastUtils.getInstance().show("设置失败");
    }

    /**
     * Runs on the UI thread. It hides contactLayout, lets the subclass bind the contact, and
     * remembers in pendingPosition which item owns the preview. refreshVideoWallpaperState sets it
     * back to -1.
     */
    private void showContactPreview(ContactInfo contactInfo) {
        try {
            if (contactLayout != null) {
                contactLayout.setVisibility(View.GONE);
            }
            bindContactView(contactView, contactInfo);
            hasContactPreview = true;
            pendingPosition = position;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onVivoDialogAllowed() {
        openContactSelect();
    }

    private void onStorageDialogAllowed() {
        openContactSelect();
    }

    /**
     * On one range of ROM versions, READ_CONTACTS can still read as not granted after the runtime
     * grant, so the permission dialog is shown again instead of the picker.
     */
    private void onContactsPermissionGranted(List<String> list) {
        if (RomUtils.isVivo() && StringUtils.isRomVersionBetween("2.5", "3.2")
                && !AccessibilityHelper.getInstance().isReadContactsGranted()) {
            requestContactPermissions();
        } else {
            openContactSelect();
        }
    }

    private void onContactsPermissionDenied(List<String> list) {
        requestContactPermissions();
    }

    /**
     * Saves only when a logged-in user is stored, so returning from a cancelled login does
     * nothing.
     */
    private void checkLoginAndSave() {
        if (SpHelper.getInstance().getObject("user", User.class) != null) {
            checkStorageAndSave();
        }
    }

    /**
     * Returns false after launching login. The save then continues only if onLoginResult finds a
     * stored user.
     */
    protected boolean checkUserLogin() {
        boolean isLoggedIn;
        if (SpHelper.getInstance().getObject("user", User.class) == null) {
            new LoginLauncher(getActivity(), (result, items) -> onLoginResult(result, items)).openLoginActivity();
            isLoggedIn = false;
        } else {
            isLoggedIn = true;
        }
        return isLoggedIn;
    }

    /**
     * Logs an unsetting event with the tab name and tab the presenter gives for clickType. Nothing
     * is logged while presenter is null.
     */
    public void logSetCancelled(String reason) {
        if (presenter != null) {
            logSettingEvent(reason, presenter.getSetTabName(clickType), LogEnums.SET_STATE.UN_SETTING,
                    presenter.getSetTab(clickType));
        }
    }

    /**
     * Opens the settings page with request 999 and starts message-1 polling every 200 ms. The
     * polling lays the guide over that page once it is in front.
     */
    @Override
    public void onOpenSettings() {
        PermissionEntity permissionEntity = AccessibilityHelper.getInstance().getSettingsEntity();
        if (permissionEntity != null && permissionEntity.getSettingsIntent() != null) {
            startActivityForResult(permissionEntity.getSettingsIntent(), 999);
            handler.sendEmptyMessageDelayed(1, 200L);
        }
    }

    /**
     * Clears the shared preview flag and the contact-preview flag, and shows the tab bar again
     * when hosted by MainActivity.
     */
    protected void resetPreviewState() {
        sWallpaperActive = false;
        hasContactPreview = false;
        if (fromMainActivity && getActivity() != null) {
            ((MainActivity) getActivity()).setTabBarHidden(false);
        }
    }

    /**
     * Records the picked ring as ringUrl and as the video's audio URL. A later set or save then
     * merges that audio into the video. onActivityResult calls this with request code 6.
     */
    @Override
    public void onRingSelected(IRingInfo item, String category, boolean isFromEdit) {
        if (item != null && currentVideo != null) {
            ringUrl = item.getRingUrl();
            currentVideo.setAudioUrl(ringUrl);
        }
    }

    public void dismissSavingDialog() {
        try {
            if (savingDialog != null) {
                savingDialog.dismiss();
                savingDialog = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * clickType changes before the 1000 ms debounce check, so a rejected double tap still switches
     * the action type. showRewardAd picks runUnlockFlow; otherwise the strategy's start() decides.
     * Callers pass !isAdDialogNeeded() as fromCheckbox.
     */
    public void setRingtoneWithAd(Video video, boolean fromCheckbox, boolean showRewardAd) {
        clickType = EnumVideoBtnClickType.设铃声.getType();
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 1000L && video != null) {
            lastClickTime = currentClickTime;
            currentVideo = video;
            logChargeVideo(video);
            UnlockRequest unlockRequest = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                    EnumOrderFrom.设铃声.getCode(), sourceTab, this);
            adHelper = new RingUnlockStrategy(null, unlockRequest);
            UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adHelper.isAdEnabled(), fromCheckbox);
            adHelper.setHandler(unlockHandler);
            if (showRewardAd) {
                adHelper.runUnlockFlow();
            } else {
                adHelper.start();
            }
            if (presenter != null) {
                presenter.logRingClick(video);
            }
        }
    }

    @Override
    public void onTabChanged(int newTabIndex, boolean fromInterception) {
    }

    /**
     * Builds a new presenter on every call and hands it the trim, volume, location, filter, mirror
     * and speed settings. The field editValue, not a parameter, goes in after volume1.
     */
    protected void applyEditParams(int start, int end, int volume, int start1, int volume1, int end1,
                                   int start2, String locationName, int locationX, int locationY, String timeFilter,
                                   boolean mirrorFlip, int speedIndex) {
        createPresenter();
        if (presenter != null) {
            presenter.updateEditParams(start, end, volume, start1, volume1, editValue, end1, start2, locationName,
                    locationX, locationY, timeFilter, mirrorFlip, speedIndex);
        }
    }

    /**
     * The flags and the accessibility give-up reset happen before the debounce, so even a rejected
     * tap sets needsRefresh. The lock-screen click is logged even when video is null, but a
     * debounced tap returns before logging.
     */
    public void setLockScreenWithAd(Video video, boolean fromCheckbox, boolean showRewardAd) {
        isPermissionRequested = true;
        needsRefresh = true;
        SpHelper.getInstance().putBoolean("sp_give_up_accessibility", false);
        if (video != null) {
            clickType = EnumVideoBtnClickType.设锁屏.getType();
            UserConfigCache.getInstance().setFirstLaunch(true);
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime <= 1000L) {
                return;
            }
            lastClickTime = currentClickTime;
            currentVideo = video;
            logChargeVideo(video);
            UnlockRequest unlockRequest = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                    EnumOrderFrom.设锁屏.getCode(), sourceTab, this);
            adHelper = new LockScreenUnlockStrategy(null, unlockRequest);
            UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adHelper.isAdEnabled(), fromCheckbox);
            adHelper.setHandler(unlockHandler);
            if (showRewardAd) {
                adHelper.runUnlockFlow();
            } else {
                adHelper.start();
            }
        }
        if (presenter != null) {
            presenter.logLockScreenClick(video);
        }
    }

    /**
     * Replaces any earlier presenter. Methods that check presenter for null skip their logging and
     * dialogs until this has run.
     */
    public void createPresenter() {
        presenter = new BaseVideoPresenter<>(this);
    }

    /**
     * Maps its arguments for setIncomingCallVideo: directSet becomes isCallerPhone,
     * showUnlockDialog becomes fromCheckbox and retryOnFailure becomes showRewardAd.
     * pendingSetResult becomes settingResult, which changes how downloadOrSetWithLoading treats
     * the call-show file.
     */
    public void setIncomingCallWithAd(Video video, boolean directSet, boolean showUnlockDialog, boolean retryOnFailure,
                                      int pendingSetResult) {
        try {
            this.isCallerPhone = directSet;
            isPermissionRequested = true;
            needsRefresh = true;
            settingResult = pendingSetResult;
            SpHelper.getInstance().putBoolean("sp_give_up_accessibility", false);
            if (video != null) {
                clickType = EnumVideoBtnClickType.设来电秀.getType();
                setIncomingCallVideo(video, showUnlockDialog, retryOnFailure);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * Unlike the other set entry points, it has no tap debounce and does not check video for null
     * before storing it. The 3D wallpaper flag is cleared first so the plain video wallpaper is
     * applied.
     */
    public void setWallpaperWithAd(Video video, boolean fromCheckbox, boolean showRewardAd) {
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        clickType = EnumVideoBtnClickType.设壁纸.getType();
        currentVideo = video;
        UnlockRequest unlockRequest = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设壁纸.getCode(), sourceTab, this);
        adHelper = new WallPaperUnlockStrategy(null, unlockRequest);
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adHelper.isAdEnabled(), fromCheckbox);
        adHelper.setHandler(unlockHandler);
        if (showRewardAd) {
            adHelper.runUnlockFlow();
        } else {
            adHelper.start();
        }
        logChargeVideo(video);
        if (presenter != null) {
            presenter.logWallpaperClick(video);
        }
    }

    /**
     * Syncs the shared flag and the tab bar with PreviewState, and drops any contact preview. A
     * preview event is logged only while previewing.
     */
    public void refreshVideoWallpaperState(boolean returnFromSetting) {
        sWallpaperActive = PreviewState.getInstance().isPreviewing();
        hasContactPreview = false;
        pendingPosition = -1;
        if (fromMainActivity && getActivity() != null) {
            ((MainActivity) getActivity()).setTabBarHidden(PreviewState.getInstance().isPreviewing());
        }
        if (presenter != null && PreviewState.getInstance().isPreviewing()) {
            presenter.logWallpaperPreview(currentVideo);
        }
    }

    protected void checkPermissionsAndSet(boolean asCallerId) {
        requestSettingPermissions(false, asCallerId);
    }

    /**
     * Every action except lock screen needs the write-settings permission. Without it the set is
     * logged as broken off and stops; otherwise it starts with a loading dialog.
     */
    @Override
    public void resume() {
        if (clickType != EnumVideoBtnClickType.设锁屏.getType() && !AccessibilityHelper.getInstance().canWriteSettings()) {
            ToastUtils.getInstance().show("设置失败");
            if (presenter != null) {
                logSetResult("修改系统设置权限未开通", LogEnums.SET_STATE.BREAK_SETTING, presenter.getSetTab(clickType));
            }
        } else {
            setWithLoading();
        }
    }

    /**
     * Off the new call-show mode, and for anything but lock screen, MainfestPermissionDialog asks
     * first unless bypassCheck is set or the ROM asks directly. Otherwise storage, phone and extra
     * permissions are requested together. The lock screen and the new mode only request storage.
     * Any throwable is caught, so a failure here ends the attempt quietly.
     */
    protected void requestSettingPermissions(boolean bypassCheck, boolean asCallerId) {
        try {
            AccessibilityHelper.getInstance().setClickType(clickType);
            if (clickType != EnumVideoBtnClickType.设锁屏.getType() && !RomUtils.isNewCallShowMode()) {
                if (!bypassCheck && !RomUtils.requestPermissionsDirectly()
                        && (!RomUtils.skipStoragePermission() || !asCallerId)) {
                    if (getActivity() != null) {
                        new MainfestPermissionDialog(this, clickType, this, asCallerId ? this : null).show();
                    }
                } else {
                    String[] phonePermissions = AppConstants.PHONE_PERMISSIONS;
                    // Phone permissions depend on the mode. For example, in the new call-show mode
                    // with call-log access missing, only READ_CALL_LOG is requested. With access
                    // already present the group is empty.
                    if (RomUtils.isNewCallShowMode()) {
                        phonePermissions = !RomUtils.hasCallLogAccess()
                                ? new String[]{"android.permission.READ_CALL_LOG"} : new String[0];
                    } else if (RomUtils.isHuawei() && RomUtils.needPhoneStatePermission()) {
                        phonePermissions = !RomUtils.hasCallLogAccess()
                                ? new String[]{"android.permission.READ_PHONE_STATE",
                                "android.permission.READ_CALL_LOG"}
                                : new String[]{"android.permission.READ_PHONE_STATE"};
                    }
                    RuntimeOption request = AndPermission.with(getActivity()).runtime();
                    // The storage group is left out (set to null) on ROMs where
                    // RomUtils.skipStoragePermission() holds.
                    String[][] permissionGroups = {!RomUtils.skipStoragePermission() ? Permission.Group.STORAGE : null,
                            phonePermissions, AppConstants.EXTRA_PERMISSIONS};
                    request.permission(permissionGroups)
                            .onGranted(list -> onPermissionsGranted(asCallerId, list))
                            .onDenied(list -> onPermissionsDenied(asCallerId, list))
                            .start();
                }
            } else {
                AndPermission.with(getActivity()).runtime().permission(Permission.Group.STORAGE)
                        .onGranted(list -> onStorageAllowedCheck(list))
                        .onDenied(list -> onStorageDeniedWithFlag(asCallerId, list))
                        .start();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onVideoReport(Video video) {
    }

    /**
     * Updates the in-call video list for the given numbers, or for everyone when null. It does
     * this only while sp_block_incall_video is true, and swallows any failure.
     */
    protected void updateIncomingCallVideoList(ArrayList<String> contactPhones) {
        try {
            if (PrefsUtil.getBoolean("sp_block_incall_video")) {
                VideoUtils.updateIncallVideo(currentVideo, contactPhones);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Re-wraps the source as H.264 into a new diy_ file, copying both streams. Any running FFmpeg
     * job is cancelled first. The command is split on single spaces, so neither path may contain a
     * space. ConvertSubscriber reports progress against the duration field.
     */
    public void convertVideoWithFFmpeg(String sourcePath, int operationType) {
        try {
            RxFFmpegInvoke.getInstance().onCancel();
            convertedPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "diy_" + System.currentTimeMillis() + "_h264.mp4";
            String[] commandArgs = ("ffmpeg -i " + sourcePath + " -c:v libx264 -vcodec copy -acodec copy " + convertedPath).split(" ");
            convertSubscriber = new ConvertSubscriber(this, duration, operationType);
            RxFFmpegInvoke.getInstance().runCommandRxJava(commandArgs).subscribe(convertSubscriber);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void retrySet() {
        resume();
    }

    /**
     * Merges a soundtrack into the video. When called on the main thread, it re-posts itself to a
     * background thread and returns, because the audio-strip and concat steps run FFmpeg
     * synchronously. The final merge runs through RxJava, and ConvertSubscriber then saves (0),
     * sets (1) or calls onMergeFinished (other values).
     */
    public void mergeAudioVideoFFmpeg(String sourceVideoPath, String ringPath, int operationType) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtils.runInBackground(() -> mergeAudioVideoFFmpeg(sourceVideoPath, ringPath, operationType));
            return;
        }
        String audioInput = ringPath;
        try {
            RxFFmpegInvoke.getInstance().onCancel();
            // Output goes to the save directory in the new call-show mode for call show or
            // contacts, and for a wallpaper when WallpaperHelper.isHelperInstalled() holds on a
            // ROM that matches RomUtils.isOppo(). Otherwise it goes to the private video
            // directory. The first two conditions bind as one pair before the ||.
            if (RomUtils.isNewCallShowMode()
                    && (clickType == EnumVideoBtnClickType.设来电秀.getType() || clickType == EnumVideoBtnClickType.指定联系人.getType())
                    || RomUtils.isOppo() && clickType == EnumVideoBtnClickType.设壁纸.getType() && WallpaperHelper.isHelperInstalled()) {
                convertedPath = StoragePaths.getVideoSaveDir(getActivity()) + File.separator + "diy_" + System.currentTimeMillis() + "_h264.mp4";
            } else {
                convertedPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "diy_" + System.currentTimeMillis() + "_h264.mp4";
            }
            String videoInput;
            // Videos from the local, draft, watermark-removal and album-template tabs keep their
            // own audio. It is stripped into tempVideo.mp4 first so the new soundtrack replaces
            // it. Other tabs are used as they are.
            if (sourceTab != EnumTabType.本地视频.getType() && sourceTab != EnumTabType.草稿箱.getType()
                    && sourceTab != EnumTabType.去水印.getType() && sourceTab != EnumTabType.影集模板.getType()) {
                videoInput = sourceVideoPath;
            } else {
                // strip the audio track into a temporary file first
                videoInput = StoragePaths.getVideoDir(getActivity()) + File.separator + "tempVideo.mp4";
                FileUtils2.delete(videoInput);
                String[] commandArgs = ("ffmpeg -i " + sourceVideoPath + " -c:v libx264 -vcodec copy -an " + videoInput).split(" ");
                RxFFmpegInvoke.getInstance().runFFmpegCmd(commandArgs);
            }
            if (audioDuration == 0.0) {
                if (audioPlayer != null && audioPlayer.getPlayer() != null) {
                    audioDuration = audioPlayer.getPlayer().getDuration() / 1000.0;
                }
            }
            // Falls back to the player's duration when the video reports 1 or less.
            int videoDuration = currentVideo.getDuration();
            if (videoDuration <= 1 && vodPlayer != null) {
                videoDuration = (int) vodPlayer.getDuration();
            }
            Logger.debug("BaseVideoFragment", "runFFmpegRxJava -> videoDuration: " + videoDuration + ", audioDUration:" + audioDuration);
            Logger.debug("BaseVideoFragment", "runFFmpegRxJava -> videoPath: " + videoInput + ", audioPath: " + ringPath);
            // A "_a.aac" soundtrack is merged from a "_ta.aac" copy. ConvertSubscriber deletes
            // that copy after the run, so the original file is left alone.
            if (StringUtils.isNotEmpty(ringPath) && ringPath.contains("_a.aac")) {
                tempAudioPath = ringPath.replace("_a.aac", "_ta.aac");
                FileUtils2.copy(ringPath, tempAudioPath);
                audioInput = tempAudioPath;
            }
            String compositeCommand;
            // Three cases. If the audio is at least as long as the video, it is cut with -t. If
            // the audio length is unknown (0), the same plain command is used. If the audio is
            // shorter, it is repeated. For example, a 15 s video and 20 s audio give case one with
            // -t 15.
            if (videoDuration > 0 && audioDuration >= videoDuration) {
                Logger.debug("BaseVideoFragment", "runFFmpegRxJava 1:" + videoDuration + "," + audioDuration);
                compositeCommand = "ffmpeg -i " + videoInput + " -i " + audioInput + " -t " + videoDuration + " -vcodec copy -acodec copy " + convertedPath;
            } else if (audioDuration <= 0.0) {
                compositeCommand = "ffmpeg -i " + videoInput + " -i " + audioInput + " -t " + videoDuration + " -vcodec copy -acodec copy " + convertedPath;
            } else {
                double videoLength = videoDuration;
                // The repeat count covers the whole video. For example, 15 s of video over 4 s of
                // audio gives ceil(3.75) = 4 copies in the concat list, and -t 15 trims the
                // excess.
                int repeatCount = (int) Math.ceil(videoLength / audioDuration);
                Logger.debug("BaseVideoFragment", "runFFmpegRxJava 2:" + repeatCount + "," + videoDuration + "," + audioDuration);
                if (repeatCount > 1 && !(audioDuration >= videoLength)) {
                    // loop the audio by concatenating it until it covers the video
                    StringBuilder concatList = new StringBuilder();
                    for (int index = 0; index < repeatCount; index++) {
                        concatList.append("file '");
                        concatList.append(audioInput);
                        concatList.append("'\n");
                    }
                    String cacheDir = StoragePaths.getAppCacheDir(getContext());
                    String separator = File.separator;
                    String listPath = cacheDir + separator + "ainput.txt";
                    FileUtils2.delete(listPath);
                    FileUtils2.writeText(listPath, concatList.toString());
                    String concatAudioPath = StoragePaths.getAppCacheDir(getContext()) + separator + "aaudio.aac";
                    FileUtils2.delete(concatAudioPath);
                    String copyCommand = "ffmpeg -f concat -safe 0 -i " + listPath + " -acodec copy " + concatAudioPath;
                    // Non-AAC input is re-encoded to AAC while it is concatenated, so the final
                    // step can copy the audio stream without re-encoding.
                    String[] commandArgs = (!VideoUtils.isAacAudio(audioInput)
                            ? "ffmpeg -f concat -safe 0 -i " + listPath + " -acodec aac " + concatAudioPath : copyCommand)
                            .split(" ");
                    RxFFmpegInvoke.getInstance().runFFmpegCmd(commandArgs);
                    compositeCommand = "ffmpeg -i " + videoInput + " -i " + concatAudioPath + " -t " + videoDuration + " -vcodec copy -acodec copy " + convertedPath;
                } else {
                    compositeCommand = "ffmpeg -i " + videoInput + " -i " + audioInput + " -t " + videoDuration + " -vcodec copy -acodec copy " + convertedPath;
                }
            }
            String[] commandArgs = compositeCommand.split(" ");
            convertSubscriber = new ConvertSubscriber(this, videoDuration, operationType);
            RxFFmpegInvoke.getInstance().runCommandRxJava(commandArgs).subscribe(convertSubscriber);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Outside the system-set mode, videos from the creation, local and album-template tabs open
     * the material dialog first. Other videos go straight to setIncomingCallWithAd with a reward
     * ad unless the ad dialog is needed.
     */
    @Override
    public void onSetCallShowClick(Video video, boolean fromCheckbox) {
        if (!RomUtils.isSystemSetMode() && (sourceTab == EnumTabType.创作.getType() || sourceTab == EnumTabType.本地视频.getType()
                || sourceTab == EnumTabType.影集模板.getType())) {
            clickType = EnumVideoBtnClickType.设来电秀.getType();
            showMaterialDialog();
        } else {
            setIncomingCallWithAd(video, fromCheckbox, !isAdDialogNeeded(), true, 0);
        }
    }

    @Override
    public void onVideoCollect(Video video) {
    }

    /**
     * Builds a charge log from the video and the current action and stores it under
     * data_charge_log, overwriting the earlier entry. For example, moduleType 1 with the wallpaper
     * click gives ev_path "ev.charge.wp.set_desktop". Unknown click types keep "set_video".
     */
    public void logChargeVideo(Video video) {
        if (video == null) {
            return;
        }
        String logTag = "ev.charge.create";
        ChargeLogReq req = new ChargeLogReq();
        if (moduleType == 1) {
            logTag = "ev.charge.wp";
            req.sub_module = 1;
        }
        String action = "set_video";
        if (clickType != EnumVideoBtnClickType.设来电秀.getType()) {
            if (clickType == EnumVideoBtnClickType.保存相册.getType()) {
                action = "download_local";
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getType()) {
                action = "set_desktop";
            } else if (clickType == EnumVideoBtnClickType.设铃声.getType()) {
                action = "set_ring";
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getType()) {
                action = "set_lock_screen";
            }
        }
        req.ev_path = logTag + "." + action;
        req.resource_id = video.getId();
        req.resource_type = video.gainResourceType();
        req.resource_name = video.getName();
        req.resource_author = video.getCreator();
        req.resource_category_id = video.getCategoryId();
        req.resource_category = video.getCategory();
        req.pcolumns_id = parentColumnsId;
        req.columns_id = columnsId;
        req.keyword = "";
        req.position = video.getPosition();
        Logger.debug("vexa", "saveChargeVideoLog....." + req.toString());
        String dataString = "data_charge_log";
        SpHelper.getInstance().putObject(dataString, req);
        if (presenter != null) {
            presenter.logChargeAction(currentVideo, action);
        }
    }

    /**
     * A draft is saved unless the video is a local one with neither an audio URL nor a name. The
     * change-music flags are cleared either way, unless currentVideo is null, in which case the
     * catch block ends the call.
     */
    protected void updateVideoAudio() {
        try {
            if (sourceTab != EnumTabType.本地视频.getType() || !TextUtils.isEmpty(currentVideo.getAudioUrl())
                    || !TextUtils.isEmpty(currentVideo.getName())) {
                presenter.saveDraft(StringUtils.isNotEmpty(ringUrl), sourceTab, currentVideo, videoPath, sourceTab);
            }
            isChangeMusic = false;
            currentVideo.setChangeMusic(false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onVideoSetDefault() {
        setIncomingCallWithAd(currentVideo, false, !isAdDialogNeeded(), true, 0);
    }

    /**
     * Reached through ConvertSubscriber after a save merge (type 0). It records the merged file as
     * videoPath, saves the draft, shows the matching toast, then closes the screen with the "save
     * draft" status and posts DraftSavedEvent.
     */
    public void saveDraftAndExit(String mergedVideoPath) {
        dismissSavingDialog();
        if (presenter != null && currentVideo != null) {
            videoPath = mergedVideoPath;
            boolean success = presenter.saveDraft(true, sourceTab, currentVideo, mergedVideoPath, sourceTab);
            int msgResId = sourceTab == EnumTabType.影集模板.getType() ? R.string.photo_video_jumpto_draft
                    : R.string.save_jumpto_draft;
            ToastUtils.getInstance().showRes(!success ? R.string.save_draft_fail : msgResId);
            currentVideo.setChangeMusic(false);
        }
        isChangeMusic = false;
        if (getActivity() != null) {
            Intent data = new Intent();
            data.putExtra("key_diy_video_status", EnumVideoStatusType.保存草稿.getType());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().onBackPressed();
            EventBus2.getInstance().post(new DraftSavedEvent(false));
        }
    }

    /**
     * Already-merged diy_ files are saved directly. A remote original is first downloaded into the
     * video directory under its MD5 name, and the video's URLs then point at that local copy.
     * Anything else goes straight to saveVideo.
     */
    public void saveVideoEx() {
        Logger.debug("vexa", " -> saveVideoEx : " + originVideoUrl);
        if (videoPath != null && videoPath.contains("diy_") && isDiyEdited && !isEditedVideo) {
            saveVideo();
        } else if (StringUtils.isNotEmpty(originVideoUrl) && originVideoUrl.startsWith("http")) {
            String localVideoPath = StoragePaths.getVideoDir(getContext()) + File.separator + Md5Util.md5(originVideoUrl) + ".mp4";
            showLoading();
            if (loadingDialog != null) {
                loadingDialog.setMessage("正在保存视频...");
            }
            DownloadManager.getInstance().downloadFile(localVideoPath, UUID.randomUUID().toString(), originVideoUrl, false,
                    new app.download2.DownloadCallback() {
                        @Override
                        public void onDownloadFail(DownloadRunnable task, int errorCode, String message) {
                            hideLoading();
                            ToastUtils.getInstance().showLong("保存失败！");
                        }

                        @Override
                        public void onDownloadSuccess(DownloadRunnable task, File file) {
                            if (currentVideo != null) {
                                originVideoUrl = localVideoPath;
                                currentVideo.setVideoUrl(localVideoPath);
                                currentVideo.setVideoOverlayUrl(localVideoPath);
                                currentVideo.setM3u8Url(localVideoPath);
                                videoPath = localVideoPath;
                            }
                            saveVideo();
                        }
                    }, (task, downloaded, total) -> onSaveProgress(task, downloaded, total));
        } else {
            saveVideo();
        }
    }

    /**
     * Clears the previewing flag, then applies the same 1000 ms debounce as the other entry points
     * before logging the click and running CallShowUnlockStrategy.
     */
    protected void setIncomingCallVideo(Video video, boolean fromCheckbox, boolean showRewardAd) {
        CallShowFlags.previewing = false;
        UserConfigCache.getInstance().setFirstLaunch(true);
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 1000L && video != null) {
            lastClickTime = currentClickTime;
            currentVideo = video;
            if (presenter != null) {
                presenter.logCallShowClick(isCallerPhone, video);
            }
            logChargeVideo(video);
            UnlockRequest unlockRequest = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                    EnumOrderFrom.设来电秀.getCode(), sourceTab, this);
            adHelper = new CallShowUnlockStrategy(null, unlockRequest);
            UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adHelper.isAdEnabled(), fromCheckbox);
            adHelper.setHandler(unlockHandler);
            if (showRewardAd) {
                adHelper.runUnlockFlow();
            } else {
                adHelper.start();
            }
        }
    }

    @Override
    public void onVideoShareClick(Video video) {
    }

    /**
     * Contacts without a phone number, or a call with no current video, are skipped. A marker file
     * named after the phone number holds the video path. The contact's ringtone is the inserted
     * URI in the new call-show mode, or the raw audio path otherwise. The record is then saved
     * with that contact's fields.
     */
    protected void setContactVideo(ContactInfo contactInfo, RingInfo ringInfo) {
        try {
            if (contactInfo == null || !StringUtils.isNotEmpty(contactInfo.getMobilePhone()) || currentVideo == null) {
                return;
            }
            Logger.debug("vexa", "BaseVideoFragment -> setContactVideo -> contactInfo : " + contactInfo.toString());
            FileLogger.log("BaseVideoFragment -> setContactVideo -> contactInfo : " + contactInfo.toString());
            String contactVideoPath = StoragePaths.getVideoDir(getActivity()) + File.separator + contactInfo.getMobilePhone();
            File contactVideoFile = new File(contactVideoPath);
            FileUtils2.writeString(contactVideoFile, videoPath);
            Uri audioUri = RingtoneUriHelper.insertRingtone(getActivity(), ringInfo, true);
            if (RomUtils.isNewCallShowMode()) {
                ContactRingtone.setRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), audioUri.toString());
                currentVideo.setAudioUrl(null);
            } else {
                ContactRingtone.setRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), audioPath);
                currentVideo.setAudioUrl(audioPath);
            }
            currentVideo.setContactName(contactInfo.getName());
            currentVideo.setPhoneId(contactInfo.getPhoneId());
            currentVideo.setTime(System.currentTimeMillis());
            currentVideo.setDirPath(contactVideoPath);
            currentVideo.setDirName(contactInfo.getMobilePhone());
            if (presenter != null) {
                presenter.saveSetRecord(currentVideo, videoPath, (int) contactVideoFile.lastModified());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Shows loadingDialog if it is hidden. At 100 or more the message switches to "即将完成". Nothing
     * happens after hideLoading has set the dialog to null.
     */
    protected void onProgressUpdate(int progress) {
        try {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                loadingDialog.setMessage(GlobalApp.getInstance().getString(R.string.loading_progress_tip_video) + progress + "%");
                if (progress >= 100) {
                    loadingDialog.setMessage("即将完成");
                }
            }
        } catch (Throwable throwable) {
            Logger.error("vexa", "BaseVideoFragment -> onProgress", throwable);
        }
    }

    /**
     * A failed ringtone set is logged as a cancel with the tracker's cancel reason.
     */
    public void onRingSetResult(boolean success) {
        if (success) {
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_RING);
        } else {
            onUnlockCancelled();
        }
    }

    @Override
    public void onVideoRingSet(Video video) {
    }

    /**
     * Posts the invalid-video dialog with the given popup result, then clears
     * sp_block_incall_video.
     */
    protected void showCallBlockResult(int popupResult) {
        if (getActivity() != null && isAdded() && presenter != null) {
            getActivity().runOnUiThread(() -> onVideoInvalid(popupResult));
        }
        PrefsUtil.putBoolean("sp_block_incall_video", false);
        if (RomUtils.isHuawei()) {
            PrefsUtil.putBoolean("sp_block_incall_video", false);
        }
    }

    /**
     * Debounced by 1000 ms. In the system-set mode, call show writes the marker and record and
     * opens the system call-show setting (118), and wallpaper opens the system picker (260).
     * Everything else runs applySetting in the background.
     */
    protected void applyDownloadedVideo() {
        if (System.currentTimeMillis() - lastProcessTime <= 1000L) {
            return;
        }
        lastProcessTime = System.currentTimeMillis();
        if (RomUtils.isSystemSetMode() && clickType == EnumVideoBtnClickType.设来电秀.getType()) {
            hideLoading();
            String currentVideoPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_video_path";
            File currentVideoFile = new File(currentVideoPath);
            FileUtils2.writeString(currentVideoFile, videoPath);
            if (currentVideo != null) {
                currentVideo.setTime(currentVideoFile.lastModified() * 2L);
                currentVideo.setContactName(getResources().getString(R.string.current_set));
                currentVideo.setDirPath(currentVideoPath);
                currentVideo.setAudioUrl(audioPath);
                currentVideo.setAacUrl(currentVideo.getAacUrl());
                currentVideo.setDirName("current_video_path");
                ThreadUtils.runInBackground(() -> onDownloadedFile(currentVideoFile));
            }
            ActivityUtils.startCallShowSetting(this, 118, videoPath);
            return;
        }
        if (RomUtils.isSystemSetMode() && clickType == EnumVideoBtnClickType.设壁纸.getType()) {
            hideLoading();
            WallpaperHelper.setWallpaperForMiuiFragment(this, 260, videoPath);
            return;
        }
        boolean useVideoAsAudio = RomUtils.isNewCallShowMode();
        ThreadUtils.runInBackground(() -> applySetting(useVideoAsAudio));
    }

    /**
     * Offers the other action. A call-show type starts a wallpaper set, and any other type starts
     * a call-show set, both without a reward ad.
     */
    public void setByClickType(int type) {
        if (currentVideo != null) {
            if (type == EnumVideoBtnClickType.设来电秀.getType()) {
                setWallpaperWithAd(currentVideo, false, false);
            } else {
                setIncomingCallWithAd(currentVideo, false, false, false, 0);
            }
        }
    }

    /**
     * Storage comes first when missing; either result then continues to
     * checkPermissionsAndSetVideo.
     */
    public void checkContactsPermission() {
        if (!AccessibilityHelper.getInstance().isStorageGranted() && getActivity() != null) {
            AndPermission.with(getActivity()).runtime().permission(Permission.Group.STORAGE)
                    .onGranted(list -> onCallShowStorageGranted(list))
                    .onDenied(list -> onCallShowStorageDenied(list))
                    .start();
        } else {
            checkPermissionsAndSetVideo();
        }
    }

    @Override
    public void onItemChecked(int index, boolean checked) {
    }

    /**
     * Called after a merge. The merged file becomes both videoPath and the video's local URL.
     */
    public void updateLocalVideoUrl() {
        videoPath = convertedPath;
        if (currentVideo != null) {
            currentVideo.setLocalUrl(videoPath);
        }
    }

    /**
     * The first error deletes the partial file and downloads once more with the shared listener. A
     * second error reports failure and logs the HTTP status (0 for other errors) with the message
     * cut to 256 characters, then resets the retry count.
     */
    @Override
    public void onDownloadError(Exception error) {
        try {
            settingResult = 0;
            Logger.debug("PhotoVideoFragment", "onError: " + error.getMessage());
            if (retryCount == 0) {
                retryCount++;
                FileUtils2.delete(videoPath);
                DownloadManager.getInstance().downloadFile(videoPath, UUID.randomUUID().toString(), videoUrl, true,
                        downloadListener, progressListener);
            } else {
                hideLoading();
                presenter.onSetFailed();
                logSetResult("视频文件下载错误，code: "
                        + (error instanceof HttpException ? ((HttpException) error).code() : 0) + "，msg: "
                        + ExceptionFormatter.format(error, 256), LogEnums.SET_STATE.SETTING_FAILED,
                        presenter.getSetTab(clickType));
                retryCount = 0;
            }
        } catch (Throwable throwable) {
            Logger.error("vexa", "BaseVideoFragment -> onError", throwable);
        }
    }

    /**
     * Drops the music change and returns to the editor with the "back to edit" status and
     * KEY_FROM_EDIT.
     */
    @Override
    public void cancel() {
        Logger.debug("vexa", "BaseVideoFragment -> cancel");
        isChangeMusic = false;
        if (currentVideo != null) {
            currentVideo.setChangeMusic(false);
            if (presenter != null) {
                presenter.logCancelSave(currentVideo);
            }
        }
        if (getActivity() != null) {
            Intent data = new Intent();
            data.putExtra(AppConstants.KEY_FROM_EDIT, true);
            data.putExtra("key_diy_video_status", EnumVideoStatusType.返回编辑.getType());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().onBackPressed();
            Logger.debug("vexa", "BaseVideoFragment -> onBackPressed");
        }
    }

    @Override
    public void checkStorageForContacts() {
        if (!AccessibilityHelper.getInstance().isStorageGranted() && getActivity() != null) {
            AndPermission.with(getActivity()).runtime().permission(Permission.Group.STORAGE)
                    .onGranted(list -> onContactsSetStorageGranted(list))
                    .onDenied(list -> onContactsSetStorageDenied(list))
                    .start();
        } else {
            setWithLoading();
        }
    }

    /**
     * Shows the failure toast on the UI thread, clears the wallpaper-in-progress state and logs
     * the failure.
     */
    protected void onWallpaperSetFailed() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showSetFailedToast());
        }
        UserConfigCache.getInstance().setFirstLaunch(false);
        isSettingWallpaper = false;
        logSetResult("设置壁纸失败", LogEnums.SET_STATE.SETTING_FAILED, LogEnums.SET_TAB.SET_WALL_PAPER);
        if (RomUtils.isVivo()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }
    }

    @Override
    public void onVideoStateChanged(boolean playing, Video video, int index) {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * For image content, the wallpaper file is named from the cover's MD5 when the helper is
     * installed, or fixed as wallpaper.mp4 otherwise. The chosen path is written to
     * current_wallpaper_path before the success is logged and recorded.
     */
    protected void applyWallpaperFile() {
        if (columnsId == EnumTabType.图片上传.getType()
                || currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getType()) {
            if (WallpaperHelper.isHelperInstalled()) {
                if (currentVideo.getCover() != null) {
                    videoPath = StoragePaths.getVideoSaveDir(getActivity()) + File.separator
                            + Md5Util.md5(currentVideo.getCover()) + "_wallpaper.mp4";
                } else {
                    videoPath = StoragePaths.getVideoSaveDir(getActivity()) + File.separator + "wallpaper.mp4";
                }
            } else {
                videoPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "wallpaper.mp4";
            }
        }
        if (videoPath != null) {
            String wallpaperPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_wallpaper_path";
            FileUtils2.writeString(new File(wallpaperPath), videoPath);
        }
        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_WALL_PAPER);
        if (RomUtils.isVivo()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }
        if (presenter != null) {
            presenter.saveWallpaperRecord(currentVideo, videoPath, 0);
        }
    }

    /**
     * Decides what follows a permission result. Missing permissions lead to the guide screen or
     * MainfestPermissionDialog; once nothing is missing, the accessibility guide or the set itself
     * runs. The list can be changed in place.
     */
    protected void checkPermissionsAndRequest(List<String> permissions, boolean asCallerId) {
        // On API 28 and later, an already granted READ_PHONE_STATE is removed from the list. Only
        // the first match is removed, because of the break.
        if (Build.VERSION.SDK_INT >= 28 && permissions.size() > 0) {
            List<String> toRemove = new ArrayList<>();
            int index = 0;
            try {
                for (; index < permissions.size(); index++) {
                    if (TextUtils.equals(permissions.get(index), "android.permission.READ_PHONE_STATE")
                            && ContextCompat.checkSelfPermission(GlobalApp.getInstance(), permissions.get(index)) == 0) {
                        toRemove.add(permissions.get(index));
                        break;
                    }
                }
                permissions.removeAll(toRemove);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // On the old mode, ROMs that need phone-state access get any ungranted phone permissions
        // added to the list, except for lock screen.
        if (!RomUtils.isNewCallShowMode() && RomUtils.isHuawei() && RomUtils.needPhoneStatePermission()
                && clickType != EnumVideoBtnClickType.设锁屏.getType()) {
            if (permissions == null) {
                permissions = new ArrayList<>();
            }
            List<String> phonePermissions = Arrays.asList(AppConstants.PHONE_PERMISSIONS);
            for (int index = 0; index < phonePermissions.size(); index++) {
                if (!permissions.contains(phonePermissions.get(index))
                        && ContextCompat.checkSelfPermission(GlobalApp.getInstance(), phonePermissions.get(index)) != 0) {
                    permissions.add(phonePermissions.get(index));
                }
            }
        }
        if (permissions != null && permissions.size() != 0) {
            boolean anyDenied = AndPermission.hasAlwaysDeniedPermission(GlobalApp.getInstance(), permissions);
            if (anyDenied) {
                // Only the first always-denied result of an attempt opens the guide.
                // READ_PHONE_STATE is added to its list when it is missing and the set needs it.
                if (isPermissionRequested) {
                    isPermissionRequested = false;
                    if (ContextCompat.checkSelfPermission(GlobalApp.getInstance(), "android.permission.READ_PHONE_STATE") != 0
                            && !permissions.contains("android.permission.READ_PHONE_STATE")
                            && clickType != EnumVideoBtnClickType.设锁屏.getType() && !RomUtils.isNewCallShowMode()) {
                        permissions.add("android.permission.READ_PHONE_STATE");
                    }
                    showPermissionDialog(permissions);
                } else if (getActivity() != null) {
                    new MainfestPermissionDialog(this, clickType, this, asCallerId ? this : null).show();
                }
            } else if (getActivity() != null) {
                new MainfestPermissionDialog(this, clickType, this, asCallerId ? this : null).show();
            }
        } else {
            if (presenter != null && presenter.needAccessibilityGuide(clickType)) {
                ActivityUtils.openAccessibilitySettings(this, 999, false);
            } else {
                setWithLoading();
            }
        }
    }

    /**
     * Runs after contacts are picked. The extra true argument marks the request as a contacts
     * request, and the unlock flow always runs with the reward path.
     */
    protected void setIncomingCallAd() {
        if (currentVideo != null) {
            logChargeVideo(currentVideo);
        }
        UnlockRequest request = new UnlockRequest(getActivity(), currentVideo, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设来电秀.getCode(), true, sourceTab, this);
        adHelper = new ContactsUnlockStrategy(null, request);
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adHelper.isAdEnabled(), true);
        adHelper.setHandler(unlockHandler);
        adHelper.runUnlockFlow();
    }

    /**
     * Fills in audioPath and videoPath. It returns false only when the presenter gives no video
     * path; a thrown error still returns true. The audio file is named from an MD5 of the video
     * URL plus the audio URL, the media id or the video id, whichever comes first.
     */
    protected boolean prepareVideoSource() {
        try {
            if (currentVideo == null) {
                currentVideo = createDefaultVideo();
            }
            if (currentVideo != null) {
                // A source of 0 means none was recorded, and the fragment's own tab is used
                // instead.
                int videoSource = currentVideo.getSource() == 0 ? sourceTab : currentVideo.getSource();
                videoUrl = currentVideo.getVideoOverlayUrl();
                Logger.debug("vexa", " -> source: " + sourceTab + ", videoUrl: " + videoUrl);
                if (StringUtils.isEmpty(audioPath) || !FileUtils2.exists(audioPath)) {
                    String audioName = StringUtils.isNotEmpty(currentVideo.getAudioUrl())
                            ? Md5Util.md5(videoUrl + currentVideo.getAudioUrl())
                            : StringUtils.isNotEmpty(currentVideo.getMediaId())
                            ? Md5Util.md5(videoUrl + currentVideo.getMediaId())
                            : Md5Util.md5(videoUrl + currentVideo.getId());
                    audioPath = StoragePaths.getAudioDir(getActivity()) + File.separator + audioName + ".aac";
                }
                if (presenter != null) {
                    // An existing local file is used when the video has an audio URL. Otherwise
                    // the remote URL goes to the presenter.
                    String sourcePath = StringUtils.isNotEmpty(currentVideo.getAudioUrl())
                            && StringUtils.isNotEmpty(videoPath) ? videoPath : videoUrl;
                    videoPath = presenter.getVideoPath(videoSource, clickType, currentVideo, sourcePath);
                    if (TextUtils.isEmpty(videoPath)) {
                        return false;
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return true;
    }

    protected void showMaterialDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(getActivity(), sourceTab, currentVideo, this);
        }
        if (!permissionDialog.isDialogShowing()) {
            permissionDialog.showDialog();
        }
    }

    /**
     * Storage comes first when missing, and a denial opens the settings dialog with request 265.
     */
    @Override
    public void checkStorageForRing() {
        AccessibilityHelper.getInstance().setClickType(clickType);
        if (!AccessibilityHelper.getInstance().isStorageGranted() && getActivity() != null) {
            AndPermission.with(getActivity()).runtime().permission(Permission.Group.STORAGE)
                    .onGranted(list -> onRingStorageGranted(list))
                    .onDenied(list -> onRingStorageDenied(list))
                    .start();
        } else {
            setWithLoading();
        }
    }

    /**
     * Saves at once when storage is already granted. Otherwise it asks, and only a grant
     * continues.
     */
    public void checkStorageAndSave() {
        try {
            FragmentActivity activity = getActivity();
            String[] storagePermissions = Permission.Group.STORAGE;
            if (PermissionGuideHelper.hasAllPermissions(activity, storagePermissions)) {
                saveVideoEx();
            } else {
                AndPermission.with(getActivity()).runtime().permission(storagePermissions)
                        .onGranted(list -> onSaveStorageGranted(list))
                        .start();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Posts the preview to the UI thread, only for the creation and local tabs and only when there
     * is a view and a contact.
     */
    protected void updateContactPreview(ContactInfo contactInfo) {
        if (getActivity() != null && (sourceTab == EnumTabType.创作.getType() || sourceTab == EnumTabType.本地视频.getType())
                && contactView != null && contactInfo != null) {
            getActivity().runOnUiThread(() -> showContactPreview(contactInfo));
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideLoadingDialog() {
        try {
            if (publishingDialog != null) {
                publishingDialog.dismiss();
                publishingDialog = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onProgress(int progress) {
        onProgressUpdate(progress);
    }

    @Override
    public void onSetRingClick(Video video) {
        setRingtoneWithAd(video, !isAdDialogNeeded(), true);
    }

    /**
     * In the system-set mode, call show only needs storage. Otherwise, missing permissions go to
     * requestSettingPermissions, a needed accessibility guide opens with request 998 (answered by
     * resume()), and when both are satisfied the set starts.
     */
    public void checkPermissionsAndSetVideo() {
        if (RomUtils.isSystemSetMode() && clickType == EnumVideoBtnClickType.设来电秀.getType()) {
            AndPermission.with(getActivity()).runtime().permission(Permission.Group.STORAGE)
                    .onGranted(list -> onSystemCallShowStorageGranted(list))
                    .onDenied(list -> onSystemCallShowStorageDenied(list))
                    .start();
        } else {
            boolean guideSupported = RomUtils.supportsAccessibilityGuide();
            boolean needGuide;
            if (presenter != null) {
                needGuide = presenter.needAccessibilityGuide(clickType);
            } else {
                needGuide = false;
            }
            if (!guideSupported || !needGuide) {
                if (presenter != null && !presenter.hasRequiredPermissions(getActivity())) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // Reached only when the guide is not needed, or when the ROM cannot show
                        // it. In the second case both flags are false, so the explaining dialog is
                        // shown first.
                        requestSettingPermissions(!needGuide, !needGuide);
                    }
                    return;
                }
            }
            if (presenter != null && needGuide) {
                ActivityUtils.openAccessibilitySettings(this, 998, false);
                return;
            }
            setWithLoading();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    @Override
    public void initParam(Bundle args) {
        FragmentParams.bind(this, args);
    }

    /**
     * Pushes the new music to the presenter and clears the change flags.
     */
    protected void updateVideoMusic() {
        try {
            if (presenter != null) {
                presenter.updateVideoMusic(currentVideo);
            }
            isChangeMusic = false;
            currentVideo.setChangeMusic(false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Shows the contacts permission dialog for this ROM. On denial, if the read or write grant is
     * missing, an always-denied result opens the settings guide, ROMs outside the three vendor
     * checks get a tip dialog, and the listed ROMs are asked again. Dismissing the dialog logs a
     * cancel.
     */
    public void requestContactPermissions() {
        Dialog dialog;
        if (RomUtils.isVivo() && StringUtils.isRomVersionBetween("2.5", "4.0")) {
            dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                @Override
                public void onDeny(List<String> deniedPermissions, int type) {
                    if (!AccessibilityHelper.getInstance().isReadContactsGranted()
                            || !AccessibilityHelper.getInstance().isWriteContactsGranted()) {
                        if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getInstance(), deniedPermissions)) {
                            goContactsPermission();
                        } else if (!RomUtils.isOppo() && !RomUtils.isVivo() && !RomUtils.isHuawei()) {
                            presenter.showPermissionTipDialog(BaseVideoFragment.this, R.string.message_configure4);
                        } else {
                            requestContactPermissions();
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    onUnlockCancelled();
                }
            }, () -> onVivoDialogAllowed());
        } else {
            dialog = new MainfestPermissionStorageDialog(272, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> deniedPermissions, int type) {
                    if (!AccessibilityHelper.getInstance().isReadContactsGranted()
                            || !AccessibilityHelper.getInstance().isWriteContactsGranted()) {
                        if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getInstance(), deniedPermissions)) {
                            goContactsPermission();
                        } else if (!RomUtils.isOppo() && !RomUtils.isVivo() && !RomUtils.isHuawei()) {
                            presenter.showPermissionTipDialog(BaseVideoFragment.this, R.string.message_configure4);
                        } else {
                            requestContactPermissions();
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    onUnlockCancelled();
                }
            }, () -> onStorageDialogAllowed());
        }
        dialog.show();
    }

    /**
     * Deletes only the app's own edited intermediates: files under /theme_xiu/video that are not
     * _h264 outputs, while the video is marked edited and did not come from the watermark-removal
     * tab.
     */
    protected void deleteEditedVideo(String path) {
        if (StringUtils.isNotEmpty(path) && path.contains("/theme_xiu/video") && !path.contains("_h264") && isDiyEdited
                && sourceTab != EnumTabType.去水印.getType()) {
            FileUtils2.delete(path);
        }
    }

    /**
     * Returns true after showing the save-or-discard dialog, which tells the caller to hold back.
     * It returns false when nothing changed or when the column is the image-upload tab.
     */
    public boolean checkUnsavedChanges() {
        if (!isChangeMusic) {
            if (currentVideo == null || !currentVideo.hasChangeMusic()) {
                return false;
            }
        }
        if (columnsId != EnumTabType.图片上传.getType()) {
            if (saveDialog == null && getActivity() != null) {
                saveDialog = new CommonDialog(getActivity(),
                        "是否保存当前制作的视频？",
                        "保存后的视频将存储在“草稿箱”中",
                        "不保存", "保存并退出", this);
            }
            if (!saveDialog.isShowing()) {
                saveDialog.show();
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the downloader finishes. A complete file is applied. A short file is deleted and
     * downloaded again once, and after that second try nothing more happens here.
     */
    @Override
    public void onCheckDownloadFinished(long contentLength) {
        if (clickType == EnumVideoBtnClickType.设铃声.getType() && FileUtils2.exists(audioPath)) {
            applyDownloadedVideo();
        } else if (FileUtils2.getLength(videoPath) >= contentLength) {
            copyVideoToAlbum();
            applyDownloadedVideo();
            retryCount = 0;
        } else if (retryCount == 0) {
            retryCount++;
            FileUtils2.delete(videoPath);
            settingResult = 0;
            DownloadManager.getInstance().downloadFile(videoPath, UUID.randomUUID().toString(), videoUrl, true,
                    downloadListener, progressListener);
        }
    }

    protected void deleteVideo() {
        if (presenter != null) {
            presenter.deleteVideo(currentVideo);
        }
    }

    public void showLoadingDialogSaving() {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (savingDialog == null) {
                    savingDialog = new LoadingDialog(getActivity(), "保存中...");
                }
                savingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onSetSkinClick(Video video, int index) {
        try {
            Intent intent = new Intent(getActivity(), SkinSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    protected void updateVideoRecord() {
        if (presenter != null) {
            presenter.updateVideoRecord(currentVideo);
            presenter.uploadVideoRecord(currentVideo);
        }
    }

    /**
     * Opens the picker at once when contacts are granted. Otherwise it requests them, and a denial
     * shows the ROM-specific dialog.
     */
    public void requestContactsAndSelect() {
        if (!AccessibilityHelper.getInstance().isContactsGranted()) {
            AndPermission.with(getActivity()).runtime().permission(AppConstants.CONTACTS_PERMISSIONS)
                    .onGranted(list -> onContactsPermissionGranted(list))
                    .onDenied(list -> onContactsPermissionDenied(list))
                    .start();
        } else {
            openContactSelect();
        }
    }

    @Override
    public void onVideoSetWallpaper(Video video) {
        setWallpaperWithAd(video, !isAdDialogNeeded(), true);
    }

    protected void updateVideoPosition(int index) {
        if (presenter != null) {
            presenter.updateVideoPosition(currentVideo, index);
        }
    }

    /**
     * Request code 4; onActivityResult reads the "contacts" extra from the result.
     */
    public void openContactSelect() {
        startActivityForResult(new Intent(getActivity(), SelectContactsActivity.class), 4);
    }

    /**
     * Clears any earlier contacts before picking new ones.
     */
    @Override
    public void onSetContactsClick() {
        selectedContacts = null;
        selectedContact = null;
        clickType = EnumVideoBtnClickType.指定联系人.getType();
        selectContacts();
        presenter.logSelectContacts(currentVideo);
    }

    /**
     * Pauses playback and lets the current strategy unlock without showing the tip.
     */
    @Override
    public void skipAdTip() {
        pauseVideo();
        if (adHelper != null) {
            adHelper.dispatchUnlock();
        }
    }

    protected void logSetResult(String reason, LogEnums.SET_STATE state, LogEnums.SET_TAB tab) {
        logSettingEvent(reason, null, state, tab);
    }

    /**
     * The save dialog's confirm. It logs the draft event even when the login or the save does not
     * go ahead.
     */
    @Override
    public void sure(String content) {
        if (checkUserLogin()) {
            checkStorageAndSave();
        }
        if (presenter != null) {
            presenter.logSaveDraft(currentVideo);
        }
    }

    /**
     * Routes returns from the pages this fragment opened: 260 the wallpaper picker, 4 the contact
     * picker, 6 the ring picker, 5/996/997 the contacts settings, and 118 the system call-show
     * setting. 263, 265, 275 and 276 re-run their checks. 261, 262, 7, 8 and 1 are ignored. 999,
     * 998 and any other code go through the permission chain again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("BaseVideoFragment", "onActivityResult:" + requestCode + "," + resultCode);
        try {
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            if (requestCode == 260) {
                UserConfigCache.getInstance().setFirstLaunch(false);
                // Success is judged by whether this app's live wallpaper is actually running, not
                // by resultCode.
                if (getActivity() != null && (VideoWallPaperService.isLiveWallpaperActive(getActivity())
                        || WallpaperHelper.isWallPaperRunning(getActivity()))) {
                    if (presenter != null) {
                        presenter.showSetSuccessDialog(getActivity(), currentVideo, clickType, new DialogView() {
                            @Override
                            public void setEnabled(Boolean result) {
                            }

                            @Override
                            public void setCount(int index) {
                                if (currentVideo != null) {
                                    setIncomingCallWithAd(currentVideo, false, false, false, 0);
                                }
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    }
                    applyWallpaperFile();
                } else {
                    logSetResult("取消设置壁纸", LogEnums.SET_STATE.UN_SETTING, LogEnums.SET_TAB.SET_WALL_PAPER);
                    if (RomUtils.isVivo()) {
                        ToastUtils.getInstance().showCenter("应用已取消，请重新设置");
                        PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
                    }
                }
            } else if (requestCode == 4) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<ContactInfo> contacts = (List<ContactInfo>) data.getSerializableExtra("contacts");
                    selectedContacts = contacts;
                    if (contacts != null && contacts.size() > 0) {
                        setIncomingCallAd();
                    } else {
                        ThreadUtils.runInBackground(() -> onContactSelectCancelled());
                    }
                } else {
                    ThreadUtils.runInBackground(() -> onContactSelectFailed());
                }
            } else if (requestCode != 5 && requestCode != 997 && requestCode != 996) {
                if (requestCode == 6) {
                    if (resultCode == Activity.RESULT_OK && data != null && currentVideo != null) {
                        isDiyEdited = false;
                        onRingSelected((IRingInfo) data.getSerializableExtra("ring_list_select_info"), null, true);
                    }
                } else if (requestCode != 261 && requestCode != 262 && requestCode != 7 && requestCode != 8
                        && requestCode != 1) {
                    if (requestCode == 263) {
                        selectContacts();
                    } else if (requestCode == 265) {
                        lastProcessTime = 0L;
                        checkStorageForRing();
                    } else if (requestCode == 275) {
                        lastProcessTime = 0L;
                        checkStorageForContacts();
                    } else if (requestCode == 276) {
                        lastProcessTime = 0L;
                        downloadOrSetWithLoading(false);
                    } else if (requestCode == 118) {
                        PrefsUtil.putBoolean("sp_block_incall_video", false);
                        logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS, LogEnums.SET_TAB.SET_VIDEO);
                    } else {
                        // With no action pending, the opening flags are cleared and the user is
                        // asked to retry.
                        if (clickType == 0) {
                            SpHelper.getInstance().remove("sp_is_opening");
                            SpHelper.getInstance().remove("sp_has_opened_all");
                            ToastUtils.getInstance().show("设置失败，请稍后重试！");
                            return;
                        }
                        AccessibilityHelper.getInstance().setClickType(clickType);
                        if (RomUtils.isHuawei()) {
                            // Waits 400 ms on ROMs matching RomUtils.isHuawei() before reading the
                            // permission state again.
                            ThreadUtils.sleep(400L);
                        }
                        if (presenter.needAccessibilityGuide(clickType)) {
                            permissionGuideDialog = new PermissionGuideTipDialog(this, this);
                            permissionGuideDialog.show();
                            return;
                        }
                        if (!presenter.hasRequiredPermissions(getActivity())) {
                            checkPermissionsAndSet(true);
                            return;
                        }
                        PermissionEntity permissionEntity = AccessibilityHelper.getInstance().getSettingsEntity();
                        // The phone-permission explanation dialog is shown at most once, tracked
                        // by key_permission_phone.
                        boolean phonePermissionChecked = SpHelper.getInstance().getBoolean("key_permission_phone", false);
                        if (clickType != EnumVideoBtnClickType.设锁屏.getType() && !RomUtils.isNewCallShowMode()
                                && permissionEntity != null && !phonePermissionChecked) {
                            SpHelper.getInstance().putBoolean("key_permission_phone", true);
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                new MainfestPermissionPhoneDialog(getActivity(), this).show();
                            }
                            return;
                        }
                        if (RomUtils.isOppo() && TextUtils.equals(RomUtils.getRomVersion(), "V3.0")) {
                            showVideoSelectAlert();
                        }
                        if (clickType > 0) {
                            SpHelper.getInstance().remove("sp_is_opening");
                            SpHelper.getInstance().remove("sp_has_opened_all");
                        }
                        lastProcessTime = 0L;
                        // 999 continues the set directly. 998 goes through resume(), which checks
                        // the write-settings permission first.
                        if (requestCode == 999) {
                            setWithLoading();
                        } else if (requestCode == 998) {
                            resume();
                        }
                    }
                }
            } else {
                // After a contacts settings page, the dialog is shown again while contacts are
                // still not granted; otherwise the picker opens.
                if (!AccessibilityHelper.getInstance().isContactsGranted() && getActivity() != null) {
                    Dialog permissionDialog;
                    if (RomUtils.isVivo() && StringUtils.isRomVersionBetween("2.5", "4.0")) {
                        permissionDialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> deniedPermissions, int type) {
                                if (!AccessibilityHelper.getInstance().isReadContactsGranted()
                                        || !AccessibilityHelper.getInstance().isWriteContactsGranted()) {
                                    if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getInstance(), deniedPermissions)) {
                                        goContactsPermission();
                                    } else if (!RomUtils.isOppo() && !RomUtils.isVivo() && !RomUtils.isHuawei()) {
                                        Logger.debug("777777", "onDeny 4");
                                        presenter.showPermissionTipDialog(BaseVideoFragment.this, R.string.message_configure4);
                                    } else {
                                        requestContactPermissions();
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                onUnlockCancelled();
                            }
                        }, () -> onVivoPermissionAllowed());
                    } else {
                        permissionDialog = new MainfestPermissionStorageDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> deniedPermissions, int type) {
                                if (!AccessibilityHelper.getInstance().isReadContactsGranted()
                                        || !AccessibilityHelper.getInstance().isWriteContactsGranted()) {
                                    if (AndPermission.hasAlwaysDeniedPermission(GlobalApp.getInstance(), deniedPermissions)) {
                                        goContactsPermission();
                                    } else if (!RomUtils.isOppo() && !RomUtils.isVivo() && !RomUtils.isHuawei()) {
                                        presenter.showPermissionTipDialog(BaseVideoFragment.this, R.string.message_configure4);
                                    } else {
                                        requestContactPermissions();
                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                onUnlockCancelled();
                            }
                        }, () -> onStoragePermissionAllowed());
                    }
                    if (!getActivity().isFinishing()) {
                        permissionDialog.show();
                    }
                    return;
                }
                openContactSelect();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
    }

    @Override
    public void onClick() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    /**
     * startType 0 opens the accessibility guide when the presenter needs it. startType 1 shows
     * MainfestPermissionDialog. Everything else opens the settings guide for the denied list.
     */
    @Override
    public void onDeny(List<String> list, int startType) {
        if (startType == 0) {
            if (presenter != null && presenter.needPermissionGuide()) {
                ActivityUtils.openAccessibilitySettings(this, 999, false);
                return;
            }
        }
        if (startType == 1 && getActivity() != null) {
            new MainfestPermissionDialog(this, clickType, this, null).show();
        } else {
            showPermissionDialog(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (basePresenter != null) {
            basePresenter.onDestroy();
        }
        basePresenter = null;
    }

    /**
     * Stops and releases any FFmpeg job when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        appContext = null;
    }

    @Override
    public void onDismiss() {
        onUnlockCancelled();
    }

    @Override
    public void onError(Throwable throwable) {
        PhotoVideoDialogCallback.super.onError(throwable);
    }

    /**
     * Logs and reports the set result with a usage code: 1 for the caller's own call show, 2 for
     * chosen contacts, 0 otherwise. The free count is reported only on success, by comparing the
     * SETTING_SUCCESS code with the state's ordinal. Recommendations load once for each video.
     */
    protected void logSettingEvent(String reason, String tabName, LogEnums.SET_STATE state, LogEnums.SET_TAB tab) {
        if (presenter != null && currentVideo != null) {
            int usage;
            if (clickType == EnumVideoBtnClickType.设来电秀.getType()) {
                if (isCallerPhone) {
                    usage = 1;
                } else {
                    usage = 0;
                }
            } else if (clickType == EnumVideoBtnClickType.指定联系人.getType()) {
                usage = 2;
            } else {
                usage = 0;
            }
            presenter.logSetResult(currentVideo, reason, tabName, state, tab, usage);
            presenter.reportSetResult(currentVideo, tab, state.ordinal(), reason);
            if (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == state.ordinal()) {
                new RemoteApi().reportFreeCount();
            }
            if (!currentVideo.isHasRecommend()) {
                presenter.loadRecommend(currentVideo);
            }
        }
    }

    /**
     * In the new call-show mode, videos are copied to the album for every action except wallpaper
     * and lock screen.
     */
    protected void copyVideoToAlbum() {
        if (RomUtils.isNewCallShowMode() && clickType != EnumVideoBtnClickType.设壁纸.getType()
                && clickType != EnumVideoBtnClickType.设锁屏.getType()) {
            VideoUtils.copyToAlbum(getActivity(), videoPath);
        }
    }

    @Override
    @NonNull
    public synchronized CacheStore<String, Object> provideCache() {
        if (cacheStore == null) {
            cacheStore = AppComponents.from(getActivity()).cacheFactory().build(CacheMode.FRAGMENT);
        }
        return cacheStore;
    }

    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onVideoLike(Video video) {
    }

    /**
     * True only when the VIP-offer ad dialog is enabled, the ad config allows unlock reward
     * videos, and the VIP offer is not blocked. Callers pass its negation as fromCheckbox.
     */
    protected boolean isAdDialogNeeded() {
        return SpHelper.getInstance().getBoolean("sp_ad_dialog_show_open_vip")
                && AdConfigManager.getInstance().shouldShowUnlockRewardVideo()
                && !SpHelper.getInstance().getBoolean("can_not_open_vip");
    }

    @Override
    public void onVideoComment(Video video) {
    }

    /**
     * A ringtone with a stored AAC URL downloads just the audio. Otherwise an existing file is
     * applied, a remote URL is downloaded through DownloadCallback, and no source at all ends in
     * failure.
     */
    public void downloadAndSetVideo() {
        if (clickType == EnumVideoBtnClickType.设铃声.getType() && FileUtils2.exists(audioPath)) {
            applyDownloadedVideo();
        } else {
            if (clickType == EnumVideoBtnClickType.设铃声.getType()) {
                if (currentVideo != null && StringUtils.isNotEmpty(currentVideo.getAacUrl())) {
                    VideoDownloader.getInstance().download(currentVideo.getAacUrl(), audioPath, new DownloadCallback(this));
                    return;
                }
            }
            if (FileUtils2.exists(videoPath)) {
                copyVideoToAlbum();
                applyDownloadedVideo();
            } else if (StringUtils.isNotEmpty(videoUrl)) {
                VideoDownloader.getInstance().download(videoUrl, videoPath, new DownloadCallback(this));
            } else {
                if (presenter != null) {
                    presenter.onSetFailed();
                }
                hideLoading();
            }
        }
    }

    @Override
    public void onVideoDownload(Video video) {
    }

    protected void setWithLoading() {
        downloadOrSetWithLoading(true);
    }

    /**
     * RewardAdDialog is shown only until sp_has_shown_reward_dialog is set. After that, the tip
     * is skipped through skipAdTip.
     */
    protected void showAdTip(boolean isLimit, int leaveCount) {
        if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
            if (getActivity() != null) {
                rewardAdDialog = new RewardAdDialog(getActivity(), null, isLimit, leaveCount, new app.callback.ConfirmListener() {
                    @Override
                    public void cancel() {
                        onAdUnlockCancel();
                    }

                    @Override
                    public void sure() {
                        skipAdTip();
                    }
                });
                rewardAdDialog.show();
            }
        } else {
            skipAdTip();
        }
    }

    /**
     * Does nothing once the activity is destroyed, and reuses the dialog until hideLoading sets it
     * to null.
     */
    public void showLoading() {
        if (ActivityUtils.isDestroyed(getActivity())) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void showLoadingDialog() {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (publishingDialog == null) {
                    publishingDialog = new LoadingDialog(getActivity(), "发布中...");
                }
                publishingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The text lock screen opens the gesture-lock screen; the video lock screen goes through the
     * unlock flow.
     */
    @Override
    public void onSetLockScreenClick(Video video, boolean textLockScreen) {
        if (textLockScreen) {
            clickType = EnumVideoBtnClickType.设文字锁屏.getType();
            Intent intent = new Intent(getActivity(), GestureLockSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
        } else {
            setLockScreenWithAd(video, !isAdDialogNeeded(), true);
        }
    }

    /**
     * Debounced by 300 ms. The video source is resolved first. A pending blocked call-show result
     * (1 or 2) is checked against the stored call-show file instead. A video with an unmerged
     * soundtrack is merged before it is set (type 1), and everything else is downloaded or applied
     * directly.
     */
    protected void downloadOrSetWithLoading(boolean showLoading) {
        Logger.debug("vexa", "BaseVideoFragment -> downloadOrSetWithLoading");
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSetTime < 300L) {
            return;
        }
        lastSetTime = currentTime;
        if (showLoading) {
            showLoading();
        }
        boolean videoValid = prepareVideoSource();
        // This branch covers every click type except call show with a pending result of 1 or 2.
        if (settingResult != 1 && settingResult != 2 || clickType != EnumVideoBtnClickType.设来电秀.getType()) {
            if (videoValid) {
                try {
                    if (!isDiyEdited) {
                        // Merging happens only when the video has an audio URL, is edited or not
                        // from drafts, and the action is call show, contacts or wallpaper.
                        if (currentVideo != null && StringUtils.isNotEmpty(currentVideo.getAudioUrl())
                                && (isEditedVideo || sourceTab != EnumTabType.草稿箱.getType())
                                && (clickType == EnumVideoBtnClickType.设来电秀.getType()
                                || clickType == EnumVideoBtnClickType.指定联系人.getType()
                                || clickType == EnumVideoBtnClickType.设壁纸.getType())) {
                            mergeAudioVideoFFmpeg(originVideoUrl, currentVideo.getAudioUrl(), 1);
                            return;
                        }
                    }
                    downloadAndSetVideo();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                hideLoading();
                ToastUtils.getInstance().showLong("设置失败，视频从本地相册被删除了，请重新创作");
                settingResult = 0;
            }
        } else {
            String callShowVideoPath = FileUtils2.getCallShowVideoPath(getActivity());
            boolean isValidVideo = FileUtils2.isValidVideo(callShowVideoPath);
            // A missing or invalid stored call-show file is replaced by downloading
            // defaultVideoUrl into it. If no path is stored, or the file is valid, the
            // block-result popup shows instead.
            if (StringUtils.isNotEmpty(callShowVideoPath) && (!FileUtils2.exists(callShowVideoPath) || !isValidVideo)) {
                videoUrl = defaultVideoUrl;
                videoPath = callShowVideoPath;
                audioPath = StoragePaths.getAudioDir(getActivity()) + File.separator + Md5Util.md5(videoUrl) + ".aac";
                VideoDownloader.getInstance().download(videoUrl, videoPath, new DownloadCallback(this));
            } else {
                showCallBlockResult(0);
                settingResult = 0;
            }
        }
    }

    @Override
    public void onVideoDelete(Video video) {
    }

    @Override
    public void onSelectChanged(int index, boolean selected) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Opens the contacts settings for the read permission (997) or, once that is granted, for the
     * write permission (996). Depending on the ROM, a guide is shown directly or through handler
     * messages 2/4, and each cancels the other's pending message. Any failure falls back to a tip
     * dialog.
     */
    public void goContactsPermission() {
        try {
            if (!AccessibilityHelper.getInstance().isReadContactsGranted()) {
                Logger.debug("888888", "goContactsPermission ReadContact");
                AccessibilityHelper.getInstance().prepareContactsGuide();
                PermissionEntity permissionEntity = AccessibilityHelper.getInstance().getContactsEntity();
                if (permissionEntity != null && permissionEntity.getSettingsIntent() != null) {
                    startActivityForResult(permissionEntity.getSettingsIntent(), 997);
                    if (RomUtils.isVivo() && (StringUtils.isRomVersionBetween("2.5", "2.6") || Build.VERSION.SDK_INT <= 22)
                            && !AccessibilityHelper.getInstance().isGuideShown()) {
                        if (!permissionEntity.isGuideShown()) {
                            permissionEntity.setTipRes(R.string.service_permission_enable);
                            startActivity(permissionEntity.getGuideIntent());
                            permissionEntity.setGuideShown(true);
                        }
                    } else if (RomUtils.isHuawei() && StringUtils.isRomVersion("10.0.0")) {
                        permissionEntity.setTipRes(R.string.accessibility_service_already_open);
                        startActivity(permissionEntity.getGuideIntent());
                    } else {
                        handler.removeGuideMessage(4);
                        handler.sendEmptyMessageDelayed(2, 200L);
                    }
                }
            } else if (!AccessibilityHelper.getInstance().isWriteContactsGranted()) {
                Logger.debug("888888", "goContactsPermission WriteContact");
                AccessibilityHelper.getInstance().prepareContactsGuide();
                PermissionEntity permissionEntity = AccessibilityHelper.getInstance().getContactsEntity();
                if (permissionEntity != null && permissionEntity.getSettingsIntent() != null) {
                    startActivityForResult(permissionEntity.getSettingsIntent(), 996);
                    if (RomUtils.isVivo() && (StringUtils.isRomVersionBetween("2.5", "2.6") || Build.VERSION.SDK_INT <= 22)
                            && !AccessibilityHelper.getInstance().isGuideShown()) {
                        if (!permissionEntity.isGuideShown()) {
                            permissionEntity.setTipRes(R.string.write_contacts_permission_enable);
                            startActivity(permissionEntity.getGuideIntent());
                            permissionEntity.setGuideShown(true);
                        }
                    } else if (RomUtils.isHuawei() && StringUtils.isRomVersion("10.0.0")) {
                        permissionEntity.setTipRes(R.string.accessibility_service_already_open);
                        startActivity(permissionEntity.getGuideIntent());
                    } else {
                        handler.removeGuideMessage(2);
                        handler.sendEmptyMessageDelayed(4, 200L);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            try {
                int messageResId = !AccessibilityHelper.getInstance().isReadContactsGranted()
                        ? R.string.accessibility_detail_message2 : R.string.accessibility_detail_message;
                if (presenter != null) {
                    presenter.showPermissionTipDialog(this, messageResId);
                }
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }
        }
    }

    /**
     * A click type of -1 with the ad flag set resets the call show instead of setting one.
     */
    public void onSetOrSave() {
        if (clickType == -1 && UserConfigCache.getInstance().isAdEnabled()) {
            VideoUtils.updateIncallVideo(null, null);
            if (presenter != null) {
                presenter.resetCallShow(getActivity());
            }
        } else {
            handleClick();
        }
    }

    /**
     * Saves as a draft and closes the screen. An edited but unmerged video is merged first,
     * through ConvertSubscriber type 0. An existing original video file is preferred, then
     * videoPath; if neither exists, the save fails.
     */
    public void saveVideo() {
        try {
            Logger.debug("vexa", "BaseVideoFragment -> saveVideo : mOriginVideoUrl : " + originVideoUrl);
            Logger.debug("vexa", "BaseVideoFragment -> saveVideo : mVideoPath : " + videoPath);
            if (saveDialog != null && saveDialog.isShowing()) {
                saveDialog.dismiss();
            }
            if (isEditedVideo && !isDiyEdited && StringUtils.isNotEmpty(currentVideo.getAudioUrl())) {
                showLoadingDialogSaving();
                mergeAudioVideoFFmpeg(originVideoUrl, currentVideo.getAudioUrl(), 0);
            } else if (FileUtils2.exists(originVideoUrl) && VideoFileChecker.isVideo(originVideoUrl)) {
                isChangeMusic = false;
                currentVideo.setChangeMusic(false);
                presenter.saveDraft(isDiyEdited, sourceTab, currentVideo, originVideoUrl, sourceTab);
                ToastUtils.getInstance().showRes(R.string.save_jumpto_draft);
                if (getActivity() != null) {
                    Intent data = new Intent();
                    data.putExtra("key_diy_video_status", EnumVideoStatusType.保存草稿.getType());
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().onBackPressed();
                    EventBus2.getInstance().post(new DraftSavedEvent(false));
                }
            } else if (FileUtils2.exists(videoPath)) {
                isChangeMusic = false;
                currentVideo.setChangeMusic(false);
                presenter.saveDraft(isDiyEdited, sourceTab, currentVideo, videoPath, sourceTab);
                ToastUtils.getInstance().showRes(R.string.save_jumpto_draft);
                if (getActivity() != null) {
                    Intent data = new Intent();
                    data.putExtra("key_diy_video_status", EnumVideoStatusType.保存草稿.getType());
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().onBackPressed();
                    EventBus2.getInstance().post(new DraftSavedEvent(false));
                }
            } else {
                ToastUtils.getInstance().showLong("保存失败！");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Dispatches the unlocked action. Image content goes to WallpaperApplier; wallpaper and
     * ringtone check storage; contacts and call show in the new mode check storage or contacts;
     * everything else, including lock screen, goes through checkPermissionsAndSetVideo. Skin
     * actions skip the image branch.
     */
    public void handleClick() {
        Logger.debug("vexa", "BaseVideoFragment -> handleClick -> source -> " + sourceTab + " -> clickType -> " + clickType);
        FileLogger.log("BaseVideoFragment -> handleClick -> source -> " + sourceTab + " -> clickType -> " + clickType);
        if (columnsId == EnumTabType.图片上传.getType()
                || currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getType()) {
            if (clickType != EnumVideoBtnClickType.设微信皮肤.getType() && clickType != EnumVideoBtnClickType.设QQ皮肤.getType()) {
                if (!AccessibilityHelper.getInstance().isStorageGranted() && getActivity() != null) {
                    RuntimeOption request = AndPermission.with(getActivity()).runtime();
                    String[] permissions = RomUtils.isVivo() ? AppConstants.MEDIA_PERMISSIONS : Permission.Group.STORAGE;
                    request.permission(permissions)
                            .onGranted(list -> onLockScreenStorageGranted(list))
                            .onDenied(list -> onLockScreenStorageDenied(list))
                            .start();
                } else {
                    new WallpaperApplier(getActivity(), this, clickType,
                            (result, paths) -> onLockScreenSettingCallback(result, paths)).applyVideo(currentVideo);
                }
                isSettingWallpaper = true;
                return;
            }
        }
        AccessibilityHelper.getInstance().setClickType(clickType);
        // Both user-config flags are cleared before each action starts.
        UserConfigCache.getInstance().setCommentGuideDone(false);
        UserConfigCache.getInstance().setAdEnabled(false);
        if (clickType != EnumVideoBtnClickType.设来电秀.getType() && clickType != EnumVideoBtnClickType.指定联系人.getType()
                && clickType != EnumVideoBtnClickType.设锁屏.getType()) {
            if (clickType == EnumVideoBtnClickType.设壁纸.getType()) {
                if (!AccessibilityHelper.getInstance().isStorageGranted() && getActivity() != null) {
                    RuntimeOption request = AndPermission.with(getActivity()).runtime();
                    String[] permissions = RomUtils.isVivo() ? AppConstants.MEDIA_PERMISSIONS : Permission.Group.STORAGE;
                    request.permission(permissions)
                            .onGranted(list -> onWallpaperPermissionGranted(list))
                            .onDenied(list -> onWallpaperPermissionDenied(list))
                            .start();
                } else {
                    setWithLoading();
                }
            } else if (clickType == EnumVideoBtnClickType.设铃声.getType()) {
                checkStorageForRing();
            }
        } else if (RomUtils.isNewCallShowMode() && (clickType == EnumVideoBtnClickType.设来电秀.getType()
                || clickType == EnumVideoBtnClickType.指定联系人.getType())) {
            if (clickType == EnumVideoBtnClickType.指定联系人.getType()) {
                checkStorageForContacts();
            } else {
                checkContactsPermission();
            }
        } else {
            checkPermissionsAndSetVideo();
        }
    }

    public void releaseFFmpeg() {
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * Logs the tracker's cancel reason, or a generic one when it is empty, and clears the same two
     * user-config flags.
     */
    @Override
    public void onAdUnlockCancel() {
        try {
            String cancelReason = AnalyticsTracker.getInstance().getCancelReason();
            logSetResult(TextUtils.isEmpty(cancelReason) ? "取消其他情况广告解锁" : cancelReason,
                    LogEnums.SET_STATE.UN_SETTING, presenter.getSetTab(clickType));
            UserConfigCache.getInstance().setCommentGuideDone(false);
            UserConfigCache.getInstance().setAdEnabled(false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    protected void selectContacts() {
        requestContactsAndSelect();
    }

    /**
     * Pauses playback and opens the ring picker with request code 6.
     */
    public void openRingSelect() {
        pauseVideo();
        Intent intent = new Intent(getActivity(), SelectContentListActivity.class);
        intent.putExtra("item_id", String.valueOf(UserConfigCache.getInstance().getRingItemId()));
        startActivityForResult(intent, 6);
        getActivity().overridePendingTransition(R.anim.at_top_in, R.anim.not_anim);
        if (presenter != null) {
            presenter.logSelectRing(currentVideo);
        }
    }

    /**
     * Opens the settings page, then overlays a numbered guide with request 998. Permissions are
     * numbered from 2 after the intro tip. For example, two names give "2.…<br/>3.…".
     */
    protected void showPermissionDialog(List<String> list) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                PermissionEntity permissionEntity = AccessibilityHelper.getInstance().getPermissionGuideEntity();
                startActivity(permissionEntity.getSettingsIntent());
                List<?> permissionNames = PermissionGuideHelper.getPermissionDescriptions(getActivity(), list);
                StringBuilder tipBuilder = new StringBuilder();
                if (RomUtils.isOppo()) {
                    tipBuilder.append(GlobalApp.getInstance().getString(R.string.accessibility_tip));
                } else if (RomUtils.isVivo()) {
                    tipBuilder.append(GlobalApp.getInstance().getString(R.string.accessibility_tip2));
                } else {
                    tipBuilder.append(GlobalApp.getInstance().getString(R.string.accessibility_tip3));
                }
                if (permissionNames.size() > 0) {
                    for (int index = 0; index < permissionNames.size(); index++) {
                        tipBuilder.append(index + 2);
                        tipBuilder.append(".");
                        tipBuilder.append(String.format(GlobalApp.getInstance().getString(R.string.accessibility_tip4),
                                permissionNames.get(index)));
                        if (index < permissionNames.size() - 1) {
                            tipBuilder.append("<br/>");
                        }
                    }
                }
                permissionEntity.setTip(tipBuilder.toString());
                startActivityForResult(permissionEntity.getGuideIntent(), 998);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {
    }

    public void onUnlockCancelled() {
        logSetCancelled(AnalyticsTracker.getInstance().getCancelReason());
    }

    /**
     * Handles the unlock strategy's callbacks. HandleClick runs the action and disables the
     * strategy. ShowAdTip asks how many free uses are left before showing the tip. OnAdClose
     * either forwards to a VIP order through a ForwardingUnlockHandler or runs the action.
     */
    @Override
    public void onCallBack(Integer tag, Integer[] args) {
        AccessibilityHelper.getInstance().setClickType(clickType);
        if (tag.intValue() == EnumVideoSetCallBackType.HandleClick.getType()) {
            if (clickType == -1 && UserConfigCache.getInstance().isAdEnabled()) {
                VideoUtils.updateIncallVideo(null, null);
                if (presenter != null) {
                    presenter.resetCallShow(getActivity());
                }
            } else {
                handleClick();
            }
            if (adHelper != null) {
                adHelper.setEnabled(false);
            }
        } else if (tag.intValue() == EnumVideoSetCallBackType.ShowAdTip.getType()) {
            if (DeviceInfo.isVip()) {
                handleClick();
                return;
            }
            new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // If an ad was already shown, the tip is shown without a limit. A limited
                    // account with no uses left gets nothing.
                    if (isAdShown) {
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
                    // A failed count query still shows the tip, without a limit.
                    showAdTip(false, 0);
                }
            });
        } else if (tag.intValue() == EnumVideoSetCallBackType.OnAdClose.getType()) {
            if (args.length > 0) {
                adCloseValue = args[0];
            }
            if (adHelper != null) {
                adHelper.setEnabled(false);
            }
            if (SpHelper.getInstance().getBoolean("sp_show_adv_order")) {
                boolean orderEnabled = DeviceInfo.shouldShowVip();
                boolean productConfigured = SpHelper.getInstance().getBoolean("configed_product");
                // The order path also needs sp_show_adv_order to be set. It replaces the
                // strategy's handler before dispatching the pre-unlock.
                if (orderEnabled && productConfigured) {
                    ForwardingUnlockHandler unlockHandler = new ForwardingUnlockHandler();
                    adHelper.setHandler(unlockHandler);
                    adHelper.dispatchPreUnlock();
                } else {
                    onSetOrSave();
                }
            } else {
                onSetOrSave();
            }
        }
    }

    /**
     * The player's set buttons come in through VideoActionListener under these names: set as call
     * show (follow), set as lock screen (favorite), set as skin (progress).
     */
    @Override
    public void onVideoFollow(Video video, boolean fromCheckbox) {
        onSetCallShowClick(video, fromCheckbox);
    }

    @Override
    public void onVideoFavoriteChanged(Video video, boolean textLockScreen) {
        onSetLockScreenClick(video, textLockScreen);
    }

    @Override
    public void onVideoProgress(Video video, int index) {
        onSetSkinClick(video, index);
    }

    /**
     * The permission dialog's handler: the phone permissions for the caller's own show are in
     * place, so the set goes on.
     */
    @Override
    public void refreshData() {
        onPermissionsGranted(true, new ArrayList<>());
    }

    @Override
    public void pause() {
        pauseVideo();
    }

    /**
     * Events of the video list and player that this single-video screen does not have.
     */
    @Override
    public void onNavigateBack() {
    }

    @Override
    public void onVideoShare(Video video) {
    }

    @Override
    public void onVideoDetail(Video video) {
    }

    @Override
    public void onVideoAvatarClick(Video video) {
    }

    @Override
    public void onVideoPlay(Video video) {
    }

    @Override
    public void onVideoLongPress(Video video) {
    }

    @Override
    public void onPositionChanged(int position, boolean isEmpty) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onMessageShown(String message) {
    }

    @Override
    public void onConfirm() {
    }

    /**
     * Treats the dialog's second cancel action like any other unlock cancel.
     */
    @Override
    public void onCancel2() {
        onUnlockCancelled();
    }

    /**
     * Called after a merge started with an operation type other than 0 or 1.
     */
    public abstract void onMergeFinished();

    public abstract void pauseVideo();

    public abstract void showVideoSelectAlert();

    /**
     * Supplies a video when none was passed in, before the source is resolved.
     */
    public abstract Video createDefaultVideo();

    public abstract void refreshLockScreenTab();

    /**
     * Fills the contact preview view with the chosen contact.
     */
    protected abstract void bindContactView(View contactView, ContactInfo contactInfo);

    /**
     * Turns FFmpeg callbacks into fragment actions through a weak reference, so a finished
     * fragment is not kept alive. Operation type 0 saves a draft, 1 sets the video, and other
     * values call onMergeFinished. Every outcome deletes the temporary files.
     */
    public static class ConvertSubscriber extends RxFFmpegSubscriber {
        int progress;
        private WeakReference<BaseVideoFragment> fragmentRef;
        private int duration;
        private int operationType;

        public ConvertSubscriber(BaseVideoFragment fragment, int mediaDuration, int operationType) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.duration = mediaDuration;
            this.operationType = operationType;
        }

        /**
         * Runs on the UI thread. The merged file becomes the video, and the edit flags are
         * switched so the next step does not merge again.
         */
        private void onMergeSuccess(BaseVideoFragment fragment) {
            fragment.isEditedVideo = false;
            fragment.isDiyEdited = true;
            fragment.updateLocalVideoUrl();
            if (operationType == 0) {
                fragment.saveDraftAndExit(fragment.convertedPath);
            } else if (operationType == 1) {
                fragment.downloadAndSetVideo();
            } else {
                fragment.onMergeFinished();
            }
            FileUtils2.delete(StoragePaths.getVideoDir(fragment.getActivity()) + File.separator + "tempVideo.mp4");
            FileUtils2.delete(fragment.tempAudioPath);
            fragment.releaseFFmpeg();
        }

        @Override
        public void onCancel() {
            try {
                BaseVideoFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    FileUtils2.delete(StoragePaths.getVideoDir(fragment.getActivity()) + File.separator + "tempVideo.mp4");
                    FileUtils2.delete(fragment.tempAudioPath);
                    fragment.releaseFFmpeg();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        /**
         * Shows the FFmpeg message, cleans up and dismisses both the saving and loading dialogs.
         */
        @Override
        public void onError(String message) {
            BaseVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                ToastUtils.getInstance().showLong("合成失败," + message);
                fragment.releaseFFmpeg();
                FileUtils2.delete(StoragePaths.getVideoDir(fragment.getActivity()) + File.separator + "tempVideo.mp4");
                FileUtils2.delete(fragment.tempAudioPath);
                fragment.dismissSavingDialog();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> fragment.hideLoading());
                }
            }
        }

        @Override
        public void onFinish() {
            try {
                BaseVideoFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    Logger.debug("BaseVideoFragment", "MyRxFFmpegSubscriber -> onFinish -> videoUrl: " + fragment.convertedPath);
                    fragment.getActivity().runOnUiThread(() -> onMergeSuccess(fragment));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        /**
         * Percent equals progressTime / 10000 / duration, capped at 100. For example, 5,000,000
         * over a duration of 10 gives 50. Only increases are shown, and publishing shows half the
         * percentage.
         */
        @Override
        public void onProgress(int index, long progressTime) {
            try {
                BaseVideoFragment fragment = fragmentRef.get();
                if (duration > 0) {
                    int progressPercentage = (int) progressTime / 10000 / duration;
                    Logger.debug("BaseVideoFragment", "onUploadProgress 合成中->" + progressPercentage + "," + progressTime);
                    if (fragment != null) {
                        if (progress == 0 || progress < progressPercentage) {
                            if (progressPercentage > 100) {
                                progressPercentage = 100;
                            }
                            if (operationType == 0) {
                                LoadingDialog dialog = fragment.savingDialog;
                                if (dialog != null) {
                                    dialog.setMessage("保存中" + progressPercentage + "%");
                                }
                            } else if (operationType == 2) {
                                LoadingDialog dialog = fragment.publishingDialog;
                                if (dialog != null) {
                                    dialog.setMessage("发布中" + progressPercentage / 2 + "%");
                                }
                            }
                            progress = progressPercentage;
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Handles the delayed messages: 1 polls for the settings page, 2 and 4 show the contacts
     * guides, 5 picks contacts, 6 shows a failure toast, 7 pauses playback and 8 shows the praise
     * dialog.
     */
    protected class FragmentHandler extends Handler implements ContactsGuideHelper.Callback {
        protected final WeakReference<BaseVideoFragment> fragmentRef;

        public FragmentHandler(BaseVideoFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void removeGuideMessage(int what) {
            handler.removeMessages(what);
        }

        @Override
        public void sendGuideMessage(int what) {
            handler.sendEmptyMessageDelayed(what, 200L);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the host activity has finished are dropped.
            Fragment fragment = fragmentRef.get();
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case 1: {
                            // poll until the system settings page is in front, then show the guide over it
                            if (ActivityUtils.isTopActivity(getActivity().getApplicationContext(),
                                    "com.android.settings.applications.InstalledAppDetails")) {
                                PermissionEntity permissionEntity = AccessibilityHelper.getInstance().getSettingsEntity();
                                if (permissionEntity != null && !permissionEntity.isGuideShown()) {
                                    fragment.startActivityForResult(permissionEntity.getGuideIntent(), 998);
                                    permissionEntity.setGuideShown(true);
                                }
                                handler.sendEmptyMessageDelayed(1, 200L);
                                break;
                            }
                            // On the second permission page, the guide is shown once and polling
                            // stops.
                            if (ActivityUtils.isTopActivity(getActivity().getApplicationContext(),
                                    "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity")) {
                                PermissionEntity permissionEntity = AccessibilityHelper.getInstance().getAppPermissionEntity();
                                if (permissionEntity != null && !permissionEntity.isGuideShown()) {
                                    fragment.startActivityForResult(permissionEntity.getGuideIntent(), 998);
                                    permissionEntity.setGuideShown(true);
                                }
                                handler.removeMessages(1);
                                break;
                            }
                            handler.sendEmptyMessageDelayed(1, 200L);
                            break;
                        }
                        case 2:
                            ContactsGuideHelper.guideReadContacts(getActivity(), 2, this);
                            break;
                        case 4:
                            ContactsGuideHelper.guideWriteContacts(getActivity(), 4, GuideConfigs.writeContacts(), this);
                            break;
                        case 5:
                            selectContacts();
                            break;
                        case 6:
                            ToastUtils.getInstance().showResShort(R.string.config_fail_11);
                            break;
                        case 7:
                            pauseVideo();
                            break;
                        // Shown once, after which key_show_market_guide blocks further scheduling.
                        case 8: {
                            new MarketPraiseDialog(BaseVideoFragment.this).show();
                            SpHelper.getInstance().putBoolean("key_show_market_guide", false);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
