/*
 * Declares the callbacks a video list screen receives: a first page with its total and tab,
 * appended pages, loading-more and refresh state, and whether more pages exist. It also covers
 * single-item updates and deletions by position, recommendations, storage permission outcomes and
 * reload.
 */
package app.video;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoListView extends IView {
    void onSuccess(List<Video> videoList, int total, int tab);

    void showLoadingMore();

    void hideLoadingMore();

    void appendVideos(List<Video> videoList);

    void finishRefresh();

    void refresh();

    void hasMore(boolean hasMore);

    void updateVideoAt(Video video, int position);

    void onDismiss();

    void onAfterDelete(Video video, int position);

    void onRecommendList(List<Video> videoList);

    void onStorageOnlyGranted();

    void onStorageOtherGranted();

    void reload();
}
