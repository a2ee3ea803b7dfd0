package app.di;

import com.android.theme.xiu.app.search.result.WallpaperSearchResultModel;
import contract.SearchModel;
import contract.SearchView;

public class WallpaperSearchModule {

    private SearchView view;

    public WallpaperSearchModule(SearchView view) {
        this.view = view;
    }

    SearchView getView() {
        return view;
    }

    /**
     * Returns the same result model instance, typed as the SearchModel interface it must
     * implement.
     */
    SearchModel bindModel(WallpaperSearchResultModel model) {
        return model;
    }

}
