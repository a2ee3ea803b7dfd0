package app.di;

import com.android.theme.xiu.app.setskin.search.SkinSearchModel;
import app.skinsearch.SkinSearchRepository;
import app.skinsearch.SkinSearchView;

public class SkinSearchModule {
    private SkinSearchView delegate;

    public SkinSearchModule(SkinSearchView delegate) {
        this.delegate = delegate;
    }

    SkinSearchView getDelegate() {
        return delegate;
    }

    /**
     * Returns the model unchanged as SkinSearchRepository. A null model reaches the factory's null
     * check.
     */
    SkinSearchRepository adaptModel(SkinSearchModel model) {
        return model;
    }
}
