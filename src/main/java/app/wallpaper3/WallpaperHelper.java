/*
 * Sets or updates this app's video and parallax live wallpapers. Every video-setting path first
 * stores the chosen video path in preferences, a cache and two files. It then does one of three
 * things: opens the system live-wallpaper chooser for the app's own service, passes the path to a
 * separate helper app through a custom-scheme URI, or opens the theme manager's detail screens.
 * When the app's or the helper's wallpaper is already active, it skips the chooser and broadcasts
 * the new path on the shared "com.de.bzshow.videowallpaper" action. Most entry points come in
 * Activity and Fragment pairs, and the is...Running checks read WallpaperManager's current
 * WallpaperInfo to choose a branch.
 */
package app.wallpaper3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.thememanager.router.detail.entity.VideoInfo;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;
import com.elbelix.xiu.wallpaper.parallax.ParallaxWallpaperService;

import app.event.WallPaperEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

import bus.EventBus2;

import app.util2.StoragePaths;
import app.util2.FileUtils2;
import app.util2.FileUtils3;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.VideoUtils;
import app.util2.ActivityUtils;
import app.util2.CacheHelper;

import prefs.PrefsUtil;

import debug.DebugLog;

import app.permission2.DeviceUtils2;

public class WallpaperHelper {
    /**
     * Prefix put in front of every debug and log message from this class.
     */
    public static final String TAG = "g";

    /**
     * 真正设置视频动态壁纸
     *
     * @param activity activity播放界面
     */
    public static void requestVideoWallpaperActivity(Activity activity) {
        try {
            DebugLog.log(TAG + " Activity : setNewWallPager");
            // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT opens the system
            // preview for this app's VideoWallPaperService instead of a list of all live
            // wallpapers. The result comes back to the activity with request code 260.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(GlobalApp.getContext(), VideoWallPaperService.class));
            activity.startActivityForResult(intent, 260);
        } catch (Throwable e) {
            // A failure, such as no activity handling the action, is only printed, and the caller
            // gets no signal. setWallPaper and startLiveWallpaperChange rely on this when they
            // call it as a fallback.
            e.printStackTrace();
        }
    }

    public static void requestVideoWallpaperFragment(Fragment fragment) {
        try {
            // Does the same as requestVideoWallpaperActivity, but the result is delivered to the
            // fragment's onActivityResult with the same request code 260.
            DebugLog.log(TAG + " Fragment : setNewWallPager");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(GlobalApp.getContext(), VideoWallPaperService.class));
            fragment.startActivityForResult(intent, 260);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置动态壁纸
     *
     * @param activity Context
     * @param filePath 路城
     */
    public static void setWallPaper(Activity activity, String filePath) {
        try {
            Logger.debug("alex", TAG + " setWallPaper : filePath : " + filePath);
            DebugLog.log(TAG + " setWallPaper : filePath : " + filePath);
            // A null activity skips the clearing, the saving and the launching, but MainService is
            // still started below.
            if (activity != null) {
                if (DeviceUtils2.isVivo()) {
                    // The first two clauses together mean that video mode differs from the
                    // sp_set_3d_wallpaper_ex flag. The third also matches in video mode when
                    // sp_set_wallpaper_ex is set. Example: video mode on and both flags false, so
                    // the first clause is true and an active app or helper wallpaper is cleared.
                    if (((VideoUtils.isVideoMode() && !PrefsUtil.getBoolean("sp_set_3d_wallpaper_ex", false))
                            || (!VideoUtils.isVideoMode() && PrefsUtil.getBoolean("sp_set_3d_wallpaper_ex", false)))
                            || (VideoUtils.isVideoMode() && PrefsUtil.getBoolean("sp_set_wallpaper_ex", false))) {
                        // Clearing happens only when isWallPaperRunning sees this app's or the
                        // helper's video service as the active wallpaper.
                        if (isWallPaperRunning(activity)) {
                            Logger.debug("alex", TAG + " -> closeWallpaper");
                            VideoWallPaperService.clearWallpaper3(GlobalApp.getContext());
                        }
                    }
                }
                // A null path skips saving, so the previously stored path stays in all stores. A
                // non-null path is written to preferences and the cache, then to the
                // current_wallpaper_path_ex file, then to the mark file, before any launch or
                // broadcast below.
                if (filePath != null) {
                    saveVideoPath(filePath);
                    saveCurrentWallpaperPathEx(filePath);
                    saveVideoPathMarkXiu(filePath);
                }
                Logger.debug("alex", " -> isWallPaperRunning : " + isWallPaperRunning(activity));
                // When neither video service is active, the helper app gets the path by URI if it
                // is installed. Otherwise the live-wallpaper chooser opens for
                // VideoWallPaperService.
                if (!isWallPaperRunning(activity)) {
                    if (isHelperInstalled()) {
                        setWallPaperByHelper(activity, filePath);
                    } else {
                        startLiveWallpaperChange(activity);
                    }
                } else {
                    // When a video service is already active, the helper is still launched if it
                    // is installed but its wallpaper is not the active one. In every case the new
                    // path is then broadcast to the running service through changeVideo.
                    if (isHelperInstalled()) {
                        if (!isHelperWallPaperRunning(activity)) {
                            setWallPaperByHelper(activity, filePath);
                        }
                    }
                    changeVideo(activity, filePath);
                }
            }
            // Runs even for a null activity, so MainService is enabled on every call that has not
            // thrown earlier.
            MainService.enableAndStart();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置动态壁纸
     *
     * @param fragment Context
     * @param filePath 路径
     */
    public static void setWallPaperFragment(Fragment fragment, String filePath) {
        try {
            Logger.debug("alex", TAG + " setWallPaper : filePath : " + filePath);
            DebugLog.log(TAG + " setWallPaper : filePath : " + filePath);
            // Works like setWallPaper, but the running checks use fragment.getActivity(). That
            // value is null once the fragment is detached, and isWallPaperRunning then returns
            // false, which sends the flow down the not-running branch.
            if (fragment != null) {
                if (DeviceUtils2.isVivo()) {
                    if (((VideoUtils.isVideoMode() && !PrefsUtil.getBoolean("sp_set_3d_wallpaper_ex", false))
                            || (!VideoUtils.isVideoMode() && PrefsUtil.getBoolean("sp_set_3d_wallpaper_ex", false)))
                            || (VideoUtils.isVideoMode() && PrefsUtil.getBoolean("sp_set_wallpaper_ex", false))) {
                        if (isWallPaperRunning(fragment.getActivity())) {
                            Logger.debug("alex", TAG + " -> closeWallpaper");
                            VideoWallPaperService.clearWallpaper3(GlobalApp.getContext());
                        }
                    }
                }
                if (filePath != null) {
                    saveVideoPath(filePath);
                    saveCurrentWallpaperPathEx(filePath);
                    saveVideoPathMarkXiu(filePath);
                }
                Logger.debug("alex", " -> isWallPaperRunning : " + isWallPaperRunning(fragment.getActivity()));
                if (!isWallPaperRunning(fragment.getActivity())) {
                    if (isHelperInstalled()) {
                        setWallPaperByHelperFragment(fragment, filePath);
                    } else {
                        startLiveWallpaperChangeFragment(fragment);
                    }
                } else {
                    if (isHelperInstalled()) {
                        if (!isHelperWallPaperRunning(fragment.getActivity())) {
                            setWallPaperByHelperFragment(fragment, filePath);
                        }
                    }
                    // If getActivity() is null here, sendVideoPathBroadcast fails inside its own
                    // try/catch, but the WallPaperEvent is still posted.
                    changeVideo(fragment.getActivity(), filePath);
                }
            }
            MainService.enableAndStart();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过Helper设置动态壁纸
     *
     * @param activity
     * @param videoPath 路径
     */
    public static void setWallPaperByHelper(Activity activity, String videoPath) {
        try {
            DebugLog.log(TAG + " Activity : setWallPaperByHelper : filePath : " + videoPath);
            Logger.debug("alex", TAG + " -> setWallPaperByHelper -> videoPath: " + videoPath);
            String schemeUrl;
            // The path is encoded into the query, keeping '/' as is, so characters such as '&',
            // '#' or '?' cannot split the parameters. "time" is the stored auto-switch type, 4
            // when never set.
            if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                schemeUrl = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + Uri.encode(videoPath, "/") + "&voice=true&time=" + PrefsUtil.getInt("wallpaper_auto_time_type", 4);
            } else {
                schemeUrl = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + Uri.encode(videoPath, "/") + "&voice=false&time=" + PrefsUtil.getInt("wallpaper_auto_time_type", 4);
            }
            Logger.debug("alex", TAG + " -> setWallPaperByHelper -> schemeUrl: " + schemeUrl);
            // startActivity is used, so no result comes back to the activity. The fragment variant
            // asks for a result with request code 278.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过Helper设置动态壁纸
     *
     * @param fragment
     * @param videoPath 路径
     */
    public static void setWallPaperByHelperFragment(Fragment fragment, String videoPath) {
        try {
            DebugLog.log(TAG + " Fragment : setWallPaperByHelper : filePath : " + videoPath);
            Logger.debug("alex", TAG + " -> setWallPaperByHelper -> videoPath: " + videoPath);
            String schemeUrl;
            // Builds the same URI as setWallPaperByHelper, with the stored voice flag and
            // auto-switch type.
            if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                schemeUrl = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + Uri.encode(videoPath, "/") + "&voice=true&time=" + PrefsUtil.getInt("wallpaper_auto_time_type", 4);
            } else {
                schemeUrl = "bzwallpaper://com.bzwallpaper.helper:666/set?path=" + Uri.encode(videoPath, "/") + "&voice=false&time=" + PrefsUtil.getInt("wallpaper_auto_time_type", 4);
            }
            Logger.debug("alex", TAG + " -> setWallPaperByHelper -> schemeUrl: " + schemeUrl);
            // The helper's result goes to the fragment with request code 278.
            fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl)), 278);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过主题管理器的视频详情页设置视频路径
     *
     * @param activity  当前Activity
     * @param videoPath 路径
     */
    public static void setWallpaperForMiui(Activity activity, int resultCode, String videoPath) {
        try {
            Logger.debug("alex", TAG + " -> setWallpaperForMiui");
            DebugLog.log(TAG + " -> setWallpaperForMiui");
            // Both the preview path and the play path of the VideoInfo are the same videoPath.
            // extra_apply_flag 1 is added, and the caller's resultCode is used as the request
            // code.
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.previewPath = videoPath;
            videoInfo.path = videoPath;
            Intent intent = new Intent();
            // The activity is addressed by explicit package and class name. If it is missing,
            // startActivityForResult throws and the catch falls back to the older detail screen.
            intent.setClassName("com.android.thememanager", "com.android.thememanager.detail.video.view.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("extra_apply_flag", 1);
            activity.startActivityForResult(intent, resultCode);
        } catch (Throwable e) {
            // The fallback chain has three steps: this method, then setWallpaperForMiuiDetail,
            // then setWallpaperForMiuiDelayed. Each stage prints its own exception only after its
            // fallback has returned.
            setWallpaperForMiuiDetail(activity, resultCode, videoPath);
            e.printStackTrace();
        }
    }

    /**
     * 通过主题管理器的视频详情页设置视频路径
     *
     * @param fragment  当前Fragment
     * @param videoPath 路径
     */
    public static void setWallpaperForMiuiFragment(Fragment fragment, int resultCode, String videoPath) {
        try {
            Logger.debug("alex", TAG + " -> setWallpaperForMiui");
            DebugLog.log(TAG + " -> setWallpaperForMiui");
            // Works like setWallpaperForMiui, but the result is delivered to the fragment, and on
            // failure it falls back to setWallpaperForMiuiDetailFragment.
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.previewPath = videoPath;
            videoInfo.path = videoPath;
            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.detail.video.view.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("extra_apply_flag", 1);
            fragment.startActivityForResult(intent, resultCode);
        } catch (Throwable e) {
            setWallpaperForMiuiDetailFragment(fragment, resultCode, videoPath);
            e.printStackTrace();
        }
    }

    /**
     * 直接启动VideoWallpaperService
     *
     * @param activity 当前Activity
     */
    public static void setWallpaperForMiuiEx(Activity activity) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            // Uses the same chooser request as requestVideoWallpaperActivity, but names the theme
            // manager's own VideoWallpaperService instead of this app's service. The request code
            // is 260.
            ComponentName componentName = new ComponentName("com.android.thememanager", "com.android.thememanager.service.VideoWallpaperService");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            activity.startActivityForResult(intent, 260);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 用原来的详情页面初始化并设置视频路径
     *
     * @param activity  当前Activity
     * @param videoPath 路径
     */
    @SuppressWarnings("ConstantConditions")
    public static void setWallpaperForMiuiDetail(Activity activity, int resultCode, String videoPath) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            // Second stage of the chain: the older detail activity takes the other VideoInfo model
            // class and a REQUEST_ENTRY_TYPE extra in place of the apply flag.
            com.android.thememanager.model.VideoInfo videoInfo = new com.android.thememanager.model.VideoInfo();
            videoInfo.previewPath = videoPath;
            videoInfo.path = videoPath;
            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("REQUEST_ENTRY_TYPE", "thememanager");
            activity.startActivityForResult(intent, resultCode);
        } catch (Throwable e) {
            // If the old detail screen is missing as well, the path is applied through the theme
            // manager's service directly.
            setWallpaperForMiuiDelayed(activity, videoPath);
            e.printStackTrace();
        }
    }


    /**
     * 直接启动VideoWallpaperService并设置视频路径
     *
     * @param activity  当前Activity
     * @param videoPath 路径
     */
    public static void setWallpaperForMiuiDelayed(Activity activity, String videoPath) {
        try {
            // The chooser opens only when the theme manager's video wallpaper is not already
            // active. The update broadcast is scheduled either way, whether or not the user
            // confirms the chooser.
            if (!isThemeManagerWallPaperRunning(activity)) {
                setWallpaperForMiuiEx(activity);
            }
            // The broadcast is delayed by 500 through ThreadUtils.runDelayed. It goes out on
            // UPDATE_DESKTOP_VIDEO_WALLPAPER using the activity captured here.
            ThreadUtils.runDelayed(() -> sendUpdateBroadcast(videoPath, activity), 500);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 直接启动VideoWallpaperService
     *
     * @param fragment 当前Fragment
     */
    public static void setWallpaperForMiuiExFragment(Fragment fragment) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            // Works like setWallpaperForMiuiEx, but the result goes to the fragment with request
            // code 260.
            ComponentName componentName = new ComponentName("com.android.thememanager", "com.android.thememanager.service.VideoWallpaperService");
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            fragment.startActivityForResult(intent, 260);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 用原来的详情页面初始化并设置视频路径
     *
     * @param fragment  当前Fragment
     * @param videoPath 路径
     */
    @SuppressWarnings("ConstantConditions")
    public static void setWallpaperForMiuiDetailFragment(Fragment fragment, int resultCode, String videoPath) {
        try {
            DebugLog.log(TAG + " -> setWallpaperForMiuiEx");
            // Works like setWallpaperForMiuiDetail, with the result going to the fragment. On
            // failure it falls back to setWallpaperForMiuiDelayedFragment.
            com.android.thememanager.model.VideoInfo videoInfo = new com.android.thememanager.model.VideoInfo();
            videoInfo.previewPath = videoPath;
            videoInfo.path = videoPath;
            Intent intent = new Intent();
            intent.setClassName("com.android.thememanager", "com.android.thememanager.activity.VideoDetailActivity");
            intent.putExtra("extra_serializable_video_info", videoInfo);
            intent.putExtra("REQUEST_ENTRY_TYPE", "thememanager");
            fragment.startActivityForResult(intent, resultCode);
        } catch (Throwable e) {
            setWallpaperForMiuiDelayedFragment(fragment, videoPath);
            e.printStackTrace();
        }
    }

    /**
     * 直接启动VideoWallpaperService并设置视频路径
     *
     * @param fragment  当前Fragment
     * @param videoPath 路径
     */
    public static void setWallpaperForMiuiDelayedFragment(Fragment fragment, String videoPath) {
        try {
            // The running check uses the fragment's current context. The delayed send resolves its
            // context again when it runs.
            if (!isThemeManagerWallPaperRunning(fragment.getContext())) {
                setWallpaperForMiuiExFragment(fragment);
            }
            ThreadUtils.runDelayed(() -> sendUpdateBroadcastFragment(videoPath, fragment), 500);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置动态壁纸
     *
     * @param activity Context
     */
    public static void start3DWallpaperChange(Activity activity) {
        try {
            // Opens the LiveWallpaperChange activity by explicit name: the vendor theme package's
            // activity on the device family that DeviceUtils2 flags, otherwise the stock live
            // picker's. ParallaxWallpaperService is passed in a Bundle, and the request code is
            // 279.
            DebugLog.log(TAG + " Activity : start3DWallpaperChange");
            Intent intent = new Intent();
            if (DeviceUtils2.isVivo()) {
                intent.setClassName("com.bbk.theme", "com.bbk.theme.livewallpaper.LiveWallpaperChange");
            } else {
                intent.setClassName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange");
            }
            ComponentName componentName = new ComponentName(activity, ParallaxWallpaperService.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 279);
        } catch (Throwable e) {
            // If the explicit activity cannot be started, this falls back to the generic
            // ACTION_CHANGE_LIVE_WALLPAPER request in set3DWallpaperActivity.
            set3DWallpaperActivity(activity);
            e.printStackTrace();
        }
    }

    /**
     * 设置动态壁纸
     *
     * @param fragment Context
     */
    private static void start3DWallpaperChangeFragment(Fragment fragment) {
        try {
            DebugLog.log(TAG + " Fragment : start3DWallpaperChange");
            Intent intent = new Intent();
            if (DeviceUtils2.isVivo()) {
                intent.setClassName("com.bbk.theme", "com.bbk.theme.livewallpaper.LiveWallpaperChange");
            } else {
                intent.setClassName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange");
            }
            // With no context, nothing is launched, and because nothing threw, the
            // set3DWallpaperFragment fallback is not tried either. This variant reports with
            // request code 260, not 279.
            if (fragment.getContext() != null) {
                ComponentName componentName = new ComponentName(fragment.getContext(), ParallaxWallpaperService.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
                intent.putExtras(bundle);
                fragment.startActivityForResult(intent, 260);
            }
        } catch (Throwable e) {
            set3DWallpaperFragment(fragment);
            e.printStackTrace();
        }
    }

    /**
     * 设置动态壁纸
     *
     * @param activity Context
     */
    public static void startLiveWallpaperChange(Activity activity) {
        try {
            DebugLog.log(TAG + " Activity : startLiveWallpaperChange");
            // On the device family that DeviceUtils2 flags, this goes straight to the generic
            // change request. Elsewhere it targets the stock live picker's activity, and if that
            // is absent the catch retries with the generic request.
            if (DeviceUtils2.isVivo()) {
                requestVideoWallpaperActivity(activity);
            } else {
                Intent intent = new Intent();
                intent.setClassName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange");
                ComponentName componentName = new ComponentName(activity, VideoWallPaperService.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);

                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 260);
            }
        } catch (Throwable e) {
            requestVideoWallpaperActivity(activity);
            e.printStackTrace();
        }
    }

    /**
     * 设置动态壁纸
     *
     * @param fragment Context
     */
    private static void startLiveWallpaperChangeFragment(Fragment fragment) {
        try {
            DebugLog.log(TAG + " Fragment : startLiveWallpaperChange");
            if (DeviceUtils2.isVivo()) {
                requestVideoWallpaperFragment(fragment);
            } else {
                Intent intent = new Intent();
                intent.setClassName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange");
                // A detached fragment with no context launches nothing, and because no exception
                // is raised, the requestVideoWallpaperFragment fallback is skipped.
                if (fragment.getContext() != null) {
                    ComponentName componentName = new ComponentName(fragment.getContext(), VideoWallPaperService.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
                    intent.putExtras(bundle);
                    fragment.startActivityForResult(intent, 260);
                }
            }
        } catch (Throwable e) {
            requestVideoWallpaperFragment(fragment);
            e.printStackTrace();
        }
    }

    /**
     * 发送广播给动态壁纸，对当前的动态壁纸进行暂停和继续
     *
     * @param operator 停止或者开启
     * @param context  中转介质
     */
    public static void sendOperateBroadcast(Context context, int operator, ArrayList<String> videoList) {
        try {
            Intent intent = new Intent();
            // Each of the four broadcasts in this class on this action string carries its own
            // integer under "action": 290 here, 288 for voice, 297 for the auto list and 259 for a
            // single path.
            intent.setAction("com.de.bzshow.videowallpaper");
            intent.putExtra("action", 290);
            intent.putExtra("operate", operator);
            // The operate value, the stored auto-switch type (4 if never set) and the caller's
            // list are sent together. A null list is put as a null extra.
            intent.putExtra("current_wallpaper_time_type", PrefsUtil.getInt("wallpaper_auto_time_type", 4));
            intent.putStringArrayListExtra("current_wallpaper_list", videoList);
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广播给动态壁纸，对当前的动态壁纸播放声音
     *
     * @param context 中转介质
     */
    public static void sendVoiceBroadcast(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.de.bzshow.videowallpaper");
            intent.putExtra("action", 288);
            // Sends only the stored voice flag (false if never set), so callers must save
            // wallpaper_is_have_voice before calling for the new value to go out.
            intent.putExtra("current_wallpaper_voice_type", PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送广播给动态壁纸，对当前的动态壁纸播放短视频
     *
     * @param context 中转介质
     */
    public static void sendAutoWallpaperBroadcast(Context context) {
        try {
            ArrayList<String> videoList = new ArrayList<>();
            // With auto switching on, the list holds the URL of each Video row in getAll order; an
            // empty or null result sends an empty list. With it off, the list has exactly one
            // entry, the current path from VideoUtils.
            if (PrefsUtil.getBoolean("wallpaper_is_set_auto", false)) {
                // The database query runs synchronously on the caller's thread. Any exception it
                // raises is caught below, and then no broadcast is sent.
                List<Video> videos = WallPaperDatabase.getInstance().videoDao().getAll();
                if (videos != null && videos.size() > 0) {
                    for (Video video : videos) {
                        videoList.add(video.getVideoUrl());
                    }
                }
            } else {
                videoList.add(VideoUtils.getCurrentVideoPath(context));
            }
            Intent intent = new Intent();
            intent.setAction("com.de.bzshow.videowallpaper");
            intent.putExtra("action", 297);
            intent.putStringArrayListExtra("current_wallpaper_list", videoList);
            // The auto flag is read from preferences a second time here, so it matches the branch
            // above unless the preference changes between the two reads.
            intent.putExtra("current_auto_wallpaper_type", PrefsUtil.getBoolean("wallpaper_is_set_auto", false));
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送广播给动态壁纸，对当前的动态壁纸进行赋值
     *
     * @param context   中转介质
     * @param videoPath 路径
     */
    public static void sendVideoPathBroadcast(Context context, String videoPath) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.de.bzshow.videowallpaper");
            intent.putExtra("action", 259);
            // Sends the path and the current voice flag together in one broadcast.
            intent.putExtra("current_wallpaper_path", videoPath);
            intent.putExtra("current_wallpaper_voice_type", PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改壁纸
     *
     * @param filePath 地址
     */
    public static void changeVideo(final Context context, final String filePath) {
        DebugLog.log(TAG + " changeVideo");
        // sendVideoPathBroadcast handles its own errors, so the WallPaperEvent is posted on
        // EventBus2's default bus even when the broadcast fails. set3DWallPaper calls this with a
        // null path.
        sendVideoPathBroadcast(context, filePath);
        EventBus2.getDefault().post(new WallPaperEvent());
    }

    /**
     * 获取保存的按路路径
     */
    public static String getVideoPath() {
        Logger.debug("alex", " -> getVideoPath");
        // The cache is read first, and preferences are used only when the cached value is empty.
        // Example: cache "" and preferences "/x/a.mp4" return "/x/a.mp4".
        String videoPath = CacheHelper.getString("key_file_path");
        if (StringUtils.isEmpty(videoPath)) {
            videoPath = PrefsUtil.getString("key_file_path");
        }
        return videoPath;
    }

    /**
     * 获取保存的按路路径
     */
    public static String getVideoPathMarkXiu() {
        String markPath = StoragePaths.getWallpaperMarkDir();
        Logger.debug(TAG, "getVideoPathMarkXiu -> filePath: " + markPath);
        // Reads back the text that saveVideoPathMarkXiu wrote to the same StoragePaths location,
        // so it returns the path setWallPaper stored there last.
        String filePath = FileUtils3.readTextFromPath(markPath);
        return filePath;
    }

    /**
     * 判断Helper是否已安装
     */
    public static boolean isHelperInstalled() {
        // The helper counts as installed when ActivityUtils finds its MainActivity in the helper
        // package. setWallPaper uses this to choose between the URI handoff and the chooser.
        return ActivityUtils.hasActivity("com.bzwallpaper.helper", "com.bzwallpaper.helper.MainActivity");
    }

    /**
     * 安装Helper
     *
     * @param activity
     * @param file
     */
    public static void installHelperActivity(Activity activity, File file) {
        try {
            Logger.debug(TAG, "installHelper");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(activity, "com.elbelix.xiu.fileProvider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // setFlags replaces the flags instead of adding to them, so each branch ends up
                // with exactly one flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivityForResult(intent, 277);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 安装Helper
     *
     * @param fragment
     * @param file
     */
    public static void installHelperFragment(Fragment fragment, File file) {
        try {
            Logger.debug(TAG, "installHelper");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Works like installHelperActivity, but the FileProvider URI is built from the
            // fragment's context and the result goes to the fragment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(fragment.getContext(), "com.elbelix.xiu.fileProvider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            fragment.startActivityForResult(intent, 277);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断当前的壁纸是否是3D视差壁纸
     *
     * @param context 当前控制Switch的中转介质
     */
    public static boolean is3DWallPaperRunning(Context context) {
        if (context == null)
            return false;

        boolean wallpaperRunning = false;
        // getWallpaperInfo returns null for a static image wallpaper, so that case gives false.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();

        if (wallpaperInfo != null) {
            // Matches only when the active service is in this app's own package and its service
            // name equals ParallaxWallpaperService's canonical name.
            if (wallpaperInfo.getPackageName().equals(context.getPackageName())
                    && wallpaperInfo.getServiceName().equals(ParallaxWallpaperService.class.getCanonicalName())) {
                wallpaperRunning = true;
            }
        }
        if (wallpaperRunning) {
            return true;
        }
        // Logging happens only on the false path.
        DebugLog.log(TAG + " -> is3DWallPaperRunning : " + wallpaperRunning);
        return false;
    }

    /**
     * 判断当前的壁纸是否是Helper壁纸
     *
     * @param context 当前控制Switch的中转介质
     * @return true Helper壁纸
     */
    public static boolean isXiaoMiWallPaperRunning(Context context) {
        boolean wallpaperRunning = false;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo != null) {
            // Performs the same comparison as isHelperWallPaperRunning, matching the helper
            // package and its core VideoWallPaperService. Here a null context is passed straight
            // to WallpaperManager.getInstance.
            if ("com.bzwallpaper.helper".equals(wallpaperInfo.getPackageName())
                    && "com.bzwallpaper.helper.core.VideoWallPaperService".equals(wallpaperInfo.getServiceName())) {
                wallpaperRunning = true;
            }
        }
        if (wallpaperRunning) {
            return true;
        }
        DebugLog.log(TAG + " -> isXiaoMiWallPaperRunning : " + wallpaperRunning);
        return false;
    }

    /**
     * 判断当前的壁纸是否是Helper壁纸
     *
     * @param context 当前控制Switch的中转介质
     * @return true Helper壁纸
     */
    public static boolean isHelperWallPaperRunning(Context context) {
        if (context == null)
            return false;

        boolean wallpaperRunning = false;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo != null) {
            // Only the helper's service matches. This app's own VideoWallPaperService does not,
            // which lets setWallPaper launch the helper when only the app's wallpaper is active.
            if ("com.bzwallpaper.helper".equals(wallpaperInfo.getPackageName())
                    && "com.bzwallpaper.helper.core.VideoWallPaperService".equals(wallpaperInfo.getServiceName())) {
                wallpaperRunning = true;
            }
        }
        if (wallpaperRunning) {
            return true;
        }
        DebugLog.log(TAG + " -> isWallPaperRunning : " + wallpaperRunning);
        return false;
    }

    /**
     * 判断MainService是否开启
     */
    public static boolean isMainServiceRunning(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The list is capped at 200 entries, and from API 26 getRunningServices returns only
            // the caller's own services.
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = manager.getRunningServices(200);
            if (runningServiceInfos.size() <= 0) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
                if (serviceInfo.service.getClassName().equals(
                        "com.android.theme.xiu.core.keeplive.MainService")) {
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any exception, including a null context, is reported as not running.
            return false;
        }
        return false;
    }

    /**
     * 判断当前的壁纸是否是本应用或Helper的视频壁纸
     *
     * @param context 当前控制Switch的中转介质
     * @return true 壁纸
     */
    public static boolean isWallPaperRunning(Context context) {
        if (context == null)
            return false;

        boolean wallpaperRunning = false;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();

        if (wallpaperInfo != null) {
            // Matches either video service this class can set, this app's VideoWallPaperService or
            // the helper's. Parallax and theme-manager wallpapers give false. setWallPaper uses
            // the result to choose between opening a chooser and broadcasting to the active
            // service.
            if ((wallpaperInfo.getPackageName().equals(context.getPackageName())
                    && wallpaperInfo.getServiceName().equals(VideoWallPaperService.class.getCanonicalName()))
                    || ("com.bzwallpaper.helper".equals(wallpaperInfo.getPackageName())
                    && "com.bzwallpaper.helper.core.VideoWallPaperService".equals(wallpaperInfo.getServiceName()))) {
                wallpaperRunning = true;
            }
        }
        if (wallpaperRunning) {
            return true;
        }
        DebugLog.log(TAG + " -> isWallPaperRunning : " + wallpaperRunning);
        return false;
    }

    /**
     * 判断当前的壁纸是否是主题管理器的视频壁纸
     *
     * @param context 当前控制Switch的中转介质
     * @return true 壁纸
     */
    public static boolean isThemeManagerWallPaperRunning(Context context) {

        boolean wallpaperRunning = false;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();

        if (wallpaperInfo != null) {
            // setWallpaperForMiuiDelayed and its fragment version use this so they don't reopen
            // the chooser when this wallpaper is already active.
            if ("com.android.thememanager".equals(wallpaperInfo.getPackageName())
                    && "com.android.thememanager.service.VideoWallpaperService".equals(wallpaperInfo.getServiceName())) {
                wallpaperRunning = true;
            }
        }
        return wallpaperRunning;
    }


    private static void sendUpdateBroadcastFragment(String path, Fragment fragment) {
        Intent intent = new Intent();
        // The path is sent under extra_string_video_file_path on UPDATE_DESKTOP_VIDEO_WALLPAPER.
        // This runs from the delayed task in setWallpaperForMiuiDelayedFragment.
        intent.setAction("android.intent.action.UPDATE_DESKTOP_VIDEO_WALLPAPER");
        intent.putExtra("extra_string_video_file_path", path);
        // Falls back to the application context if the fragment is no longer attached when the
        // delayed call runs.
        Context context = fragment.getContext();
        if (context == null) {
            context = GlobalApp.getContext();
        }
        context.sendBroadcast(intent);
    }

    private static void sendUpdateBroadcast(String path, Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.UPDATE_DESKTOP_VIDEO_WALLPAPER");
        intent.putExtra("extra_string_video_file_path", path);
        // Works like sendUpdateBroadcastFragment but sends through the activity captured when the
        // task was scheduled, with no fallback context.
        activity.sendBroadcast(intent);
    }

    public static void saveVideoPath(String videoPath) {
        // The same key is written to preferences and then the cache. getVideoPath reads them in
        // the opposite order, cache first.
        PrefsUtil.putString("key_file_path", videoPath);
        CacheHelper.putString("key_file_path", videoPath);
    }

    public static void saveVideoPathMarkXiu(String videoPath) {
        String path = StoragePaths.getWallpaperMarkDir();
        Logger.debug(TAG, "saveVideoPathMarkXiu -> videoPath: " + videoPath);
        // Stores the path as text at the location from StoragePaths.getWallpaperMarkDir(), which
        // is where getVideoPathMarkXiu reads it back.
        FileUtils2.writeToPath(path, videoPath);
    }

    public static void saveCurrentWallpaperPathEx(String videoPath) {
        // The path goes into a file named current_wallpaper_path_ex inside the app's video
        // directory. No method in this class reads it back.
        String oldPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "current_wallpaper_path_ex";
        File oldFile = new File(oldPath);
        FileUtils2.writeToFile(oldFile, videoPath);
    }

    /**
     * 真正设置动态壁纸
     *
     * @param activity activity播放界面
     */
    public static void set3DWallpaperActivity(Activity activity) {
        try {
            DebugLog.log(TAG + " Activity : set3DNewWallPager");
            // Generic chooser request for ParallaxWallpaperService with request code 279. It is
            // the fallback used by start3DWallpaperChange.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(GlobalApp.getContext(), ParallaxWallpaperService.class));
            activity.startActivityForResult(intent, 279);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 真正设置动态壁纸
     *
     * @param fragment activity播放界面
     */
    public static void set3DWallpaperFragment(Fragment fragment) {
        try {
            DebugLog.log(TAG + " Fragment : set3DNewWallPager");
            // Fragment counterpart and fallback of start3DWallpaperChangeFragment. It reports with
            // request code 260, the same code the video requests use.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(GlobalApp.getContext(), ParallaxWallpaperService.class));
            fragment.startActivityForResult(intent, 260);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置视差壁纸
     */
    public static void set3DWallPaper(Fragment fragment) {
        try {
            DebugLog.log(TAG + " set3DWallPaper");
            if (fragment != null) {
                Logger.debug("alex", " -> is3DWallPaperRunning : " + is3DWallPaperRunning(fragment.getActivity()));
                // If the parallax service is not the active wallpaper, this opens the explicit
                // live-picker flow. Otherwise changeVideo is called with a null path: action 259
                // is broadcast with a null current_wallpaper_path and a WallPaperEvent is posted.
                // Unlike setWallPaper, nothing is saved first.
                if (!is3DWallPaperRunning(fragment.getActivity())) {
                    start3DWallpaperChangeFragment(fragment);
                } else {
                    changeVideo(fragment.getActivity(), null);
                }
            }
            // Reached whenever nothing above threw, including for a null fragment.
            MainService.enableAndStart();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
