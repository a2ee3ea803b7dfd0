// Stand-in for the Aliyun VOD common utilities (com.aliyun.vod.common.utils.FileUtils), not served by any registry.
package com.aliyun.vod.common.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** True when path names an existing file or directory. */
    public static boolean isFileExists(String path) {
        return path != null && !path.trim().isEmpty() && new File(path).exists();
    }
}
