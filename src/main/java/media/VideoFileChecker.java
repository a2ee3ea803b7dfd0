package media;

import app.util2.FileUtils2;

/**
 * Whether a local file is a video the app can use.
 */
public class VideoFileChecker {

    public static boolean isVideo(String path) {
        return FileUtils2.isVideoFile(path);
    }
}
