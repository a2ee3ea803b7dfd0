/*
 * Stores the ThemeMainContract.View given at construction and exposes a ThemeMainModel as
 * ThemeMainContract.Model by returning the same object.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainContract;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainModel;

public class ThemeMainModule {
    private ThemeMainContract.View view;

    public ThemeMainModule(ThemeMainContract.View view) {
        this.view = view;
    }

    ThemeMainContract.Model bindModel(ThemeMainModel model) {
        return model;
    }

    ThemeMainContract.View getView() {
        return view;
    }
}
