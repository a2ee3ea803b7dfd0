/*
 * Holds the ThemeImmersionContract.View handed to its constructor, readable through getView, and
 * lets ThemeImmersionActivityModel serve as ThemeImmersionContract.Model by returning it as is.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivityModel;
import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionContract;

public class ThemeImmersionModule {
    private ThemeImmersionContract.View view;

    public ThemeImmersionModule(ThemeImmersionContract.View view) {
        this.view = view;
    }

    ThemeImmersionContract.Model bindModel(ThemeImmersionActivityModel model) {
        return model;
    }

    ThemeImmersionContract.View getView() {
        return view;
    }
}
