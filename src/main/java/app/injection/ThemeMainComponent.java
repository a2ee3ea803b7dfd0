/*
 * Declares the single injection method for a ThemeMainFragment.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainFragment;

public interface ThemeMainComponent {
    void inject(ThemeMainFragment component);
}
