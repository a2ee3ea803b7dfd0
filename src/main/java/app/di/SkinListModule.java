package app.di;

import com.android.theme.xiu.app.setskin.list.SkinListModel;

import contract.SkinListModelContract;
import contract.SkinListViewContract;

/**
 * Holds the skin list view as given and binds SkinListModel as its model contract.
 */
public class SkinListModule {
    private SkinListViewContract view;

    public SkinListModule(SkinListViewContract view) {
        this.view = view;
    }

    SkinListViewContract getView() {
        return view;
    }

    SkinListModelContract bindModel(SkinListModel model) {
        return model;
    }
}
