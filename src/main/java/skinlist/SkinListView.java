package skinlist;

import com.android.theme.xiu.model.entity.SkinColumnListInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View contract of the chat-skin screen.
 */
public interface SkinListView extends IView {

    /**
     * The column query failed or returned no columns.
     */
    void showEmptyState();

    void showSkinColumns(List<SkinColumnListInfo> data);
}
