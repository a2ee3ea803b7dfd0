/*
 * Keeps the ThemeHomeContract.View given at construction for ThemeHomeViewFactory and returns a
 * ThemeHomeModel unchanged as a ThemeHomeContract.Model for ThemeHomeModelFactory.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeContract;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeModel;

public class ThemeHomeModule {
    private ThemeHomeContract.View delegate;

    public ThemeHomeModule(ThemeHomeContract.View delegate) {
        this.delegate = delegate;
    }

    ThemeHomeContract.View getDelegate() {
        return delegate;
    }

    ThemeHomeContract.Model adaptModel(ThemeHomeModel model) {
        return model;
    }
}
