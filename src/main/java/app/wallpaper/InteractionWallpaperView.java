package app.wallpaper;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The interactive wallpaper screen: receives the whole list with the range just added, whether
 * more pages exist, and failures.
 */
public interface InteractionWallpaperView extends IView {
    void onSuccess(List<Video> videoList, int start, int itemCount);

    void hasMore(boolean hasMore);
}
