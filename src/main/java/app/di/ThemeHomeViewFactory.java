/*
 * Supplies the ThemeHomeContract.View held by a ThemeHomeModule, read through getDelegate on each
 * get().
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeHomeViewFactory implements Factory<ThemeHomeContract.View> {
  private final ThemeHomeModule module;

  public ThemeHomeViewFactory(ThemeHomeModule module) {
    this.module = module;
  }

  @Override
  public ThemeHomeContract.View get() {
    return provideFromModule(module);
  }

  public static ThemeHomeViewFactory create(ThemeHomeModule module) {
    return new ThemeHomeViewFactory(module);
  }

  public static ThemeHomeContract.View provideFromModule(ThemeHomeModule module) {
    return provideChecked(module);
  }

  /**
   * A module constructed with a null view makes this throw a NullPointerException carrying the
   * message below, so callers never receive null.
   */
  public static ThemeHomeContract.View provideChecked(ThemeHomeModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
