/*
 * Empty model contract; all its members come from IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface RingCategoryModel2 extends IModel {
}
