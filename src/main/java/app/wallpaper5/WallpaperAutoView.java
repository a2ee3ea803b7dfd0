/*
 * Declares the one callback that delivers a loaded video list to the automatic wallpaper screen.
 */
package app.wallpaper5;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface WallpaperAutoView extends IView {

    void onSuccess(List<Video> videoList);
}
