package utils;

import android.content.Context;

import app.util2.StoragePaths;

/**
 * The app's storage folders; each one is the StoragePaths folder of the same name (created on
 * the way).
 */
public final class FileStorage {

    private FileStorage() {
    }

    public static String getVideoDir(Context context) {
        return StoragePaths.getVideoDir(context);
    }

    public static String getVideoCacheDir(Context context) {
        return StoragePaths.getVideoCacheDir(context);
    }

    public static String getSoundDir(Context context) {
        return StoragePaths.getSoundDir(context);
    }

    public static String getWidgetPath(int id) {
        return StoragePaths.getWidgetPath(id);
    }
}
