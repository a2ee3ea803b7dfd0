package search;

import com.android.theme.xiu.model.entity.HotColumnsInfo;
import com.android.theme.xiu.model.entity.HotSearchKeyword;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the search start page: hot columns, hot keywords and recommended widgets.
 */
public interface SearchView extends IView {
    void onSuccess(List<HotColumnsInfo> hotLists);

    /**
     * The hot columns could not be had; carries no data.
     */
    void onFailed();

    void onKeywordListSuccess(List<HotSearchKeyword> list);

    void onWidgetSuccess(List<WidgetListInfo> widgetListInfos);
}
