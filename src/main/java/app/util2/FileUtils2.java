package app.util2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import util.Logger;

/**
 * File helpers. Paths may be given as a String or a File. Nothing here throws: failures are
 * logged and reported as false / "" / 0.
 * <p>
 * The app records what is currently set in small "pointer" files in the video directory
 * (StoragePaths.getVideoDir), each holding the path of the file in use: current_video_path
 * (call show for all calls), one file per phone number (call show for that contact),
 * current_lock_screen_path / current_image_lock_screen_path, current_we_chat_skin_path,
 * current_qq_skin_path. The getters below read them.
 */
public final class FileUtils2 {

    private static final String TAG = "FileUtils2";

    public static final String CALL_SHOW_POINTER = "current_video_path";
    public static final String LOCK_SCREEN_POINTER = "current_lock_screen_path";
    public static final String IMAGE_LOCK_SCREEN_POINTER = "current_image_lock_screen_path";
    public static final String WECHAT_SKIN_POINTER = "current_we_chat_skin_path";
    public static final String QQ_SKIN_POINTER = "current_qq_skin_path";
    public static final String CHARGE_EFFECT_POINTER = "current_charge_effect_path";
    public static final String CHARGE_EFFECT_DIR = "charge_effect";
    public static final String CHARGE_COVER_FILE = "covergif.gif";
    public static final String WECHAT_CALL_POINTER = "current_we_chat_path";
    public static final String CHARGE_VIDEO_POINTER = "current_charge_video_path";
    public static final String CHARGE_VIDEO_DIR = "charge";

    private FileUtils2() {
    }

    private static File file(Object path) {
        if (path instanceof File) {
            return (File) path;
        }
        if (path == null) {
            return null;
        }
        String p = path.toString();
        return TextUtils.isEmpty(p) ? null : new File(p);
    }

    // ---- existence and size ----

    public static boolean exists(Object path) {
        File f = file(path);
        return f != null && f.exists();
    }

    public static boolean fileExists(Object path) {
        return exists(path);
    }

    public static boolean isFileExists(Object path) {
        return exists(path);
    }

    /** An existing, non-empty regular file. */
    public static boolean isValidFile(Object path) {
        File f = file(path);
        return f != null && f.isFile() && f.length() > 0;
    }

    public static boolean isValidVideo(Object path) {
        return isValidFile(path);
    }

    /** A path on this device (absolute or file://) whose file exists. */
    public static boolean isLocalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String p = path.startsWith("file://") ? path.substring(7) : path;
        return p.startsWith("/") && new File(p).exists();
    }

    public static boolean isVideoFile(String path) {
        return StringUtils.isVideoFile(path);
    }

    /** Size in bytes, 0 for a missing file. */
    public static long getFileSize(Object path) {
        File f = file(path);
        return f != null && f.exists() ? f.length() : 0L;
    }

    public static long getFileLength(Object path) {
        return getFileSize(path);
    }

    public static long getLength(Object path) {
        return getFileSize(path);
    }

    public static long length(Object path) {
        return getFileSize(path);
    }

    // ---- directories ----

    public static boolean createDirs(Object dir) {
        File f = file(dir);
        return f != null && (f.isDirectory() || f.mkdirs());
    }

    /**
     * Restores a pointer file: its parent directories are created and the target path is written
     * into it.
     */
    public static boolean createDir(String pointerPath, String targetPath) {
        return writeString(file(pointerPath), targetPath);
    }

    /** Deletes everything inside the directory and keeps the directory itself. */
    public static void clearDirectory(Object dir) {
        File f = file(dir);
        if (f == null || !f.isDirectory()) {
            return;
        }
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    // ---- delete ----

    private static boolean deleteRecursively(File f) {
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return f.delete();
    }

    /** Deletes a file or a whole directory; true when nothing is left at the path. */
    public static boolean delete(Object path) {
        File f = file(path);
        if (f == null || !f.exists()) {
            return true;
        }
        try {
            return deleteRecursively(f);
        } catch (Exception e) {
            Logger.e(TAG, "delete " + f, e);
            return false;
        }
    }

    public static boolean deleteFile(Object path) {
        return delete(path);
    }

    /** Removes a skin file that is no longer in use; type is the click type it was set for. */
    public static void deleteSkinFile(String path, int type) {
        Logger.d(TAG, "deleteSkinFile type " + type + " : " + path);
        delete(path);
    }

    public static void handleOldSkinFile(String path, int type) {
        deleteSkinFile(path, type);
    }

    public static void recycleSkinFile(String path, int type) {
        deleteSkinFile(path, type);
    }

    public static void deleteLockScreenFile(String path, int type) {
        deleteSkinFile(path, type);
    }

    public static void deleteOldLockScreen(String path, int type) {
        deleteSkinFile(path, type);
    }

    public static void clearSkinFile(String path, int type) {
        deleteSkinFile(path, type);
    }

    /** Removes the file an earlier set of this click type left behind. */
    public static void deleteOldFile(String path, int type) {
        deleteSkinFile(path, type);
    }

    public static boolean ensureDir(Object dir) {
        return createDirs(dir);
    }

    // ---- write ----

    /** Writes the text as UTF-8, creating parent directories; true on success. */
    public static boolean writeString(Object path, String text) {
        File f = file(path);
        if (f == null) {
            return false;
        }
        try {
            File parent = f.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(f)) {
                out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "writeString " + f, e);
            return false;
        }
    }

    public static boolean writeText(Object path, String text) {
        return writeString(path, text);
    }

    public static boolean writeFile(Object path, String text) {
        return writeString(path, text);
    }

    public static boolean writeToFile(Object path, String text) {
        return writeString(path, text);
    }

    public static boolean writeToPath(Object path, String text) {
        return writeString(path, text);
    }

    public static boolean writePathToFile(Object path, String text) {
        return writeString(path, text);
    }

    /** The whole file as UTF-8 text, trimmed; "" when missing or unreadable. */
    public static String readString(Object path) {
        File f = file(path);
        if (f == null || !f.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(f)) {
            byte[] buf = new byte[(int) f.length()];
            int off = 0;
            int n;
            while (off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0) {
                off += n;
            }
            return new String(buf, 0, off, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }

    // ---- copy ----

    /** Copies src to dst (creating dst's directories); true on success. */
    public static boolean copyFile(Object src, Object dst) {
        File from = file(src);
        File to = file(dst);
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        try {
            File parent = to.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "copy " + from + " -> " + to, e);
            return false;
        }
    }

    public static boolean copy(Object src, Object dst) {
        return copyFile(src, dst);
    }

    public static boolean copyToFile(Object src, Object dst) {
        return copyFile(src, dst);
    }

    /**
     * The form the callers use with a pointer file first (current_we_chat_skin_path,
     * current_image_lock_screen_path, current_video_path, ...): the pointer records the path of
     * the file in use, as writeString does; the file itself stays where it is.
     */
    public static boolean copyFile(File pointer, String path) {
        return writeString(pointer, path);
    }

    public static boolean copyToFile(File pointer, String path) {
        return writeString(pointer, path);
    }

    // ---- pointer files ----

    private static String pointer(Context context, String name) {
        return StoragePaths.getVideoDir(context) + File.separator + name;
    }

    /** The path a pointer file holds, "" when there is none. */
    private static String readPointer(Context context, String name) {
        if (context == null) {
            return "";
        }
        return readString(pointer(context, name));
    }

    public static String getCallShowVideoPath(Context context) {
        return readPointer(context, CALL_SHOW_POINTER);
    }

    /** The video lock screen in use, else the image lock screen, else "". */
    public static String getLockScreenPath(Context context) {
        String path = readPointer(context, LOCK_SCREEN_POINTER);
        return TextUtils.isEmpty(path) ? readPointer(context, IMAGE_LOCK_SCREEN_POINTER) : path;
    }

    public static String getWeChatSkinPath(Context context) {
        return readPointer(context, WECHAT_SKIN_POINTER);
    }

    public static String getCurrentSkinPath(Context context) {
        return getWeChatSkinPath(context);
    }

    public static String getQqSkinPath(Context context) {
        return readPointer(context, QQ_SKIN_POINTER);
    }

    /** The video set for WeChat calls. */
    public static String getWechatPath(Context context) {
        return readPointer(context, WECHAT_CALL_POINTER);
    }

    /** The video set to play while charging. */
    public static String getChargePath(Context context) {
        return readPointer(context, CHARGE_VIDEO_POINTER);
    }

    /** Where charging videos are kept. */
    public static String getChargeDirPath(Context context) {
        return StoragePaths.getVideoDir(context) + File.separator + CHARGE_VIDEO_DIR;
    }

    /**
     * Whether the file is one the app keeps itself: under its theme folder on the storage root or
     * under its own files folder.
     */
    public static boolean isThemePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Context context = com.android.theme.xiu.app.GlobalApp.getContext();
        String themeDir = StoragePaths.getThemeDirName(context == null ? null : context.getPackageName());
        return path.contains(File.separator + themeDir + File.separator)
                || (context != null && path.startsWith(StoragePaths.getExternalFilesPath(context)));
    }

    /**
     * The call-show video for an incoming number: the one set for that number if its file is
     * there, else the one set for all calls if its file is there, else "".
     */
    public static String getShowPath(Context context, String number) {
        if (context == null) {
            return "";
        }
        if (!TextUtils.isEmpty(number)) {
            String own = readPointer(context, number);
            if (isValidFile(own)) {
                return own;
            }
        }
        String all = getCallShowVideoPath(context);
        return isValidFile(all) ? all : "";
    }

    // ---- charge effect ----

    public static String getChargeEffectDir(Context context) {
        String dir = StoragePaths.getVideoDir(context) + File.separator + CHARGE_EFFECT_DIR;
        createDirs(dir);
        return dir;
    }

    public static String getEffectDir(Context context) {
        return getChargeEffectDir(context);
    }

    /** Where the charge effect's cover GIF is downloaded to. */
    public static String getChargeVideoPath(Context context) {
        return StoragePaths.getVideoDir(context) + File.separator + CHARGE_COVER_FILE;
    }

    /**
     * Puts the downloaded effect file into the charge effect directory and records it in the
     * pointer file; type is the click type it was set for.
     */
    public static boolean applyChargeEffect(String path, int type) {
        Context context = com.android.theme.xiu.app.GlobalApp.getContext();
        if (context == null || !isValidFile(path)) {
            return false;
        }
        File target = new File(getChargeEffectDir(context), new File(path).getName());
        boolean ok = target.getAbsoluteFile().equals(new File(path).getAbsoluteFile())
                || copyFile(path, target);
        if (ok) {
            writeString(pointer(context, CHARGE_EFFECT_POINTER), target.getAbsolutePath());
        }
        Logger.d(TAG, "applyChargeEffect type " + type + " -> " + ok);
        return ok;
    }
}
