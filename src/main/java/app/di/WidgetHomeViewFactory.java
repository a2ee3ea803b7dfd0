/*
 * Supplies WidgetHomeContract.View by calling WidgetHomeModule.getView on every get() and refusing
 * null. The factory keeps only the module, so nothing is cached between calls.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetHomeViewFactory implements Factory<WidgetHomeContract.View> {
  private final WidgetHomeModule module;

  public WidgetHomeViewFactory(WidgetHomeModule module) {
    this.module = module;
  }

  public static WidgetHomeViewFactory create(WidgetHomeModule module) {
    return new WidgetHomeViewFactory(module);
  }

  public static WidgetHomeContract.View provide(WidgetHomeModule instance) {
    return proxyViewBinding(instance);
  }

  /**
   * Proxies {@link WidgetHomeModule#getView()}.
   */
  public static WidgetHomeContract.View proxyViewBinding(WidgetHomeModule instance) {
    // The NullPointerException raised here carries this message, so a missing view is reported at
    // first use rather than when the factory is created.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetHomeContract.View get() {
    return provide(module);
  }
}
