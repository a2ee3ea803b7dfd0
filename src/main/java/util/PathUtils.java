package util;

import app.util2.StoragePaths;
import com.android.theme.xiu.app.GlobalApp;
import java.io.File;

/**
 * Paths and files of the user's own videos.
 */
public class PathUtils {

    /**
     * Where an uploaded video is named when the caller has no path of its own: the app's video
     * folder, file "upload_video.mp4".
     */
    public static String getDefaultVideoPath() {
        return StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + "upload_video.mp4";
    }

    /**
     * Creates the file (and its folders) when it is not there; true when it exists afterwards.
     */
    public static boolean createFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file.createNewFile();
        } catch (Exception e) {
            Logger.e("devlog", PathUtils.class.getSimpleName(), e);
            return false;
        }
    }
}
