/*
 * View contract that the hot-rank presenter is given: it receives theme items with a refresh type
 * and count, and is told whether more items exist.
 */
package hotrank;

import com.android.theme.xiu.model.entity.HotThemeInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotRankView extends IView {

    void showHotThemes(List<HotThemeInfo> items, int freshType, int freshCount);

    void hasMore(boolean hasMore);
}
