/*
 * Keeps a VideoListView for CategoryListServiceFactory and lets CategoryListModelFactory hand out
 * a CategoryListModel as a VideoListModel2.
 */
package app.di;

import app.special.di.VideoListModel2;
import app.special.di.VideoListView;
import com.android.theme.xiu.app.special.list.CategoryListModel;

public class CategoryListModule {
    private VideoListView delegate;

    public CategoryListModule(VideoListView delegate) {
        this.delegate = delegate;
    }

    VideoListView getDelegate() {
        return delegate;
    }

    /**
     * Returns its argument unchanged, so a null model stays null.
     */
    VideoListModel2 adaptModel(CategoryListModel model) {
        return model;
    }
}
