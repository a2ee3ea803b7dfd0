/*
 * Empty model contract; every member it has is inherited from IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface RingDetailModel extends IModel {

}
