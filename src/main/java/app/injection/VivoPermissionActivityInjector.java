/*
 * Declares injection for a VivoPermissionActivity, plus a builder that takes an AppComponent and a
 * VivoPermissionView before producing the injector.
 */
package app.injection;

import app.permission.VivoPermissionView;
import com.android.theme.xiu.app.permission.vivo.VivoPermissionActivity;
import com.jess.arms.di.component.AppComponent;

public interface VivoPermissionActivityInjector {
    void inject(VivoPermissionActivity vivoPermissionActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(VivoPermissionView module);

        VivoPermissionActivityInjector build();
    }
}
