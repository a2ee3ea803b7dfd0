/*
 * Keeps the HotRankListView passed to its constructor and returns it from getView; bindModel gives
 * back the same HotRankListModel typed as HotRankListDataSource.
 */
package app.di;

import com.android.theme.xiu.app.hotrank.list.HotRankListModel;

import hotrank.HotRankListDataSource;
import hotrank.HotRankListView;

public class HotRankListModule {

    private HotRankListView view;

    public HotRankListModule(HotRankListView view) {
        this.view = view;
    }

    HotRankListDataSource bindModel(HotRankListModel model) {
        return model;
    }

    HotRankListView getView() {
        return view;
    }
}
