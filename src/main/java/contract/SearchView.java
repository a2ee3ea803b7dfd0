package contract;

import com.android.theme.xiu.model.entity.JumpInfo;
import com.android.theme.xiu.model.entity.SeearchRecommandLists;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of one search result tab. The list calls get the whole list, the page index, and where the
 * new items start and how many there are.
 */
public interface SearchView extends IView {
    void hasMore(boolean hasMore);

    /**
     * Recommendations shown when the search found nothing.
     */
    void showRecommendData(SeearchRecommandLists data);

    void showVideos(int type, List<Video> data, int offset, int page);

    void showWidgets(int type, List<WidgetListInfo> data, int offset, int page);

    void showThemes(int type, List<ThemeInfo> data, int offset, int page);

    /**
     * The keyword leads straight to a page instead of a result list.
     */
    void showJumpInfo(JumpInfo jumpInfo);
}
