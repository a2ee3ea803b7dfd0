/*
 * Contract for a component that injects a WidgetHomeFragment's dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeFragment;

public interface WidgetHomeFragmentInjector {
    void inject(WidgetHomeFragment fragment);
}
