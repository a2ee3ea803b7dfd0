package contract;

import app.panorama.PanoramaModule;
import com.android.theme.xiu.model.entity.Video;
import java.util.List;

/**
 * What the panorama player's presenter tells its screen.
 */
public interface PanoramaPlayView extends PanoramaModule {
    /** A page of videos arrived (pageSize per page, currentPage counted from 0). */
    void onSuccess(List<Video> items, int pageSize, int currentPage);

    void onError(Throwable ex);

    void hasMore(boolean hasMore);

    void showEmptyView();

    /** A video was added to or removed from the list at position. */
    void onItemChanged(int position, boolean isAdd);

    void refresh();
}
