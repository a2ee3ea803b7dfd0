/*
 * Empty IModel contract, used as the first PermissionPresenter constructor argument.
 */
package app.permission.di;

import com.jess.arms.mvp.IModel;

public interface PermissionView extends IModel {
}
