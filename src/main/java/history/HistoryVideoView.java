/*
 * Callbacks a history presenter uses to hand loaded videos and the paging state to its screen.
 */
package history;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * @Desc 历史
 */
public interface HistoryVideoView extends IView {
    /**
     * 是否继续分页加载
     */
    void hasMore(boolean hasMore);

    void onSuccess(List<Video> videos);
}
