package contract;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View contract of the chat-skin list.
 */
public interface SkinListViewContract extends IView {

    /**
     * Delivers the whole list held by the presenter; positionStart and count name the rows that
     * are new on this page.
     */
    void showVideoList(int currPageIndex, List<Video> list, int positionStart, int count);

    void hasMore(boolean hasMore);
}
