/*
 * View callbacks for category results: a page of videos with paging figures, and a more-pages
 * flag.
 */
package category;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CategoryView  extends IView {

    void showVideos(int lastWallpaperPageNumber, List<Video> videoList,int pageSize, int totalPage);

    void hasMore(boolean has);

}
