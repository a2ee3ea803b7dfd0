/*
 * Contract for a component that injects a ThemeImmersionActivity's dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivity;

public interface ThemeImmersionActivityInjector {
    void inject(ThemeImmersionActivity activity);
}
