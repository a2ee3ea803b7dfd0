/*
 * View contract for pet wallpapers: it receives the loaded Video list, or a failure signal.
 */
package petwallpaper;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PetWallpaperView extends IView {
    void onSuccess(List<Video> list);

    void onFailed();
}
