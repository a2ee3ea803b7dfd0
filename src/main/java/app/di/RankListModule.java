/*
 * Keeps the RankListViewContract given at construction and returns a RankListModel unchanged as a
 * RankListModelContract, the step RankListModelFactory relies on.
 */
package app.di;

import com.android.theme.xiu.app.rank.list.RankListModel;
import rank.list.di.RankListModelContract;
import rank.list.di.RankListViewContract;

public class RankListModule {
    private RankListViewContract delegate;

    public RankListModule(RankListViewContract delegate) {
        this.delegate = delegate;
    }

    RankListViewContract getDelegate() {
        return delegate;
    }

    RankListModelContract adaptModel(RankListModel model) {
        return model;
    }
}
