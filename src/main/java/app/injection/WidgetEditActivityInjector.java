/*
 * Declares the single inject call for a WidgetEditActivity.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;

public interface WidgetEditActivityInjector {
    void inject(WidgetEditActivity activity);
}
