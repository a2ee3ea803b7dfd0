package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitContract;
import si.b_2;
import si.d_2;

/**
 * Supplies the WidgetSuitContract.View given to the WidgetSuitModule constructor. The module keeps
 * it unchecked, so a null one reaches d_2.b.
 */
public final class WidgetSuitViewProvidesFactory implements b_2<WidgetSuitContract.View> {
  private final WidgetSuitModule module;

  public WidgetSuitViewProvidesFactory(WidgetSuitModule module) {
    this.module = module;
  }

  public static WidgetSuitViewProvidesFactory create(WidgetSuitModule module) {
    return new WidgetSuitViewProvidesFactory(module);
  }

  public static WidgetSuitContract.View provideFromModule(WidgetSuitModule module) {
    return provide(module);
  }

  public static WidgetSuitContract.View provide(WidgetSuitModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetSuitContract.View get() {
    return provideFromModule(module);
  }
}
