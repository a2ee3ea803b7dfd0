/*
 * Contract for a component that injects a WidgetSuitDetailActivity's dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;

public interface WidgetSuitDetailActivityInjector {
    void inject(WidgetSuitDetailActivity activity);
}
