package app.di;

import com.android.theme.xiu.app.category.home.CategoryHomeModel;
import categoryhome.CategoryHomeRepository;
import categoryhome.CategoryHomeView;

public class CategoryHomeModule {

    private CategoryHomeView view;

    public CategoryHomeModule(CategoryHomeView view) {
        this.view = view;
    }

    CategoryHomeView getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the CategoryHomeRepository interface it must
     * implement.
     */
    CategoryHomeRepository bindModel(CategoryHomeModel model) {
        return model;
    }

}
