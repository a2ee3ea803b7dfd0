/*
 * Builds the app's storage paths and lists the device's local videos. Most folders are subfolders
 * of the app-specific external files directory and are created on demand through
 * FileUtils3.createDir. The video-save, audio, album and app-cache paths switch to public shared
 * storage when WRITE_EXTERNAL_STORAGE is granted. The two video listing methods hand a MediaStore
 * query to ThreadUtils.execute and return their list at once, so it may still be empty. The query
 * drops rows by path pattern and file extension, fills that same list, and passes it to the
 * callback.
 */
package app.util2;

import util.Logger;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;

import app.callback.ResultCallback;
import app.permission2.DeviceUtils2;
import tracker.ActionTracker;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 文件存储目录管理
 */
public class StoragePaths {

    /**
     * Log tag prefixed to the error messages of getAppCacheDir and of both video queries.
     */
    public static final String tag = "a0";

    /**
     * 获取RING存储目录，位于 android/data/appid/files 下
     */
    public static String getRingDir(Context context) {
        // Each simple getter below follows this shape: it joins a fixed name onto the external
        // files path and creates the folder before returning, so callers can write into it at
        // once.
        String themePath = getExternalFilesPath(context) + File.separator + "ring";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    public static String getVideoDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "video";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    /**
     * Where the pointer files of what is set (current_wallpaper_path, ...) are kept: the video
     * folder.
     */
    public static String getStorageDir(Context context) {
        // Returns the same folder as getVideoDir, so pointer files sit next to the stored videos.
        return getVideoDir(context);
    }

    /**
     * A copy the system itself has to read (system video ringtone, external wallpaper) goes to the
     * public video folder when allowed.
     */
    public static String getExternalVideoDir(Context context) {
        // Delegates to getVideoSaveDir, which gives the public Movies subfolder when write
        // permission is held and otherwise the app-specific video folder.
        return getVideoSaveDir(context);
    }

    /**
     * 视频缓存目录
     */
    public static String getVideoCacheDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "video_cache";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    /**
     * 同步目录
     */
    public static String getSyncDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "sync";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    /**
     * 图片目录
     */
    public static String getImageDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "image";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    public static String getAvatarDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "avatar";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    /**
     * 提示音目录
     */
    public static String getSoundDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "sound";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    /**
     * picture目录
     */
    public static String getPictureDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "picture";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    public static String getHelperDir(Context context) {
        String themePath = getExternalFilesPath(context) + File.separator + "helper";
        FileUtils3.createDir(themePath);
        return themePath;
    }

    /**
     * 获取充电提示音文件路径
     */
    public static String getChargeSoundPath(Context context) {
        // Only the parent "sound" folder is created; the mp3 file itself is left for the caller to
        // write.
        String themePath = getExternalFilesPath(context) + File.separator + "sound" + File.separator + "chargesound.mp3";
        FileUtils3.createDir(new File(themePath).getParent());
        return themePath;
    }

    public static String getParallaxDirPath(String packageName) {
        // Only the video folder is ensured; the parallax/packageName part is not created here.
        // Example: package "a.b" gives <files>/video/parallax/a.b.
        return getVideoDir(GlobalApp.getContext()) + File.separator + "parallax" + File.separator + packageName;
    }

    public static String getThemePath(int id) {
        // Example: id 12 gives <files>/video/theme/12; the id folder itself is not created.
        return getVideoDir(GlobalApp.getContext()) + File.separator + "theme" + File.separator + id;
    }

    public static String getDeskPetPath(int id) {
        return getVideoDir(GlobalApp.getContext()) + File.separator + "desk_pet" + File.separator + id;
    }

    public static String getGravityParallaxPath(String packageName) {
        // Rooted at the "gravity" folder rather than the video folder; if that lookup throws, the
        // root becomes the app cache subfolder instead.
        return getNamedExternalDir("gravity") + File.separator + "parallax" + File.separator + packageName;
    }

    public static String getWidgetPath(int id) {
        return getVideoDir(GlobalApp.getContext()) + File.separator + "widget" + File.separator + id;
    }

    public static String getWallpaperMarkDir() {
        // The marker folder path is returned without being created.
        return getVideoDir(GlobalApp.getContext()) + File.separator + "wallpaper_path_mark_ex";
    }

    /**
     * 获取app缓存目录（外部存储目录或内部cache目录）下的子目录
     */
    public static String getAppCacheDir(Context context) {
        File cacheDir = null;
        String appCacheDir = null;

        try {
            // A null context is replaced by the application context, so callers may pass null.
            context = context != null ? context : GlobalApp.getContext();
            // Shared storage is considered when it is mounted or built in (not removable);
            // otherwise the internal cache directory is used.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                // 在设备判定可外部可卸有存储或虽存储到外部不可卸，也要区分一下，是否授权了WRITE_EXTERNAL_STORAGE权限
                if (AndPermission.hasPermissions(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // With write permission the root is <shared storage>/theme_<last package
                    // segment>. Example: for package "a.b.c", it is <shared storage>/theme_c.
                    appCacheDir = Environment.getExternalStorageDirectory() + File.separator + getThemeDirName(context.getPackageName());

                    cacheDir = new File(appCacheDir);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                } else {
                    cacheDir = context.getCacheDir();
                }
            } else {
                cacheDir = context.getCacheDir();
            }

            // If the chosen folder is missing, for example because mkdirs failed, the path falls
            // back to getPackageStorageDir, which targets shared storage again.
            if (cacheDir != null && cacheDir.exists()) {
                appCacheDir = cacheDir.getPath();
            } else {
                appCacheDir = getPackageStorageDir(context);
            }
        } catch (Throwable e) {
            Logger.e("dev_user", tag + " -> getAppDir", e);
            // Any throw above ends in this fixed internal cache path, so a path is always
            // produced.
            appCacheDir = "/data/data/com.elbelix.xiu/cache";
        }

        // A subfolder is always appended: the name picked when
        // DeviceUtils2.useLockScreenWallpaperFolder() is true, else "video". It is created before
        // returning.
        String dir = appCacheDir + File.separator + (DeviceUtils2.useLockScreenWallpaperFolder() ? "锁屏壁纸" : "video");
        FileUtils3.createDir(dir);
        return dir;
    }

    /**
     * 包存储的包路径
     */
    public static String getPackageStorageDir(Context context) {
        // Starts as a root-relative "/theme_<segment>" path. It is replaced by the full
        // shared-storage path only when that storage root exists.
        String packageStorageDir = File.separator + getThemeDirName(context.getPackageName());
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null && dir.exists()) {
            packageStorageDir = dir.getPath() + File.separator + getThemeDirName(context.getPackageName());
        }

        // The mkdirs result is not checked, so the path is returned even if creation failed.
        File pathfile = new File(packageStorageDir);
        if (!pathfile.exists()) {
            pathfile.mkdirs();
        }
        return packageStorageDir;
    }

    /**
     * 根据包名获取受保护包私有文件存储目录，路径一般为：android/data/com.elbelix.xiu/files
     */
    public static String getExternalFilesPath(Context context) {
        // The context argument is not used; the path always comes from GlobalApp's application
        // context.
        return GlobalApp.getContext().getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * 根据包名获取受保护包私有文件存储目录下的子目录，路径一般为：android/data/com.elbelix.xiu/files/dirName
     *
     * @param dirName 存储的模块化子文件夹名称
     */
    public static String getNamedExternalDir(String dirName) {
        try {
            // getExternalFilesDir also creates the named folder. Any exception, including one from
            // a null result, falls back to getAppCacheDir.
            return GlobalApp.getContext().getExternalFilesDir(dirName).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return getAppCacheDir(GlobalApp.getContext());
        }
    }

    public static String getSdkDataDir(Context context) {
        // The folder is nested under <files>/<ActionTracker.category>/<ActionTracker.action> and
        // created with mkdirs, so both levels appear at once.
        String themePath = getExternalFilesPath(context) + File.separator + ActionTracker.category + File.separator + ActionTracker.action;
        File dir = new File(themePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return themePath;
    }

    /**
     * 视频保存目录
     */
    public static String getVideoSaveDir(Context context) {
        // Default result: the same app-specific video path that getVideoDir builds, though it is
        // not created here.
        String videoSavePath = getExternalFilesPath(context) + File.separator + "video";
        try {
            // When shared storage is removable and not mounted, the Movies/theme_xiu path is
            // chosen without being created. In the other branch it is chosen and created only
            // while write permission is held.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {

                videoSavePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + "theme_xiu";

            } else {
                if (AndPermission.hasPermissions(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    videoSavePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + "theme_xiu";

                    File pathfile = new File(videoSavePath);
                    if (!pathfile.exists()) {
                        pathfile.mkdirs();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A throw in the checks leaves the last assigned path in place.
        return videoSavePath;
    }


    /**
     * 音频存储目录
     */
    public static String getAudioDir(Context context) {
        // Same rules as getVideoSaveDir, using Ringtones/theme_xiu for public storage and the
        // app-specific audio folder as the default.
        String videoSavePath = getExternalFilesPath(context) + File.separator + "audio";
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {

                videoSavePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_RINGTONES + File.separator + "theme_xiu";

            } else {
                if (AndPermission.hasPermissions(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    videoSavePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_RINGTONES + File.separator + "theme_xiu";

                    File pathfile = new File(videoSavePath);
                    if (!pathfile.exists()) {
                        pathfile.mkdirs();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return videoSavePath;
    }

    public static String getThemeDirName(String packageName) {
        // A null or empty package name gives plain "theme_xiu", with no segment taken.
        if (TextUtils.isEmpty(packageName)) {
            return "theme_xiu";
        }

        // Keeps the last package segment: "com.elbelix.xiu" gives "theme_xiu". A name with no dot is
        // kept whole, since lastIndexOf returns -1: "abc" gives "theme_abc".
        String themeDir = "theme_" + packageName.substring(packageName.lastIndexOf(".") + 1);
        return themeDir;
    }

    /**
     * 相册保存目录
     */
    public static String getAlbumDir(Context context) {
        // Same rules as getVideoSaveDir, using a DCIM subfolder for public storage and the
        // app-specific album folder as the default.
        String videoSavePath = getExternalFilesPath(context) + File.separator + "album";
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                videoSavePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "主题秀秀";

            } else {
                if (AndPermission.hasPermissions(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    videoSavePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "主题秀秀";

                    File pathfile = new File(videoSavePath);
                    if (!pathfile.exists()) {
                        pathfile.mkdirs();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return videoSavePath;
    }

    /**
     * The list is returned before the query has filled it, so a caller needing the result should
     * use the callback, which receives this same list instance.
     */
    public static List<Video> getLocalVideosInFolder(Context context, String folderPath, boolean isNeedAll, ResultCallback<List<Video>> callback) {
        List<Video> videoList = new ArrayList<>();
        // Caps how many rows that pass the path filter are examined when isNeedAll is false.
        final int maxVideoCnt = DeviceUtils2.getMaxVideoCount();

        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};

        String selection = null;
        String[] selectionArgs = null;

        // A null or empty folder lists every video. Example: for folder /sdcard/DCIM, the file
        // /sdcard/DCIM/a.mp4 matches the first LIKE pattern and not the second, so it is kept. The
        // file /sdcard/DCIM/x/b.mp4 matches both patterns and is excluded.
        if (folderPath != null && !folderPath.isEmpty()) {
            // 仅查询 folderPath 目录下的视频（不包括子目录）
            selection = MediaStore.Video.Media.DATA + " LIKE ? AND " + MediaStore.Video.Media.DATA + " NOT LIKE ?";

            // 匹配指定目录下所有文件，但不包含更深子目录
            selectionArgs = new String[]{folderPath + "/%" // 本目录下文件
                    , folderPath + "/%/%"  // 子目录下的文件（避免）
            };
        }

        // Newest modified first, so a capped listing keeps the most recent videos.
        final String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";
        // Copied into final locals so the lambda below can capture them.
        final String finalSelection = selection;
        final String[] finalSelectionArgs = selectionArgs;

        ThreadUtils.execute(() -> {
            queryVideosFiltered(context, projection, finalSelection, finalSelectionArgs, sortOrder, videoList, isNeedAll, maxVideoCnt, callback);
        });

        return videoList;
    }

    /**
     * Same flow as getLocalVideosInFolder, but with no folder restriction on the query.
     */
    public static List<Video> getAllLocalVideos(Context context, boolean isNeedAll, ResultCallback<List<Video>> callback) {
        List<Video> videoList = new ArrayList<>();
        final int maxVideoCnt = DeviceUtils2.getMaxVideoCount();
        String[] videoProjection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};

        String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";

        ThreadUtils.execute(() -> {
            queryVideosDesc(context, videoProjection, sortOrder, videoList, isNeedAll, maxVideoCnt, callback);
        });

        return videoList;
    }

    private static void queryVideosFiltered(Context context,
                                            String[] projection,
                                            String selection,
                                            String[] selectionArgs,
                                            String sortOrder,
                                            List<Video> videoList,
                                            boolean isNeedAll,
                                            int maxVideoCnt,
                                            ResultCallback<List<Video>> callback) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            // moveToFirst is false for an empty result. The list then stays empty but is still
            // delivered by the callback in finally.
            if (cursor != null && cursor.moveToFirst()) {
                int count = 0;
                do {
                    try {
                        Video video = new Video();
                        int fileID = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        // The MediaStore id is stored negated: row 42 gives id -42.
                        video.setId(-fileID);

                        // Paths are compared lower-cased, so "/RING" and "/ring" are both skipped.
                        // A continue inside do-while still runs moveToNext, so a skipped row moves
                        // on without counting toward the cap.
                        if (!StringUtils.isNotEmpty(videoPath) ||
                                videoPath.toLowerCase().contains("/ring") ||
                                videoPath.toLowerCase().contains("/theme_xiu") ||
                                videoPath.toLowerCase().contains("/wxiu") ||
                                videoPath.toLowerCase().contains("/主题秀秀") ||
                                videoPath.toLowerCase().contains("/video_cache/vodcache") ||
                                videoPath.toLowerCase().contains("/vodcache") ||
                                videoPath.toLowerCase().endsWith(".ts") ||
                                videoPath.toLowerCase().endsWith(".mp3") ||
                                videoPath.toLowerCase().endsWith(".aac")) {
                            continue;
                        }

                        video.setVideoUrl(videoPath);
                        video.setVideoOverlayUrl(videoPath);

                        int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                        int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
                        video.setWidth(width);
                        video.setHeight(height);

                        int durationTime = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        // A non-positive duration gets the label "00:10". The name field holds
                        // this duration label, not the file name.
                        String duration = (durationTime <= 0) ? "00:10" : DateUtil.formatDuration(durationTime);

                        // Milliseconds are stored as whole seconds: 65432 ms gives 65.
                        video.setDuration(durationTime / 1000);
                        video.setName(duration);
                        video.setSource(EnumTabType.本地视频.getCode());
                        Logger.d("视频时长：", "视频时长" + "video:" + video.toString() + "," + duration);

                        // A row without a positive duration is not added but still counts toward
                        // the cap below.
                        if (durationTime > 0) {
                            videoList.add(video);
                        }

                        // Example: with a cap of 3, the loop stops after the third row that passed
                        // the path filter, even if fewer than 3 rows were added.
                        if (!isNeedAll) {
                            count++;
                            if (count >= maxVideoCnt) {
                                break;
                            }
                        }
                    } catch (Throwable t) {
                        // A failing row is only printed, and the loop goes on to the next one.
                        t.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable throwable) {
            // A query failure is logged, and rows gathered before it are still delivered.
            Logger.e("dev_user", tag + " -> getVideoList", throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs in finally, so each call reports exactly once, whether the query succeeded,
            // failed or found nothing.
            if (callback != null) {
                callback.onSuccess(videoList);
            }
        }
    }

    /**
     * Same row handling as queryVideosFiltered (negated id, duration rules, cap), but the query
     * has no selection.
     */
    private static void queryVideosDesc(Context context, String[] projection, String sortOrder, List<Video> videoList, boolean isNeedAll, int maxVideoCnt, ResultCallback<List<Video>> callback) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);

            if (cursor != null) {
                int count = 0;
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            Video video = new Video();
                            int fileID = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                            String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            video.setId(-fileID);

                            // Unlike the folder query, this filter keeps paths containing "/wxiu".
                            if (!StringUtils.isNotEmpty(videoPath) || videoPath.toLowerCase().contains("/ring") || videoPath.toLowerCase().contains("/theme_xiu") || videoPath.toLowerCase().contains("/主题秀秀") || videoPath.toLowerCase().contains("/video_cache/vodcache") || videoPath.toLowerCase().contains("/vodcache") || videoPath.toLowerCase().endsWith(".ts") || videoPath.toLowerCase().endsWith(".mp3") || videoPath.toLowerCase().endsWith(".aac")) {
                                continue;
                            }

                            video.setVideoUrl(videoPath);
                            video.setVideoOverlayUrl(videoPath);

                            int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                            int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));

                            video.setWidth(width);
                            video.setHeight(height);

                            int durationTime = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                            String duration = (durationTime <= 0) ? "00:10" : DateUtil.formatDuration(durationTime);
                            video.setDuration(durationTime / 1000);
                            video.setName(duration);
                            video.setSource(EnumTabType.本地视频.getCode());
                            Logger.d("视频时长：", "视频时长" + "video:" + video.toString() + "," + duration);

                            if (durationTime > 0) {
                                videoList.add(video);
                            }

                            // Only rows that pass the path filter increment count, so skipped rows
                            // never use up the cap.
                            if (!isNeedAll) { // 分段查询，达到上限即停止
                                count++;
                                if (count >= maxVideoCnt) {
                                    break;
                                }
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable throwable) {
            Logger.e("dev_user", tag + " -> getVideoList", throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The callback gets the same list object that getAllLocalVideos already returned to
            // its caller.
            if (callback != null) {
                callback.onSuccess(videoList);
            }
        }
    }
}
