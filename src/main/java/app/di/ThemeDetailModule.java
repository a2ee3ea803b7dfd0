package app.di;

import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailContract;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailModel;

public class ThemeDetailModule {

    private ThemeDetailContract.View view;

    public ThemeDetailModule(ThemeDetailContract.View view) {
        this.view = view;
    }

    ThemeDetailContract.View getView() {
        return view;
    }

    ThemeDetailContract.Model bindModel(ThemeDetailModel model) {
        // Same reference as the argument; a null model comes back as null.
        return model;
    }

}
