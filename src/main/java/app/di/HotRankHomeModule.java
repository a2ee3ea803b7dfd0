/*
 * Holds the HotRankView given at construction for getView, and bindModel returns the given
 * HotRankHomeModel as a HotRankService without change.
 */
package app.di;

import com.android.theme.xiu.app.hotrank.home.HotRankHomeModel;

import hotrank.HotRankService;
import hotrank.HotRankView;

public class HotRankHomeModule {

    private HotRankView view;

    public HotRankHomeModule(HotRankView view) {
        this.view = view;
    }

    HotRankService bindModel(HotRankHomeModel model) {
        return model;
    }

    HotRankView getView() {
        return view;
    }
}
