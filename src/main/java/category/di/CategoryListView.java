package category.di;

import com.android.theme.xiu.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 分类列表视图
 */
public interface CategoryListView extends IView {
    /**
     * 显示分类列表
     */
    void showCategories(List<Category> list);
}
