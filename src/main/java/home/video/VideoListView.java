package home.video;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * A paged video list: receives the whole list with the range just added, whether more pages
 * exist, and the end of a load.
 */
public interface VideoListView extends IView {
    void showVideos(List<Video> videos, int startPosition, int insertedLength);

    void hasMore(boolean hasMore);

    void hideLoading5();
}
