/*
 * Supplies a WidgetEditContract.View by calling WidgetEditModule.getDelegate on each get, reached
 * through provide and provideInstance.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetEditViewFactory implements Factory<WidgetEditContract.View> {
  private final WidgetEditModule module;

  public WidgetEditViewFactory(WidgetEditModule module) {
    this.module = module;
  }

  public static WidgetEditViewFactory create(WidgetEditModule module) {
    return new WidgetEditViewFactory(module);
  }

  public static WidgetEditContract.View provide(WidgetEditModule module) {
    return provideInstance(module);
  }

  /**
   * checkNotNull throws NullPointerException with the message when getDelegate returns null, so
   * callers of get never see a null view.
   */
  public static WidgetEditContract.View provideInstance(WidgetEditModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetEditContract.View get() {
    return provide(module);
  }
}
