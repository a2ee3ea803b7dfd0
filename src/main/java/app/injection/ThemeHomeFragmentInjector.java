/*
 * Contract for a component that injects a ThemeHomeFragment's dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeFragment;

public interface ThemeHomeFragmentInjector {
    void inject(ThemeHomeFragment fragment);
}
