/*
 * Presenter for setting a video as the caller show. It decides whether permission or accessibility
 * guides must be shown, maps a video to a local file path, saves the chosen video as a database
 * record, and drives the storage-permission dialog. requestStoragePermission must run first,
 * because it stores the click type and the activity that refreshData and onDeny read later. The
 * presenter itself is passed to the dialog, and its PermissionCallback, RefreshHandler and
 * onDismiss methods report back to the view through mRootView when it is attached.
 */
package com.android.theme.xiu.app.setcallvideo;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import app.accessibility2.AccessibilityEventDispatcher;
import app.callback.PermissionCallback;
import app.callback.RefreshHandler;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.permission.AccessibilityActivity;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.BasePresenter;
import app.setcallvideo.di.VideoSetModelContract;
import app.setcallvideo.di.VideoSetViewContract;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import java.io.File;
import java.util.List;

public class VideoSetPresenter extends BasePresenter<VideoSetModelContract, VideoSetViewContract>
        implements PermissionCallback, RefreshHandler {

    /**
     * Activity and click type saved by requestStoragePermission. Until that call runs, clickType
     * is 0 and activity is null.
     */
    private Activity activity;
    private int clickType;

    public VideoSetPresenter(VideoSetModelContract modelContract, VideoSetViewContract viewContract) {
        super(modelContract, viewContract);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean needsAccessibilityGuide(Activity activity) {
        // Returns true when every permission is already granted, or when the dispatcher reports
        // that the activity is not ready. It returns false only when some permission is missing
        // and the activity is ready.
        return AccessibilityEventDispatcher.getInstance().isAllPermissionsGranted() || !AccessibilityEventDispatcher.getInstance().isActivityReady(activity);
    }

    /**
     * Maps a video to the file path that will be used. In the local branch, the file is copied
     * into the save dir when needed, and an empty string means the file is missing. In the other
     * branch, a name built from the MD5 hash of the path is placed in the save dir or the video
     * dir, and that file's existence is not checked. Any exception in the mapping returns the
     * input path unchanged.
     */
    public String resolveVideoPath(int tabType, String videoPath) {
        boolean needCopyToMediaStore = DeviceUtils2.isSpecialRom();
        String targetPath;
        try {
            // The first test alone selects the local branch. In the other tests, a null videoPath
            // throws on contains(), and the outer catch then returns videoPath.
            if (tabType == EnumTabType.本地视频.getType()
                    || (tabType == EnumTabType.创作.getType() && videoPath.contains("storage/emulated/0/"))
                    || (tabType == EnumTabType.换配乐.getType() && videoPath.contains("storage/emulated/0/"))
                    || tabType == EnumTabType.我设置的来电秀.getType() || tabType == EnumTabType.锁屏.getType() || tabType == EnumTabType.壁纸.getType()
                    || (StringUtils.isNotEmpty(videoPath) && videoPath.contains("storage/emulated/0/"))) {
                // 本地视频：必要时复制到公共视频目录，文件不存在时返回空串
                targetPath = videoPath;
                try {
                    // Files already under Movies or DCIM are not copied, with or without a leading
                    // slash. Copying happens only when isSpecialRom is true.
                    boolean skipCopy = videoPath.startsWith("storage/emulated/0/Movies")
                            || videoPath.startsWith("storage/emulated/0/DCIM")
                            || videoPath.startsWith("/storage/emulated/0/Movies")
                            || videoPath.startsWith("/storage/emulated/0/DCIM")
                            || !needCopyToMediaStore;
                    if (!skipCopy) {
                        // The copy's name comes from the MD5 hash of the source path, so the same
                        // source always overwrites the same copy instead of adding a new one.
                        targetPath = StoragePaths.getVideoSaveDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(videoPath) + ".mp4";
                        FileUtils2.copyFile(videoPath, targetPath);
                    }
                    if (!FileUtils2.isFileExists(targetPath)) {
                        return "";
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // A failed copy is tolerated if the target file still exists, for example from
                    // an earlier run. Otherwise the method returns an empty string.
                    if (!FileUtils2.isFileExists(targetPath)) {
                        return "";
                    }
                }
            } else if (needCopyToMediaStore) {
                // For non-local videos, the hashed name works as a cache key. For example, the
                // same URL always maps to <dir>/<md5(url)>.mp4.
                targetPath = StoragePaths.getVideoSaveDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(videoPath) + ".mp4";
            } else {
                targetPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(videoPath) + ".mp4";
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return videoPath;
        }

        try {
            // Only files that exist on special ROMs are passed to VideoUtils.scanVideo.
            if (FileUtils2.isFileExists(targetPath) && needCopyToMediaStore) {
                VideoUtils.scanVideo(GlobalApp.getContext(), targetPath);
            }
            return targetPath;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return videoPath;
    }

    /**
     * Returns true when a permission the guide covers is missing. On special ROMs, only the
     * write-settings permission counts if background popups are unsupported or the ROM version is
     * below "10.0.0". Otherwise the background-popup permission counts as well. On other ROMs,
     * five permissions must all be granted, and the background-popup permission is not checked.
     */
    public boolean needsPermissionGuide(int tabType) {
        boolean floatWindow = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();
        boolean notification = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean writeSettings = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();
        boolean lockScreen = AccessibilityEventDispatcher.getInstance().hasLockScreenPermission();
        boolean backgroundPopup = AccessibilityEventDispatcher.getInstance().hasBackgroundPopupPermission();
        boolean autoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        if (DeviceUtils2.isSpecialRom()) {
            if (!AccessibilityEventDispatcher.getInstance().isBackgroundPopupSupported() || !StringUtils.isRomVersionAtLeast("10.0.0")) {
                return !writeSettings;
            }
            return !writeSettings || !backgroundPopup;
        } else {
            return !floatWindow || !notification || !autoStart || !writeSettings || !lockScreen;
        }
    }

    public boolean shouldShowSettingsGuide() {
        boolean floatWindow = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();
        boolean notification = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean writeSettings = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();
        boolean lockScreen = AccessibilityEventDispatcher.getInstance().hasLockScreenPermission();
        // Evaluates to false only when the popup permission is missing, the dispatcher marks it as
        // required, and the ROM is not exempt. In every other case it is true.
        boolean backgroundPopupOk = !AccessibilityEventDispatcher.getInstance().hasBackgroundPopupPermission()
                && AccessibilityEventDispatcher.getInstance().isBackgroundPopupRequired()
                && !DeviceUtils2.isExemptRom() ? false : true;
        boolean autoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        // On special ROMs, only the write-settings permission decides the result. All of the other
        // checks apply to other ROMs only.
        if (DeviceUtils2.isSpecialRom()) {
            return !writeSettings;
        } else {
            return !floatWindow || !notification || !autoStart || !writeSettings || !lockScreen || !backgroundPopupOk;
        }
    }

    public void saveCallerShow(Video video, String videoOverId, int videoType) {
        // The dir name defaults to videoType. It is replaced when the video's dir name parses as a
        // number after its last two characters are dropped, for example "105ab" becomes 105.
        int dirName = videoType;
        if (!TextUtils.equals(video.getDirName(), "current_video_path")) {
            try {
                // A dir name shorter than two characters, a null dir name, or a non-numeric prefix
                // throws here. The exception is caught, and videoType is kept.
                dirName = Integer.parseInt(video.getDirName().substring(0, video.getDirName().length() - 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The "current_video_path" marker is stored with the fixed value -666666 instead of a
            // parsed number.
            dirName = -666666;
        }

        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            // This changes the caller's Video object, not just the saved copy: an empty download
            // URL is filled from the overlay URL.
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }

        // The clone is saved under the 我设置的来电秀 tab type, no matter which tab the video came from.
        Video model = video.clone(dirName, videoOverId, EnumTabType.我设置的来电秀.getType(), video.getName());

        CallerShowDatabase.getInstance().videoDao().insert(model);
    }

    /**
     * Shows the generic error toast. Any failure while showing it is logged and not thrown.
     */
    public void showError() {
        try {
            ToastUtils.getInstance().show(GlobalApp.getContext().getString(R.string.default_error));
        } catch (Exception e) {
            Logger.e("dana", TAG + " -> showError", e);
        }
    }

    @Override
    public void refreshData() {
        // Only the 指定联系人 click type hides the dialog here. Other click types do nothing.
        if (clickType == EnumVideoBtnClickType.指定联系人.getType()) {
            if (null != mRootView) {
                mRootView.hideDialog();
            }
        }
    }

    /**
     * Stores the click type and the activity for onDeny and refreshData, then shows the storage
     * dialog. This presenter is passed as both of the last two arguments, since it implements
     * PermissionCallback and RefreshHandler.
     */
    public void requestStoragePermission(Activity context, int clickType, int dialogType) {
        this.clickType = clickType;
        this.activity = context;
        MainfestPermissionStorageDialog dialog = new MainfestPermissionStorageDialog(dialogType, context, this, this);
        dialog.show();
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {
        // When the 指定联系人 flow is denied, the dialog is shown again with type 275. It uses the
        // activity saved by requestStoragePermission.
        if (clickType == EnumVideoBtnClickType.指定联系人.getType()) {
            MainfestPermissionStorageDialog dialog = new MainfestPermissionStorageDialog(275, activity, this, this);
            dialog.show();
        }
    }

    public void openAccessibilitySettings(BaseActivity context, int strId) {
        if (context != null) {
            try {
                // Both this overlay request and the fallback to system settings use request code
                // 5, so the result arrives with code 5 either way. The accessibility guide below
                // is started in both cases.
                PermissionGuideHelper.requestOverlayPermissionActivity(context, 5);
            } catch (Throwable e) {
                context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 5);
            }
            Intent intent = new Intent(context, AccessibilityActivity.class);
            // The string resource id is passed on so that AccessibilityActivity can show the
            // matching guide text.
            intent.putExtra("guide_desc_text_id", strId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDismiss() {
        if (null != mRootView) {
            mRootView.onDismiss();
        }
    }
}
