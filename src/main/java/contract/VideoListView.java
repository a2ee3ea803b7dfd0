/*
 * View contract receiving VideoItem lists with page and total sizes, plus a separate hasMore flag.
 */
package contract;

import com.galmevio.client.domain.entity.VideoItem;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoListView extends IView {
    void onSuccess(List<VideoItem> videoItems, int pageSize, int totalSize);

    void hasMore(boolean hasMore);
}
