package app.injection;

import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;

/**
 * Injects the presenter into a WidgetEditActivity.
 */
public interface WidgetEditActivityComponent {

  void inject(WidgetEditActivity activity);
}
