package app.di;

import app.hotlist.HotSearchView;
import app.hotlist.HotSearchApi;
import com.android.theme.xiu.app.hotrank.HotRankModel;

public class HotRankModule {

    private HotSearchView view;

    public HotRankModule(HotSearchView view) {
        this.view = view;
    }

    HotSearchView getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the HotSearchApi interface.
     */
    HotSearchApi bindModel(HotRankModel model) {
        return model;
    }

}
