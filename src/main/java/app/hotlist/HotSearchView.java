/*
 * Callback through which a screen receives the list of hot-search entries to display.
 */
package app.hotlist;

import com.android.theme.xiu.model.entity.HotSearchInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotSearchView extends IView {
    void showHotSearches(List<HotSearchInfo> infoList);
}
