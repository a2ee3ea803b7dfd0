/*
 * Retains the WidgetHomeContract.View given to its constructor, read through getView, and returns
 * a WidgetHomeModel unchanged as WidgetHomeContract.Model.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeContract;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeModel;

public class WidgetHomeModule {
    private WidgetHomeContract.View view;

    public WidgetHomeModule(WidgetHomeContract.View view) {
        this.view = view;
    }

    WidgetHomeContract.Model bindModel(WidgetHomeModel model) {
        return model;
    }

    WidgetHomeContract.View getView() {
        return view;
    }
}
