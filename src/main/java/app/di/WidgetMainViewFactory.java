/*
 * Returns the WidgetMainContract.View held by a WidgetMainModule, which is the module's
 * constructor argument, after checking on each get() that it is not null.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetMainViewFactory implements Factory<WidgetMainContract.View> {
  private final WidgetMainModule module;

  public WidgetMainViewFactory(WidgetMainModule module) {
    this.module = module;
  }

  public static WidgetMainViewFactory create(WidgetMainModule module) {
    return new WidgetMainViewFactory(module);
  }

  public static WidgetMainContract.View provide(WidgetMainModule instance) {
    return proxyDelegate(instance);
  }

  /**
   * Proxies {@link WidgetMainModule#getDelegate()}.
   */
  public static WidgetMainContract.View proxyDelegate(WidgetMainModule instance) {
    // A module built with a null view passes create without error; the NullPointerException comes
    // only when get() runs.
    return Preconditions.checkNotNull(instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetMainContract.View get() {
    return provide(module);
  }
}
