/*
 * Recognises image paths by extension alone. A null or empty path gives false, and the suffix test
 * is case-sensitive, so only the exact spellings listed match.
 */
package imageutil;

import android.text.TextUtils;

public final class ImageFileUtils {
    public static boolean isImageFile(String filePath) {
        return !TextUtils.isEmpty(filePath) && (filePath.endsWith(".PNG") || filePath.endsWith(".png") || filePath.endsWith(".jpeg") || filePath.endsWith(".gif") || filePath.endsWith(".GIF") || filePath.endsWith(".jpg") || filePath.endsWith(".webp") || filePath.endsWith(".WEBP") || filePath.endsWith(".JPEG") || filePath.endsWith(".bmp"));
    }
}
