/*
 * View contract that receives a page of videos for a type and whether more pages remain.
 */
package app.wallpaper2;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface WallpaperFunnyView extends IView {
    void showVideos(int type, List<Video> videos, int pageIndex, int pageSize);
    void hasMore(boolean hasMore);
}
