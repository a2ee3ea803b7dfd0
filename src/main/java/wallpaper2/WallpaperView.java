/*
 * View contract that the wallpaper presenter is given: it receives videos for a column id with a
 * refresh type and count, and is told whether more exist.
 */
package wallpaper2;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface WallpaperView extends IView {

    void showVideos(int columnsId, List<Video> items, int freshType, int freshCount);

    void hasMore(boolean hasMore);
}
