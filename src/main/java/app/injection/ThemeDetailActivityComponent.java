package app.injection;

import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;

/**
 * Injects the presenter of one ThemeDetailActivity.
 */
public interface ThemeDetailActivityComponent {

    void inject(ThemeDetailActivity activity);
}
