package wallpaper;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * @Desc 壁纸页面View
 */
public interface WallpaperView extends IView {
/**
     * 显示分页影视wallpaper
     */
    void showPagedVideos(int indexCoverId, List<Video> videos, int pageIndex, int pageSize);

    /**
     * 是否继续分页加载
     */
    void hasMore(boolean hasMore);

    /**
     * 继续分页加载
     */
    void appendVideos(List<Video> videos, int length);
}
