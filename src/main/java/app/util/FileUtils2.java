/*
 * Reports whether a path exists on disk. It returns false for blank paths and for any exception,
 * which is logged instead of thrown.
 */
package app.util;

import java.io.File;

import util.Logger;

public final class FileUtils2 {
    private static String TAG = "h";

    /**
     * 判断文件是否存在
     *
     * @param path 文件绝对路径
     * @return true-存在  false-不存在
     */
    public static boolean fileExists(String path) {
        boolean exists = false;
        if (StringUtils.isBlank(path)) return exists;

        try {
            File file = new File(path);
            if (file != null && file.exists()) {
                exists = true;
            } else {
                exists = false;
            }
        } catch (Exception e) {
            Logger.e(TAG, "判断文件是否存在时出错", e);
        }
        return exists;
    }
}
