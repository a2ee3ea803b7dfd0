/*
 * View contract that receives a page of videos with its list size and total, plus a flag for
 * whether more pages exist.
 */
package app.special.di;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * <pre>
 *     desc   : IView
 * </pre>
 */
public interface VideoListView extends IView {
    void showVideos(int page, List<Video> videos, int listSize, int total);

    void hasMore(boolean hasMore);
}
