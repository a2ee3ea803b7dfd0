/*
 * Keeps the WidgetEditContract.View given at construction and returns a WidgetEditModel unchanged
 * as a WidgetEditContract.Model; both methods are package-private to app.di.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditContract;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditModel;

public class WidgetEditModule {
    private WidgetEditContract.View delegate;

    public WidgetEditModule(WidgetEditContract.View delegate) {
        this.delegate = delegate;
    }

    WidgetEditContract.View getDelegate() {
        return delegate;
    }

    WidgetEditContract.Model adaptModel(WidgetEditModel model) {
        return model;
    }
}
