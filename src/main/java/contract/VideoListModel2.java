/*
 * Empty model contract; it declares nothing beyond IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface VideoListModel2 extends IModel {
}
