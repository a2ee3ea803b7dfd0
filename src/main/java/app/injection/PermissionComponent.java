/*
 * Declares injection into a PermissionActivity, with a Builder whose setters take an AppComponent
 * and a PermissionModelView and whose build() returns the component.
 */
package app.injection;

import com.android.theme.xiu.app.permission.PermissionActivity;
import com.jess.arms.di.component.AppComponent;
import app.permission.di.PermissionModelView;

public interface PermissionComponent {
    void inject(PermissionActivity component);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder permissionModule(PermissionModelView module);

        PermissionComponent build();
    }

}
