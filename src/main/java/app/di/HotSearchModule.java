/*
 * Keeps the HotSearchView given at construction for HotSearchServiceFactory and returns a
 * HotSearchModel unchanged as a HotSearchService for HotSearchProvideFactory.
 */
package app.di;

import hotsearch.HotSearchService;
import hotsearch.HotSearchView;
import com.android.theme.xiu.app.search.hotsearch.HotSearchModel;

public class HotSearchModule {
    private HotSearchView delegate;

    public HotSearchModule(HotSearchView delegate) {
        this.delegate = delegate;
    }

    HotSearchView getDelegate() {
        return delegate;
    }

    HotSearchService adaptModel(HotSearchModel model) {
        return model;
    }
}
