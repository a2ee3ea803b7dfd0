package app.util2;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoModeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.incall.InCallOverlay;
import util.Logger;

/**
 * Video helpers around what the app has set and the files it plays.
 * <ul>
 * <li>Wallpaper mode: the 3D gravity wallpaper is on while "sp_set_3d_wallpaper" is true; otherwise
 * the live wallpaper plays a video (video mode).</li>
 * <li>What is set is read from the pointer files in the video directory (see FileUtils2):
 * current_wallpaper_path, current_lock_screen_path, current_we_chat_skin_path, ...; the local
 * lists built from them use the app's fixed ids (-7777 lock screen, -6666 WeChat skin, -1111 QQ
 * skin, -5555 WeChat, -4444 charge video, -10101010 theme).</li>
 * <li>Sizes: a video's ratio is height / width (rotation applied); 0 when it can't be read. Covers
 * and players are sized by the video mode (EnumVideoModeType) or by that ratio, as in PlayerWidget:
 * mode 1 or 4 gives 0.56 x width, 5 gives 0.78, 2 gives 1.0, 6 gives 1.3.</li>
 * </ul>
 */
public final class VideoUtils {

    private static final String TAG = "VideoUtils";

    public static final String KEY_3D_WALLPAPER = "sp_set_3d_wallpaper";
    public static final String KEY_BLOCK_INCALL_VIDEO = "sp_block_incall_video";
    public static final String KEY_THEME_SET = "current_theme_set_class";

    public static final String WALLPAPER_POINTER = "current_wallpaper_path";
    public static final String WECHAT_POINTER = "current_we_chat_path";
    public static final String CHARGE_VIDEO_POINTER = "current_charge_video_path";

    public static final int ID_LOCK_SCREEN = -7777;
    public static final int ID_WECHAT_SKIN = -6666;
    public static final int ID_QQ_SKIN = -1111;
    public static final int ID_WECHAT = -5555;
    public static final int ID_CHARGE_VIDEO = -4444;
    public static final int ID_THEME = -10101010;

    /** Ratios from this value up (portrait video) fill the parent. */
    public static final double MAX_ADJUST_RATIO = 1.6;

    private VideoUtils() {
    }

    // ---- wallpaper mode ----

    /** True while the live wallpaper plays a video, i.e. the 3D gravity wallpaper is off. */
    public static boolean isVideoMode() {
        return !isGravityWallpaperEnabled();
    }

    public static boolean isGravityWallpaperEnabled() {
        return SpHelper.getInstance().getBoolean(KEY_3D_WALLPAPER, false);
    }

    /** The wallpaper service is taken by the 3D gravity wallpaper, so no video can be sent to it. */
    public static boolean isBusy() {
        return isGravityWallpaperEnabled();
    }

    /** The video the live wallpaper plays, from the pointer file; "" when none is set. */
    public static String getWallpaperPath(Context context) {
        return readPointer(context, WALLPAPER_POINTER);
    }

    public static String getCurrentVideoPath(Context context) {
        return getWallpaperPath(context);
    }

    // ---- lists of what is set ----

    /** The video lock screen in use, as a one-item list; empty when none is set or its file is gone. */
    public static List<Video> getLockScreenVideos() {
        List<Video> list = new ArrayList<>();
        addPointer(list, ID_LOCK_SCREEN, FileUtils2.LOCK_SCREEN_POINTER, EnumTabType.锁屏.getCode(),
                EnumCollectQueryType.视频.getValue());
        return list;
    }

    /** The image lock screen in use, shown when no video lock screen is set. */
    public static List<Video> getDefaultLockScreenVideos() {
        List<Video> list = new ArrayList<>();
        addPointer(list, ID_LOCK_SCREEN, FileUtils2.IMAGE_LOCK_SCREEN_POINTER, EnumTabType.锁屏.getCode(),
                EnumCollectQueryType.图片.getValue());
        return list;
    }

    /** The WeChat and QQ chat skins in use. */
    public static List<Video> getChatSkinVideos() {
        List<Video> list = new ArrayList<>();
        addPointer(list, ID_WECHAT_SKIN, FileUtils2.WECHAT_SKIN_POINTER, EnumTabType.聊天皮肤.getCode(), 0);
        addPointer(list, ID_QQ_SKIN, FileUtils2.QQ_SKIN_POINTER, EnumTabType.聊天皮肤.getCode(), 0);
        return list;
    }

    /** The other settings in use: the WeChat video and the charge video. */
    public static List<Video> getOtherSettingVideos() {
        List<Video> list = new ArrayList<>();
        addPointer(list, ID_WECHAT, WECHAT_POINTER, EnumTabType.其他设置.getCode(), 0);
        addPointer(list, ID_CHARGE_VIDEO, CHARGE_VIDEO_POINTER, EnumTabType.其他设置.getCode(), 0);
        return list;
    }

    public static List<Video> getOtherSetVideos() {
        return getOtherSettingVideos();
    }

    /** The theme in use (stored as JSON under "current_theme_set_class"), as a one-item list. */
    public static List<Video> getThemeVideos() {
        List<Video> list = new ArrayList<>();
        String json = SpHelper.getInstance().getString(KEY_THEME_SET, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            ThemeInfo theme = JSON.parseObject(json, ThemeInfo.class);
            if (theme != null) {
                Video video = new Video(ID_THEME, theme.getName(), "", theme.getResUrl(), theme.getCoverUrl(),
                        theme.getTime(), EnumTabType.热门主题.getCode());
                video.setRelatedId(theme.getId());
                list.add(video);
            }
        } catch (Throwable e) {
            Logger.e(TAG, "getThemeVideos", e);
        }
        return list;
    }

    private static void addPointer(List<Video> list, int id, String pointerName, int source, int type) {
        Context context = appContext();
        if (context == null) {
            return;
        }
        String pointer = StoragePaths.getVideoDir(context) + File.separator + pointerName;
        String path = FileUtils2.readString(pointer);
        if (!FileUtils2.isValidFile(path)) {
            return;
        }
        Video video = new Video(id, new File(path).getName(), "", path, path,
                new File(pointer).lastModified(), source, type);
        video.setDirName(pointerName);
        video.setDirPath(pointer);
        list.add(video);
    }

    // ---- call show ----

    /** Stops the call show video on screen (before its file is removed). */
    public static void stop() {
        try {
            InCallOverlay.getInstance().dismiss();
        } catch (Throwable e) {
            Logger.e(TAG, "stop", e);
        }
    }

    /** The call show for all calls is being removed: its video stops playing. */
    public static void clearCurrentVideo() {
        stop();
    }

    /** Ends the pending set: the call show video on screen stops. Context and path may be null. */
    public static void release(Context context, String path) {
        stop();
    }

    public static void reset(Context context, String path) {
        stop();
    }

    /**
     * A call show was set while in-call videos were blocked: the block is lifted and each given
     * number (all calls when none are given) points at the video's file.
     */
    public static void updateIncallVideo(Video video, List<String> phones) {
        SpHelper.getInstance().putBoolean(KEY_BLOCK_INCALL_VIDEO, false);
        Context context = appContext();
        String path = localPath(video);
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        String dir = StoragePaths.getVideoDir(context);
        if (phones == null || phones.isEmpty()) {
            FileUtils2.writeString(dir + File.separator + FileUtils2.CALL_SHOW_POINTER, path);
            return;
        }
        for (String phone : phones) {
            if (!TextUtils.isEmpty(phone)) {
                FileUtils2.writeString(dir + File.separator + phone, path);
            }
        }
    }

    public static void restoreInCallVideos(Video video, List<String> phones) {
        updateIncallVideo(video, phones);
    }

    /** The file a set video plays: the one its pointer names, else its own local url. */
    static String localPath(Video video) {
        if (video == null) {
            return "";
        }
        if (FileUtils2.isValidFile(video.getDirPath())) {
            String target = FileUtils2.readString(video.getDirPath());
            if (FileUtils2.isValidFile(target)) {
                return target;
            }
        }
        return FileUtils2.isValidFile(video.getVideoUrl()) ? video.getVideoUrl() : "";
    }

    /** Devices that take the call video from the system: the copy in the Movies folder is made known to it. */
    public static void applyCallerVideo(Context context, String path) {
        scanFile(context, path);
    }

    public static void setSystemCallerShow(Context context, String path) {
        scanFile(context, path);
    }

    /** After a lock screen is set, the service showing it reloads it. */
    public static void notifyLockScreenSet() {
        MainService.refreshLockScreen();
    }

    // ---- album / media store ----

    /** Makes the file known to the media store so galleries and system pickers list it. */
    public static void scanFile(Context context, String path) {
        scan(context, path, null);
    }

    public static void scanVideo(Context context, String path) {
        scanFile(context, path);
    }

    public static void saveToGallery(Context context, String path) {
        scanFile(context, path);
    }

    /**
     * Puts a copy of the video in the album folder (unless it is already there) and has it scanned;
     * returns the album path, or "" when the file is missing or the copy fails.
     */
    public static String copyToAlbum(Context context, String path) {
        if (context == null || !FileUtils2.isValidFile(path)) {
            return "";
        }
        String albumDir = StoragePaths.getAlbumDir(context);
        String target = path;
        if (!path.startsWith(albumDir + File.separator)) {
            target = albumDir + File.separator + Md5Util.md5(path) + ".mp4";
            if (!FileUtils2.copyFile(path, target)) {
                return "";
            }
        }
        scanFile(context, target);
        return target;
    }

    public static String saveToAlbum(Context context, String path) {
        return copyToAlbum(context, path);
    }

    /** Devices where the user picks the video in the system settings: it is put in the album. */
    public static String applyVideo(Context context, String path) {
        return copyToAlbum(context, path);
    }

    /** Puts the video in the album and opens it in the system's video viewer. */
    public static void openVideoFile(Context context, String path) {
        String target = copyToAlbum(context, path);
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Context app = context.getApplicationContext();
        scan(app, target, uri -> {
            if (uri == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    app.startActivity(intent);
                } catch (Throwable e) {
                    Logger.e(TAG, "openVideoFile", e);
                }
            });
        });
    }

    private interface ScanCallback {
        void onScanned(Uri uri);
    }

    private static void scan(Context context, String path, ScanCallback callback) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        try {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                    (scannedPath, uri) -> {
                        Logger.d(TAG, "scanned " + scannedPath + " -> " + uri);
                        if (callback != null) {
                            callback.onScanned(uri);
                        }
                    });
        } catch (Throwable e) {
            Logger.e(TAG, "scanFile " + path, e);
        }
    }

    // ---- urls ----

    /** A url the player can open: http(s)/rtmp, or an existing local file. */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("rtmp://")) {
            return true;
        }
        return FileUtils2.isValidFile(lower.startsWith("file://") ? url.substring(7) : url);
    }

    public static boolean isValid(String url) {
        return isValidUrl(url);
    }

    public static boolean isPlayable(String url) {
        return isValidUrl(url);
    }

    // ---- metadata ----

    private static String meta(String path, int key) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new java.util.HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.extractMetadata(key);
        } catch (Throwable e) {
            Logger.w(TAG, "metadata " + path + ": " + e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private static int metaInt(String path, int key) {
        String value = meta(path, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getVideoRotation(String path) {
        return metaInt(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /** Height / width as shown (a quarter-turn rotation swaps them); 0 when unknown. */
    public static double getVideoRatio(String path) {
        String w = meta(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String h = meta(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        int rotation = getVideoRotation(path);
        return ratio(parse(w), parse(h), rotation);
    }

    static double ratio(int width, int height, int rotation) {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        if (rotation == 90 || rotation == 270) {
            return (double) width / height;
        }
        return (double) height / width;
    }

    private static int parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The video's ratio (height / width), as used to size players. */
    public static double getDuration(String path) {
        return getVideoRatio(path);
    }

    /** Length of an audio or video file in seconds, at most maxSeconds; 0 when unknown. */
    public static double getDuration(String path, int maxSeconds) {
        long ms = metaInt(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (ms <= 0) {
            return 0;
        }
        double seconds = ms / 1000d;
        return maxSeconds > 0 ? Math.min(seconds, maxSeconds) : seconds;
    }

    /** Length in whole seconds (rounded); 0 when unknown. */
    public static int getVideoDuration(String path) {
        long ms = metaInt(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return ms <= 0 ? 0 : (int) Math.round(ms / 1000d);
    }

    /** The video mode for a ratio: portrait (1.6 and up, or unknown) full screen, from 0.9 square, else small. */
    static int videoModeForRatio(double ratio) {
        if (ratio <= 0 || ratio >= MAX_ADJUST_RATIO) {
            return EnumVideoModeType.全屏模式.getCode();
        }
        if (ratio >= 0.9) {
            return EnumVideoModeType.方图模式.getCode();
        }
        return EnumVideoModeType.小图模式.getCode();
    }

    public static int getVideoMode(String path) {
        return videoModeForRatio(getVideoRatio(path));
    }

    /** True when the first audio track is AAC. */
    public static boolean isAacAudio(String path) {
        MediaFormat format = trackFormat(path, "audio/");
        return format != null && MediaFormat.MIMETYPE_AUDIO_AAC.equals(format.getString(MediaFormat.KEY_MIME));
    }

    /** True when the device has a decoder for the file's video track. */
    public static boolean supportsHardwareDecode(String path) {
        MediaFormat format = trackFormat(path, "video/");
        if (format == null) {
            return false;
        }
        try {
            return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean canHardwareDecode(String path) {
        return supportsHardwareDecode(path);
    }

    private static MediaFormat trackFormat(String path, String mimePrefix) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith(mimePrefix)) {
                    return format;
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "trackFormat " + path + ": " + e);
        } finally {
            try {
                extractor.release();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    // ---- sizes ----

    /** Height / width of a cover in a video mode (1 or 4 small, 5, 2 square, 6); 0 for the rest. */
    static double coverRatio(int showType) {
        if (showType == EnumVideoModeType.小图模式.getCode() || showType == 4) {
            return 0.56;
        } else if (showType == 5) {
            return 0.78;
        } else if (showType == EnumVideoModeType.方图模式.getCode()) {
            return 1.0;
        } else if (showType == 6) {
            return 1.3;
        }
        return 0;
    }

    /**
     * Size of a list cover inside its container: the container's width, and a height from the show
     * type (full screen and unknown types keep the container's height). A container without a fixed
     * width counts as one of two columns.
     */
    public static RelativeLayout.LayoutParams getCoverLayoutParams(int showType, int width, int height) {
        double ratio = coverRatio(showType);
        int h = height;
        if (ratio > 0) {
            int base = width > 0 ? width : DensityUtils.getScreenWidth() / 2;
            h = (int) (base * ratio);
        }
        return new RelativeLayout.LayoutParams(width, h);
    }

    public static RelativeLayout.LayoutParams getShowLayoutParams(int showType, int width, int height) {
        return getCoverLayoutParams(showType, width, height);
    }

    public static RelativeLayout.LayoutParams computeLayoutParams(int showType, int width, int height) {
        return getCoverLayoutParams(showType, width, height);
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int showType, int width, int height) {
        return getCoverLayoutParams(showType, width, height);
    }

    /** Player height at screen width: by the video's ratio when it is below 1.6, else MATCH_PARENT. */
    public static int getPlayerHeight(String path) {
        return heightForRatio(getVideoRatio(path));
    }

    static int heightForRatio(double ratio) {
        if (ratio > 0 && ratio < MAX_ADJUST_RATIO) {
            return (int) (DensityUtils.getScreenWidth() * ratio);
        }
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Player size for a local video in a video mode: full screen fills the parent; other modes are
     * screen wide and as high as the video's ratio gives, centred.
     */
    public static RelativeLayout.LayoutParams getLayoutParams(String path, int videoMode) {
        int height = videoMode == EnumVideoModeType.全屏模式.getCode()
                ? ViewGroup.LayoutParams.MATCH_PARENT : getPlayerHeight(path);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    // ---- internals ----

    private static String readPointer(Context context, String name) {
        if (context == null) {
            context = appContext();
        }
        if (context == null) {
            return "";
        }
        return FileUtils2.readString(StoragePaths.getVideoDir(context) + File.separator + name);
    }

    private static Context appContext() {
        try {
            return com.android.theme.xiu.app.GlobalApp.getContext();
        } catch (Throwable e) {
            return null;
        }
    }
}
