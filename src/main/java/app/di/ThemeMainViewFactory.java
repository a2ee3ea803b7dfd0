/*
 * Supplies ThemeMainContract.View by calling ThemeMainModule.getView on each get() and refusing a
 * null result. No value is cached, so each call reads the module again.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeMainViewFactory implements Factory<ThemeMainContract.View> {
  private final ThemeMainModule module;

  public ThemeMainViewFactory(ThemeMainModule module) {
    this.module = module;
  }

  public static ThemeMainViewFactory create(ThemeMainModule module) {
    return new ThemeMainViewFactory(module);
  }

  public static ThemeMainContract.View provide(ThemeMainModule instance) {
    return proxyViewBinding(instance);
  }

  /**
   * Proxies {@link ThemeMainModule#getView()}.
   */
  public static ThemeMainContract.View proxyViewBinding(ThemeMainModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message on null and
    // otherwise returns the same reference.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeMainContract.View get() {
    return provide(module);
  }
}
