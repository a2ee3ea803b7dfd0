/*
 * Stores a SearchVideoView from its constructor and returns a HotWordModel as a
 * SearchVideoService: the same object, seen through a wider type.
 */
package app.di;

import app.search.SearchVideoService;
import app.search.SearchVideoView;
import com.android.theme.xiu.app.search.hotword.HotWordModel;

public class HotWordModule {
    private SearchVideoView repository;

    public HotWordModule(SearchVideoView repository) {
        this.repository = repository;
    }

    SearchVideoService bindModel(HotWordModel model) {
        return model;
    }

    SearchVideoView getRepository() {
        return repository;
    }
}
