/*
 * Turns a Video's cover image into a wallpaper, lock screen or skin according to the type code
 * given at construction. applyVideo resolves a local file for the cover and downloads it through
 * DownloadManager when missing, retrying on failure. applyLocalFile then either sets the image
 * directly with WallpaperManager for the lock screen, or hands it to createLiveWallpaperVideo on a
 * worker thread. That method scales the image, writes a JPEG and an ffmpeg concat list, and
 * encodes an MP4. onApplyResult, posted to the UI thread, routes the video path to WallpaperHelper
 * or to the callback with code 1, 3 or 4; failures report code 2. filePath, fileName, retryCount
 * and loadingDialog are instance state carried between these steps.
 */
package app.wallpaper4;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.widget.LoadingDialog;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import app.download.DownloadManager;
import app.download.DownloadRunnable;
import app.download2.DownloadCallback;
import app.permission2.DeviceUtils2;
import app.util.BitmapUtils;
import app.util.StringUtils;
import app.util2.DensityUtils;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.wallpaper3.WallpaperHelper;
import callback.ResultCallback;
import prefs.PrefsUtil;

/**
 * 处理视频壁纸、静态壁纸、锁屏等设置逻辑
 */
public class WallpaperApplier {
    private static final String TAG = "l";
    
    private Activity activity;
    private Fragment fragment;
    /**
     * An EnumVideoBtnClickType code. It selects the apply path in applyLocalFile, the output file
     * names in createLiveWallpaperVideo, and the routing in onApplyResult.
     */
    private int type;
    private ResultCallback<Integer, String> callback;
    
    /**
     * Only ever incremented, so the retry allowance covers the whole life of this instance, not a
     * single applyVideo call.
     */
    private int retryCount;
    private LoadingDialog loadingDialog;
    /**
     * Set by applyVideo and read by applyLocalFile. createLiveWallpaperVideo declares its own
     * local of the same name.
     */
    private String filePath;
    private String fileName;

    public WallpaperApplier(Activity activity, Fragment fragment, int type, 
                          ResultCallback<Integer, String> callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.type = type;
        this.callback = callback;
    }

    // ========== 核心设置方法 ==========

    /**
     * 应用视频壁纸
     * @param video 视频对象
     */
    public void applyVideo(Video video) {
        // A null video returns without a dialog or a callback.
        if (video == null) return;
        
        try {
            // 封面为空时使用 jpg 格式的视频链接作为封面
            if (StringUtils.isBlank(video.getCover()) && 
                StringUtils.isNotBlank(video.getVideoUrl()) && 
                video.getVideoUrl().toLowerCase().endsWith(".jpg")) {
                // The match is case-insensitive because the URL is lowercased first, so a video
                // URL ending in .JPG also becomes the cover.
                video.setCover(video.getVideoUrl());
            }
            
            if (StringUtils.isBlank(video.getCover())) {
                // A blank cover returns without a dialog or a callback.
                return;
            }
            
            showLoadingSafely();
            Logger.debug("orlan", TAG + " -> video : " + video.toString());
            
            // 提取文件名
            if (video.getCover().startsWith("http") || video.getCover().startsWith("https")) {
                fileName = video.getCover().substring(video.getCover().lastIndexOf("/") + 1);
                filePath = StoragePaths.getImageDir(GlobalApp.getContext()) + File.separator + fileName;
                // History is saved only for remote covers, on a worker thread. Each retry
                // re-enters here and saves again.
                saveHistoryAsync(video);
            } else {
                filePath = video.getCover();
            }
            
            Logger.debug("orlan", TAG + " -> mFilePath : " + filePath);
            
            // 检查文件是否存在
            if (FileUtils2.exists(filePath)) {
                // An existing file is applied after a 1000 ms delay, not inline.
                ThreadUtils.postDelayed(() -> {
                    applyLocalFile();
                }, 1000);
            } else {
                // 下载文件
                DownloadManager.getInstance().initExecutor();
                DownloadManager.getInstance().downloadFile(
                    filePath,
                    app.util2.StringUtils.randomUuid(),
                    video.getCover(),
                    false,
                    new DownloadCallback() {
                        @Override
                        public void onDownloadFail(DownloadRunnable downloadRunnable, 
                                                 int code, String errorMessage) {
                            // Retries re-run all of applyVideo. Failures one to three raise
                            // retryCount to 3, so the fourth failed attempt reports code 2.
                            if (retryCount < 3) {
                                retryCount++;
                                applyVideo(video);
                            } else {
                                if (activity != null) {
                                    // The dismissal is posted to the UI thread with runOnUiThread.
                                    activity.runOnUiThread(() -> dismissLoading());
                                }
                                if (callback != null) {
                                    callback.onCallBack(2, new String[]{});
                                }
                            }
                        }

                        @Override
                        public void onDownloadSuccess(DownloadRunnable downloadRunnable, 
                                                     File file) {
                            // The File argument is ignored; applyLocalFile reads the filePath
                            // field, which names the same target.
                            applyLocalFile();
                        }
                    },
                    null
                );
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onCallBack(2, new String[]{});
            }
            e.printStackTrace();
        }
    }

    /**
     * 应用本地文件
     */
    private void applyLocalFile() {
        try {
            if (FileUtils2.exists(filePath)) {
                // WallpaperManager's FLAG_LOCK is 2 and FLAG_SYSTEM is 1, so 设锁屏 targets the lock
                // screen and every other type the home screen.
                int setType = type == EnumVideoBtnClickType.设锁屏.getCode() ? 2 : 1;
                
                // Every type other than 设锁屏 has setType 1 and goes to video creation, as does 设锁屏
                // when DeviceUtils2.isMiui() is true. The direct bitmap path is left for 设锁屏 when
                // isMiui is false and isLockScreenSupported is true.
                if (setType == 1 || DeviceUtils2.isMiui() || 
                    type == EnumVideoBtnClickType.设微信皮肤.getCode() || 
                    type == EnumVideoBtnClickType.设QQ皮肤.getCode() ||
                    type == EnumVideoBtnClickType.设文字锁屏.getCode() || 
                    type == EnumVideoBtnClickType.设键盘皮肤.getCode()) {
                    createWallpaperVideoAsync(filePath);
                } else if (DeviceUtils2.isLockScreenSupported()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    WallpaperManager instance = WallpaperManager.getInstance(
                        activity.getApplicationContext()
                    );
                    // A null crop hint uses the whole image, and false keeps this wallpaper out of
                    // backup.
                    instance.setBitmap(bitmap, null, false, setType);
                    
                    String oldFilePath = StoragePaths.getVideoDir(activity) + 
                        File.separator + "current_image_wallpaper_path";
                    
                    if (type == EnumVideoBtnClickType.设锁屏.getCode()) {
                        oldFilePath = StoragePaths.getVideoDir(activity) + 
                            File.separator + "current_image_lock_screen_path";
                        
                        // Marks a lock screen as set, clears the text-lockscreen flag, and stores
                        // the literal text "null" under GestureLock.
                        PrefsUtil.putBoolean("sp_has_lock_screen", true);
                        PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);
                        PrefsUtil.putString("GestureLock", "null");
                        
                        String preLockScreenPath = StoragePaths.getVideoDir(activity) + 
                            File.separator + "current_lock_screen_path";
                        Logger.debug("orlan", TAG + " -> oldScreenPath : " + preLockScreenPath);
                        // Deletes the file at current_lock_screen_path in the video directory.
                        FileUtils2.delete(preLockScreenPath);
                    }
                    
                    FileUtils2.copyFile(new File(oldFilePath), filePath);
                    
                    // Success is reported with code 1 and an empty array before the bitmap is
                    // recycled.
                    dismissLoading();
                    if (callback != null) {
                        callback.onCallBack(1, new String[]{});
                    }
                    
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            } else {
                // A missing file closes the dialog without any callback.
                dismissLoading();
            }
        } catch (Throwable e) {
            // Any failure reports code 2 and posts the dialog dismissal to the UI thread.
            if (callback != null) {
                callback.onCallBack(2, new String[]{});
            }
            if (activity != null) {
                activity.runOnUiThread(() -> dismissLoading());
            }
            e.printStackTrace();
        }
    }

    /**
     * 根据类型应用壁纸
     * @param path 壁纸路径
     */
    private void onApplyResult(String path) {
        // Runs on the UI thread and routes by type. The fragment branch takes priority over the
        // activity branch, and both apply the same checks in the same order. Skin types go first,
        // then isMiui, then lock screen types, then 自动换, then a normal wallpaper. For example,
        // 设文字锁屏 on a device where isMiui is true goes to the isMiui branch, not to code 3.
        dismissLoading();
        
        if (fragment != null) {
            if (type == EnumVideoBtnClickType.设微信皮肤.getCode() || 
                type == EnumVideoBtnClickType.设QQ皮肤.getCode() || 
                type == EnumVideoBtnClickType.设键盘皮肤.getCode()) {
                if (callback != null) {
                    callback.onCallBack(1, new String[]{path});
                }
            } else if (DeviceUtils2.isMiui()) {
                // The int 304 is handed to WallpaperHelper as is.
                WallpaperHelper.setWallpaperForMiuiFragment(fragment, 304, path);
            } else if (type == EnumVideoBtnClickType.设锁屏.getCode() || 
                       type == EnumVideoBtnClickType.设文字锁屏.getCode()) {
                if (callback != null) {
                    callback.onCallBack(3, new String[]{path});
                }
            } else if (type == EnumVideoBtnClickType.自动换.getCode()) {
                if (callback != null) {
                    callback.onCallBack(4, new String[]{path});
                }
            } else {
                if (DeviceUtils2.isWallpaperExSupported()) {
                    // sp_set_wallpaper_ex is set only where isWallpaperExSupported is true. The
                    // auto and timed wallpaper flags are cleared because a normal wallpaper is
                    // being set.
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperHelper.setWallPaperFragment(fragment, path);
            }
        } else if (activity != null) {
            if (type == EnumVideoBtnClickType.设微信皮肤.getCode() || 
                type == EnumVideoBtnClickType.设QQ皮肤.getCode() || 
                type == EnumVideoBtnClickType.设键盘皮肤.getCode()) {
                if (callback != null) {
                    callback.onCallBack(1, new String[]{path});
                }
            } else if (DeviceUtils2.isMiui()) {
                WallpaperHelper.setWallpaperForMiui(activity, 304, path);
            } else if (type == EnumVideoBtnClickType.设锁屏.getCode() || 
                       type == EnumVideoBtnClickType.设文字锁屏.getCode()) {
                if (callback != null) {
                    callback.onCallBack(3, new String[]{path});
                }
            } else if (type == EnumVideoBtnClickType.自动换.getCode()) {
                if (callback != null) {
                    callback.onCallBack(4, new String[]{path});
                }
            } else {
                if (DeviceUtils2.isWallpaperExSupported()) {
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperHelper.setWallPaper(activity, path);
            }
        }
        // Called after routing in every case, including when both fragment and activity are null.
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * 创建动态壁纸视频
     * @param path 原始文件路径
     */
    private void createLiveWallpaperVideo(String path) {
        // Runs on a worker thread. If decodeFile returns null, getWidth throws, and the catch
        // below reports code 2.
        try {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            int windowWidth = DensityUtils.getScreenWidth();
            int windowHeight = DensityUtils.getScreenHeight();
            int sourceWidth = bmp.getWidth();
            int sourceHeight = bmp.getHeight();
            int thumbnailWidth = windowWidth;
            int thumbnailHeight = windowHeight;
            
            // Caps the output height at 1920 when the source or the screen is taller, keeping the
            // screen's aspect ratio. For example, a 1080×2400 screen gives 1080 × 1920 / 2400 =
            // 864 wide by 1920 tall, with integer division truncating. Otherwise the screen size
            // is used as is.
            if (sourceHeight > 1920 || windowHeight > 1920) {
                thumbnailWidth = (windowWidth * 1920) / windowHeight;
                thumbnailHeight = 1920;
            }
            
            // libx264 with yuv420p needs even dimensions, so odd values are bumped up by one; 1081
            // becomes 1082.
            if (thumbnailWidth % 2 == 1) thumbnailWidth++;
            if (thumbnailHeight % 2 == 1) thumbnailHeight++;
            
            // Scales and center-crops to the target size. OPTIONS_RECYCLE_INPUT recycles bmp
            // unless it is returned, so the isRecycled check at the end is normally already true.
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(
                bmp, thumbnailWidth, thumbnailHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT
            );
            
            // Each type writes to one fixed JPEG name, so each run replaces the previous image of
            // that type.
            String filePath = StoragePaths.getImageDir(activity.getApplicationContext()) + 
                File.separator + "swallpaper.jpg";
            if (type == EnumVideoBtnClickType.设微信皮肤.getCode()) {
                filePath = StoragePaths.getImageDir(activity.getApplicationContext()) + 
                    File.separator + "sWeChatSkin.jpg";
            } else if (type == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
                filePath = StoragePaths.getImageDir(activity.getApplicationContext()) + 
                    File.separator + "sqqSkin.jpg";
            } else if (type == EnumVideoBtnClickType.设键盘皮肤.getCode()) {
                filePath = StoragePaths.getImageDir(activity.getApplicationContext()) + 
                    File.separator + "sinputSkin.jpg";
            }
            
            FileUtils2.delete(filePath);
            // Saved at JPEG quality 80 after the old file is deleted.
            BitmapUtils.saveJpeg(bitmap, filePath, 80);
            
            Logger.debug("orlan", TAG + " -> windowWidth: " + windowWidth + 
                ", windowHeight: " + windowHeight);
            Logger.debug("orlan", TAG + " -> sourceWidth: " + sourceWidth + 
                ", sourceHeight: " + sourceHeight);
            Logger.debug("orlan", TAG + " -> thumbnailWidth: " + thumbnailWidth + 
                ", thumbnailHeight: " + thumbnailHeight);
            
            // Lock screen, skin and 自动换 videos are named by the MD5 of the source path plus a type
            // suffix. The default wallpaper uses getVideoSaveDir when the helper is installed,
            // otherwise a single fixed wallpaper.mp4.
            String videoPath = null;
            if (type == EnumVideoBtnClickType.设锁屏.getCode() || 
                type == EnumVideoBtnClickType.设文字锁屏.getCode()) {
                videoPath = StoragePaths.getVideoDir(activity.getApplicationContext()) + 
                    File.separator + Md5Util.md5(path) + "_lockScreen.mp4";
            } else if (type == EnumVideoBtnClickType.设微信皮肤.getCode()) {
                videoPath = StoragePaths.getVideoDir(activity.getApplicationContext()) + 
                    File.separator + Md5Util.md5(path) + "_weChatSkin.mp4";
            } else if (type == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
                videoPath = StoragePaths.getVideoDir(activity.getApplicationContext()) + 
                    File.separator + Md5Util.md5(path) + "_qqSkin.mp4";
            } else if (type == EnumVideoBtnClickType.设键盘皮肤.getCode()) {
                videoPath = StoragePaths.getVideoDir(activity.getApplicationContext()) + 
                    File.separator + Md5Util.md5(path) + "_inputSkin.mp4";
            } else if (type == EnumVideoBtnClickType.自动换.getCode()) {
                videoPath = StoragePaths.getVideoDir(activity.getApplicationContext()) + 
                    File.separator + Md5Util.md5(path) + "_wallpaper.mp4";
            } else {
                if (WallpaperHelper.isHelperInstalled()) {
                    videoPath = StoragePaths.getVideoSaveDir(activity.getApplicationContext()) + 
                        File.separator + Md5Util.md5(path) + "_wallpaper.mp4";
                } else {
                    videoPath = StoragePaths.getVideoDir(activity.getApplicationContext()) + 
                        File.separator + "wallpaper.mp4";
                }
            }
            
            // Deleting first matters because the command has no -y flag, and ffmpeg stops to ask
            // when the output file already exists.
            FileUtils2.delete(videoPath);
            
            String inputTxtPath = StoragePaths.getImageDir(activity.getApplicationContext()) + 
                File.separator + "input.txt";
            FileUtils2.delete(inputTxtPath);
            
            // The concat list names the same JPEG twice, with a 2-second duration on the first
            // entry, so the encode yields a short still video.
            String str = "file '" + filePath + "'\n" +
                         "duration 2\n" +
                         "file '" + filePath + "'";
            FileUtils2.writeText(inputTxtPath, str);
            
            // -safe 0 lets the concat list use absolute paths.
            String[] cmds = {
                "ffmpeg", "-f", "concat", "-safe", "0", "-i", inputTxtPath,
                "-vcodec", "libx264", "-pix_fmt", "yuv420p", videoPath
            };
            // The command's result is not checked here. onApplyResult is posted once runFFmpegCmd
            // returns.
            RxFFmpegInvoke.getInstance().runFFmpegCmd(cmds);
            
            if (activity != null) {
                String finalVideoPath = videoPath;
                activity.runOnUiThread(() -> {
                    onApplyResult(finalVideoPath);
                });
            }

            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Throwable e) {
            // Failures close the dialog and report code 2 on the UI thread.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    dismissLoading();
                    if (callback != null) {
                        callback.onCallBack(2, new String[]{});
                    }
                });
            }
            e.printStackTrace();
        }
    }

    // ========== 辅助方法 ==========

    /**
     * 异步保存设置历史
     */
    public void saveHistoryAsync(final Video video) {
        ThreadUtils.execute(() -> saveSetHistory(video));
    }

    /**
     * 保存设置历史到数据库
     */
    private static void saveSetHistory(Video video) {
        try {
            Logger.debug("orlan", TAG + " -> saveSetHistoryDb -> videoName: " + video.getName());
            // Overwrites videoUrl on the caller's own Video object before cloning it into a
            // history entry tagged 我的设置历史 with the current time. This runs on a worker thread
            // while applyVideo may still be using that object.
            video.setVideoUrl(video.getCover());
            Video finalVideo = video.clone(
                EnumTabType.我的设置历史.getCode(),
                System.currentTimeMillis()
            );
            SetHistoryDatabase.getInstance().videoDao().insert(finalVideo);
        } catch (Throwable e) {
            // Database errors are only printed, so the apply goes ahead without a history row.
            e.printStackTrace();
        }
    }

    /**
     * 异步创建壁纸视频
     */
    public void createWallpaperVideoAsync(final String path) {
        ThreadUtils.execute(() -> createLiveWallpaperVideo(path));
    }

    /**
     * 安全显示加载动画
     */
    private void showLoadingSafely() {
        try {
            // Skips when the activity is null or finishing, or when a dialog is already showing.
            // The show is posted to the UI thread, so this can be called from download threads.
            if (activity != null && !activity.isFinishing() && 
                (loadingDialog == null || !loadingDialog.isShowing())) {
                activity.runOnUiThread(() -> showLoading());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理加载动画的返回键按下事件
     * @param dialog 加载动画
     * @param keyValue 按键代码
     * @param event 事件对象
     * @return 是否处理了事件
     */
    private boolean onLoadingKeyDown(DialogInterface dialog, int keyValue, KeyEvent event) {
        // Only the first back press dismisses, not key repeats. Returning false leaves the
        // dialog's default back handling in place.
        if (keyValue == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoading();
        }
        return false;
    }

    /**
     * 显示加载动画
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog(activity, "应用中", true);
        loadingDialog.show();
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return onLoadingKeyDown(dialog, keyCode, event);
        });
    }

    /**
     * 隐藏加载动画
     */
    private void dismissLoading() {
        try {
            // Returns without dismissing for a null or finishing activity, so loadingDialog keeps
            // its reference.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // Clearing the reference lets the next showLoadingSafely create a fresh dialog.
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
