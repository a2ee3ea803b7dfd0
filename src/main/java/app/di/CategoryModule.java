/*
 * Keeps the CategoryView given to its constructor for later lookup, and exposes CategoryModel
 * under the CategoryService type without wrapping it.
 */
package app.di;

import com.android.theme.xiu.app.category.list.CategoryModel;
import category.CategoryService;
import category.CategoryView;

public class CategoryModule {
    private CategoryView repository;

    public CategoryModule(CategoryView repository) {
        this.repository = repository;
    }

    CategoryService bindModel(CategoryModel model) {
        return model;
    }

    CategoryView getRepository() {
        return repository;
    }
}
