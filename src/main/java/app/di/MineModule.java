package app.di;

import com.android.theme.xiu.app.mine.MineModel;

import mine.di.MineModel2;
import mine.di.MineView;

/**
 * Holds the MineView. bindModel exposes MineModel as MineModel2.
 */
public class MineModule {

    private MineView view;

    public MineModule(MineView view) {
        this.view = view;
    }

    MineModel2 bindModel(MineModel model) {
        return model;
    }

    MineView getView() {
        return view;
    }
}
