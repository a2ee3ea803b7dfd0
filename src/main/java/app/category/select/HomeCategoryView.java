/*
 * Callbacks a category screen implements: it receives the loaded category list, or it is told the
 * load failed.
 */
package app.category.select;

import com.android.theme.xiu.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HomeCategoryView extends IView {
    void showCategories(List<Category> categories);

    void onFailure();
}
