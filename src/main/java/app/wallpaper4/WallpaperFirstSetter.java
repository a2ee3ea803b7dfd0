package app.wallpaper4;

import com.android.theme.xiu.model.entity.Video;

import app.util2.SpHelper;

/**
 * Marks the user's first wallpaper set: the flag key_first_set is cleared and the video's id kept
 * under key_first_set_video. It unlocks nothing; the unlock rules that follow apply as usual.
 */
public class WallpaperFirstSetter {

    public void apply(Video video) {
        if (video == null) {
            return;
        }
        SpHelper.getInstance().putInt("key_first_set_video", video.getId());
        SpHelper.getInstance().putBoolean("key_first_set", false);
    }
}
