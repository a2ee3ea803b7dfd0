/*
 * View contract for the rank list, which receives the whole rank response to show.
 */
package rank.list.di;

import com.android.theme.xiu.model.resp.QueryRankResp;
import com.jess.arms.mvp.IView;

public interface RankListViewContract extends IView {
    void showRank(QueryRankResp resp);
}
