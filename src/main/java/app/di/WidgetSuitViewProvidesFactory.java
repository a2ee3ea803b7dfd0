/*
 * get() forwards through provideFromModule to provide, which reads module.getDelegate() on each
 * call and passes it to Preconditions.checkNotNull. A null value throws NullPointerException with
 * the binding message instead of being injected.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the WidgetSuitContract.View given to the WidgetSuitModule constructor. The module keeps
 * it unchecked, so a null one reaches Preconditions.b.
 */
public final class WidgetSuitViewProvidesFactory implements Factory<WidgetSuitContract.View> {
  /**
   * Assigned once. A null module is accepted here and only fails with NullPointerException when
   * get() reads it.
   */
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
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetSuitContract.View get() {
    return provideFromModule(module);
  }
}
