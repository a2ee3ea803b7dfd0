package com.android.theme.xiu.app.photovideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.android.theme.xiu.widget.SetMoreDialog;
import com.android.theme.xiu.widget.SuccessDialog;

import java.io.File;

import analytics.AnalyticsTracker;
import app.accessibility2.AccessibilityEventDispatcher;
import app.callback.DialogView;
import app.callback.PermissionCallback;
import app.callback.RefreshHandler;
import app.permission2.PermissionGuideHelper;
import app.util2.FileUtils2;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import com.yanzhenjie.permission.runtime.Permission;
import util.Logger;

/**
 * The work behind a video fragment's set buttons that is not about its views: which log tab a
 * click type belongs to, the set logs, the records of what was set (call show, wallpaper, drafts)
 * and the result and permission dialogs.
 *
 * @param <V> the fragment it works for
 */
public class BaseVideoPresenter<V extends Fragment> {

    public static final String TAG = "BaseVideoPresenter";

    private V view;
    /**
     * The last edit the user made in the preview (cut, volumes, text, filter, speed), kept for the
     * draft that is saved next.
     */
    private String editParams;

    public BaseVideoPresenter(V view) {
        this.view = view;
    }

    public void onDestroy() {
        view = null;
    }

    public LogEnums.SET_TAB getSetTab(int clickType) {
        if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
            return LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
            return LogEnums.SET_TAB.SET_RING;
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
            return LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (clickType == EnumVideoBtnClickType.设微信来电.getCode()) {
            return LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            return LogEnums.SET_TAB.SET_WE_CHAT_SKIN;
        } else if (clickType == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
            return LogEnums.SET_TAB.SET_QQ_SKIN;
        } else if (clickType == EnumVideoBtnClickType.设充电视频.getCode()) {
            return LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        } else if (clickType == EnumVideoBtnClickType.保存相册.getCode()) {
            return LogEnums.SET_TAB.DOWNLOAD_LOCAL;
        }
        return LogEnums.SET_TAB.SET_VIDEO;
    }

    /**
     * The name a click type has in the logs, e.g. "set_desktop" for 设壁纸.
     */
    public String getSetTabName(int clickType) {
        switch (getSetTab(clickType)) {
            case SET_WALL_PAPER:
                return "set_desktop";
            case SET_RING:
                return "set_ring";
            case SET_LOCK_SCREEN:
                return "set_lock_screen";
            case SET_WE_CHAT:
                return "set_we_chat";
            case SET_WE_CHAT_SKIN:
                return "set_we_chat_skin";
            case SET_QQ_SKIN:
                return "set_qq_skin";
            case SET_CHARGE_VIDEO:
                return "set_power_video";
            case DOWNLOAD_LOCAL:
                return "download_local";
            default:
                return "set_video";
        }
    }

    // ---- logs ----

    public void logCallShowClick(boolean callerPhone, Video video) {
        if (video != null) {
            AnalyticsTracker.getInstance().saveUserAction(AnalyticsTracker.videoAction("set_video_click", video)
                    .buildProperties("caller_phone", callerPhone ? 1 : 0));
        }
    }

    public void logRingClick(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("set_ring_click", video);
    }

    public void logLockScreenClick(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("set_lock_screen_click", video);
    }

    public void logWallpaperClick(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("wp_click", video);
    }

    public void logWallpaperPreview(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("wp_preview", video);
    }

    public void logSelectContacts(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("select_contacts", video);
    }

    public void logSelectRing(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("select_ring", video);
    }

    public void logSaveDraft(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("save_draft", video);
    }

    public void logCancelSave(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("cancel_save", video);
    }

    /**
     * action is the set type of a charging-page video, e.g. "set_desktop".
     */
    public void logChargeAction(Video video, String action) {
        if (video != null) {
            AnalyticsTracker.getInstance().saveUserAction(AnalyticsTracker.videoAction("charge_set", video)
                    .buildProperties("set_type", action));
        }
    }

    /**
     * usage: 0 call show for all, 1 as the caller's own show, 2 for chosen contacts.
     */
    public void logSetResult(Video video, String reason, String tabName, LogEnums.SET_STATE state,
                             LogEnums.SET_TAB tab, int usage) {
        if (video != null) {
            AnalyticsTracker.getInstance().saveUserAction(AnalyticsTracker.videoAction("resource_set_state", video)
                    .buildProperties("set_type", tabName)
                    .buildProperties("set_state", state.getCode())
                    .buildProperties("set_usage", usage)
                    .buildProperties("reason", reason == null ? "" : reason));
        }
    }

    public void reportSetResult(Video video, LogEnums.SET_TAB tab, int state, String reason) {
        AnalyticsTracker.getInstance().saveSetResult(video, tab, state, reason);
    }

    // ---- records ----

    /**
     * Remembers the video set as call show (its file at videoPath) in "my call shows".
     */
    public void saveSetRecord(Video video, String videoPath, int time) {
        if (video == null) {
            return;
        }
        ThreadUtils.runInBackground(() -> {
            try {
                Video record = video.clone(time, videoPath, EnumTabType.我设置的来电秀.getCode(), video.getName());
                CallerShowDatabase.getInstance().videoDao().insert(record);
            } catch (Throwable t) {
                Logger.error("play_log", TAG + " -> saveSetRecord", t);
            }
        });
    }

    public void saveWallpaperRecord(Video video, String videoPath, int time) {
        if (video == null) {
            return;
        }
        ThreadUtils.runInBackground(() -> {
            try {
                Video record = video.clone(time, videoPath, EnumTabType.壁纸.getCode(), video.getName());
                record.setTime(System.currentTimeMillis());
                WallPaperDatabase.getInstance().videoDao().insert(record);
            } catch (Throwable t) {
                Logger.error("play_log", TAG + " -> saveWallpaperRecord", t);
            }
        });
    }

    /**
     * Keeps the user's own video (with its new music when hasRing) among the drafts. False when
     * there is no video to keep.
     */
    public boolean saveDraft(boolean hasRing, int sourceTab, Video video, String videoPath, int draftSource) {
        if (video == null) {
            return false;
        }
        if (!TextUtils.isEmpty(videoPath)) {
            video.setLocalUrl(videoPath);
        }
        video.setChangeMusic(hasRing);
        video.setFromDraft(true);
        Video draft = video.clone(draftSource, System.currentTimeMillis());
        ThreadUtils.runInBackground(() -> PhotoVideoDatabase.getInstance().getVideoDao().insert(draft));
        return true;
    }

    public void deleteVideo(Video video) {
        if (video != null) {
            ThreadUtils.runInBackground(() -> PhotoVideoDatabase.getInstance().getVideoDao().delete(video));
        }
    }

    public void updateVideoRecord(Video video) {
        if (video != null && video.isFromDraft()) {
            video.setTime(System.currentTimeMillis());
            ThreadUtils.runInBackground(() -> PhotoVideoDatabase.getInstance().getVideoDao().insert(video));
        }
    }

    public void uploadVideoRecord(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("video_record_update", video);
    }

    public void updateVideoPosition(Video video, int position) {
        if (video != null) {
            video.setPosition(position);
        }
    }

    public void updateVideoMusic(Video video) {
        if (video != null) {
            video.setChangeMusic(true);
            updateVideoRecord(video);
        }
    }

    public void updateEditParams(int start, int end, int volume, int start1, int volume1, int editValue, int end1,
                                 int start2, String locationName, int locationX, int locationY, String timeFilter,
                                 boolean mirrorFlip, int speedIndex) {
        editParams = start + "," + end + "," + volume + "," + start1 + "," + volume1 + "," + editValue + ","
                + end1 + "," + start2 + "," + locationName + "," + locationX + "," + locationY + ","
                + timeFilter + "," + mirrorFlip + "," + speedIndex;
        SpHelper.getInstance().putString("photo_video_edit_params", editParams);
    }

    /**
     * The local file the chosen action works on: the call-show dir for call shows, the video dir
     * otherwise. A source that is already a local file is used as it is; an empty path means the
     * video has no source.
     */
    public String getVideoPath(int videoSource, int clickType, Video video, String sourcePath) {
        if (TextUtils.isEmpty(sourcePath)) {
            return null;
        }
        if (FileUtils2.exists(sourcePath)) {
            return sourcePath;
        }
        Context context = GlobalApp.getContext();
        String name = (video != null ? video.getId() : System.currentTimeMillis()) + "_" + videoSource + ".mp4";
        if (clickType == EnumVideoBtnClickType.设来电秀.getCode() || clickType == EnumVideoBtnClickType.指定联系人.getCode()) {
            return StoragePaths.getVideoDir(context) + File.separator + "callshow_" + name;
        }
        return StoragePaths.getVideoDir(context) + File.separator + name;
    }

    public void loadRecommend(Video video) {
        if (video != null) {
            video.setRecommendVideo(true);
        }
    }

    /**
     * Forgets the stored call-show video so the system call screen comes back.
     */
    public void resetCallShow(Activity activity) {
        String currentVideoPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "current_video_path";
        FileUtils2.deleteFile(new File(currentVideoPath));
        SpHelper.getInstance().putBoolean("sp_block_incall_video", true);
    }

    public void onSetFailed() {
        SpHelper.getInstance().remove("sp_is_opening");
    }

    // ---- permissions ----

    public boolean hasRequiredPermissions(Activity activity) {
        return activity != null && PermissionGuideHelper.hasAllPermissions(activity, Permission.Group.STORAGE);
    }

    public boolean needAccessibilityGuide(int clickType) {
        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
        return needPermissionGuide();
    }

    /**
     * A guide is due while an overlay, auto-start or notification right the set needs is off.
     */
    public boolean needPermissionGuide() {
        AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
        return !dispatcher.hasFloatWindowPermission() || !dispatcher.hasAutoStartPermission()
                || !dispatcher.hasNotificationPermission();
    }

    /**
     * The storage explanation dialog; type 3 (ring) and 0 (video) differ only in requestCode.
     */
    public void showPermissionSettingDialog(Fragment fragment, int type, int requestCode) {
        if (fragment != null && fragment.getActivity() != null) {
            PermissionCallback callback = fragment instanceof PermissionCallback ? (PermissionCallback) fragment : null;
            RefreshHandler handler = fragment instanceof RefreshHandler ? (RefreshHandler) fragment : null;
            new MainfestPermissionStorageDialog(requestCode, fragment, callback, handler).show();
        }
    }

    public void showPermissionTipDialog(Fragment fragment, int messageResId) {
        if (fragment != null && fragment.getActivity() != null) {
            PermissionCallback callback = fragment instanceof PermissionCallback ? (PermissionCallback) fragment : null;
            PermissionGuideTipDialog dialog = new PermissionGuideTipDialog(fragment, callback);
            dialog.show();
            Logger.debug("play_log", TAG + " -> tip " + fragment.getString(messageResId));
        }
    }

    // ---- dialogs ----

    public void showSetSuccessDialog(Activity activity, Video video, int clickType, DialogView dialogView) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String title = "来电秀";
        if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
            title = "壁纸";
        } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
            title = "铃声";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
            title = "锁屏";
        }
        String text = String.format(activity.getString(R.string.dialog_message_set_success), title);
        activity.runOnUiThread(() -> new SuccessDialog(activity, text, dialogView).show());
    }

    /**
     * count 0: the video no longer exists; otherwise it cannot be used any more.
     */
    public void showFailureDialog(Activity activity, Video video, int clickType, int count, DialogView dialogView) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String content = activity.getString(count == 0 ? R.string.text_video_no_exist_tip : R.string.text_video_invalid_tip);
        activity.runOnUiThread(() -> new SetMoreDialog(activity, clickType, clickType, content, dialogView).show());
    }
}
