/*
 * Model interface with no methods of its own beyond IModel.
 */
package app.permission;

import com.jess.arms.mvp.IModel;

public interface VivoPermissionDataSource extends IModel {

}
