package app.avatar;

import com.android.theme.xiu.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 分类View
 */
public interface CategoryView extends IView {
	/**
	 * 获取分类结果
	 */
	void onSuccess(List<Category> categoryList);
}
