/*
 * Holds the CategoryView passed at construction and lets an AvatarCategoryModel stand in as
 * CategoryModel2; neither method builds or copies anything.
 */
package app.di;

import app.avatar.CategoryModel2;
import app.avatar.CategoryView;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryModel;

public class AvatarCategoryModule {
    private CategoryView repository;

    public AvatarCategoryModule(CategoryView repository) {
        this.repository = repository;
    }

    CategoryModel2 bindModel(AvatarCategoryModel model) {
        return model;
    }

    CategoryView getRepository() {
        return repository;
    }
}
