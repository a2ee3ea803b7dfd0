package app.di;

import app.hotlist.HotRankView;
import app.hotlist.HotSearchApi;
import com.android.theme.xiu.app.hotrank.HotRankModel;

public class HotRankModule {

    private HotRankView view;

    public HotRankModule(HotRankView view) {
        this.view = view;
    }

    HotRankView getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the HotSearchApi interface.
     */
    HotSearchApi bindModel(HotRankModel model) {
        return model;
    }

}
