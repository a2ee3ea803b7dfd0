/*
 * Marker model type that adds no members to IModel; MinePresenterFactory resolves it.
 */
package mine.di;

import com.jess.arms.mvp.IModel;

public interface MineModel2 extends IModel {

}
