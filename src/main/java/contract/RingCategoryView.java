/*
 * View contract that receives RingCategory lists through a single onSuccess callback.
 */
package contract;

import com.android.ring.entity.RingCategory;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface RingCategoryView extends IView {
    void onSuccess(List<RingCategory> ringCategories);
}
