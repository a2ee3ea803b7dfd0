/*
 * View contract through which permission entities are shown, either as a list or one at a time.
 */
package app.permission.di;

import com.jess.arms.mvp.IView;

import java.util.List;

import app.item.PermissionEntity;

public interface PermissionModelView extends IView {
    void showItems(List<PermissionEntity> items);

    void showItem(PermissionEntity item);
}
