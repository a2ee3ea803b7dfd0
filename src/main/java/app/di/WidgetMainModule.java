/*
 * Stores the WidgetMainContract.View given to the constructor for getDelegate, and asContract
 * returns a WidgetMainModel unchanged as WidgetMainContract.Model. WidgetMainViewFactory and
 * WidgetMainModelFactory read these two methods.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainContract;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainModel;

public class WidgetMainModule {
  private WidgetMainContract.View delegate;

  public WidgetMainModule(WidgetMainContract.View delegate) {
    this.delegate = delegate;
  }

  WidgetMainContract.Model asContract(WidgetMainModel delegate) {
    return delegate;
  }

  WidgetMainContract.View getDelegate() {
    return delegate;
  }
}
