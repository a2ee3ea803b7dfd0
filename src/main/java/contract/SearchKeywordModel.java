/*
 * Empty model contract whose only members are those inherited from IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface SearchKeywordModel extends IModel {

}
