/*
 * Holds the SkinListView given to the constructor for getDelegate and returns a
 * SkinListActivityModel as SkinListModel2 from bindModel without conversion. Both methods are
 * package-private.
 */
package app.di;

import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityModel;
import skinlist.SkinListModel2;
import skinlist.SkinListView;

public class SkinListActivityModule {

    private SkinListView delegate;

    public SkinListActivityModule(SkinListView delegate) {
        this.delegate = delegate;
    }

    SkinListView getDelegate() {

        return delegate;
    }

    SkinListModel2 bindModel(SkinListActivityModel model) {

        return model;
    }
}
