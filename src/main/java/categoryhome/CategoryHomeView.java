/*
 * View contract that receives a list of Category entities through onSuccess.
 */
package categoryhome;

import com.android.theme.xiu.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CategoryHomeView extends IView {
    void onSuccess(List<Category> categories);
}
