package app.di;

import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryModel;
import category.di.CategoryListModel2;
import category.di.CategoryListView;

public class DynamicsCategoryModule {

    private CategoryListView view;

    public DynamicsCategoryModule(CategoryListView view) {
        this.view = view;
    }

    CategoryListView getView() {
        return view;
    }

    /**
     * Returns the same model instance, seen as CategoryListModel2, which it must implement.
     */
    CategoryListModel2 bindModel(DynamicsCategoryModel model) {
        return model;
    }

}
