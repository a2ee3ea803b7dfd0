/*
 * Holds the WidgetSuitContract.View given at construction for getDelegate. bindModel returns a
 * WidgetSuitModel as WidgetSuitContract.Model unchanged. Both methods are package-private to
 * app.di.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitContract;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitModel;

public class WidgetSuitModule {


    private WidgetSuitContract.View delegate;

    public WidgetSuitModule(WidgetSuitContract.View delegate) {
        this.delegate = delegate;
    }

    WidgetSuitContract.View getDelegate() {

        return delegate;
    }

    WidgetSuitContract.Model bindModel(WidgetSuitModel model) {

        return model;
    }
}
