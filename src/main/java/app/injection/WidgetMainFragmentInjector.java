/*
 * Declares the single inject call for a WidgetMainFragment.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainFragment;

public interface WidgetMainFragmentInjector {
    void inject(WidgetMainFragment fragment);
}
