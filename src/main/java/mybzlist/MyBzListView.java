/*
 * View contract for a video list that takes paged results with sizes, a flat result list, and
 * position-tagged notices of videos added or deleted.
 */
package mybzlist;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface MyBzListView extends IView {
    void onSuccess(List<Video> videos, int pageSize, int totalSize);

    void hasMore(boolean hasMore);

    void onVideoDeleted(Video video, int position);

    void onSuccess(List<Video> result);

    void onVideoAdded(Video video, int position);
}
