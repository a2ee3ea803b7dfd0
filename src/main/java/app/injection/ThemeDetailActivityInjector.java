/*
 * Declares the single inject call for a ThemeDetailActivity.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;

public interface ThemeDetailActivityInjector {
    void inject(ThemeDetailActivity activity);
}
