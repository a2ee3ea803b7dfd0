/*
 * Supplies a ThemeDetailContract.View taken from ThemeDetailModule.getView, with a null check on
 * each get().
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeDetailViewFactory implements Factory<ThemeDetailContract.View> {
  private final ThemeDetailModule module;

  public ThemeDetailViewFactory(ThemeDetailModule module) {
    this.module = module;
  }

  @Override
  public ThemeDetailContract.View get() {
    return provideFromModule(module);
  }

  public static ThemeDetailViewFactory create(ThemeDetailModule module) {
    return new ThemeDetailViewFactory(module);
  }

  public static ThemeDetailContract.View provideFromModule(ThemeDetailModule module) {
    return provideChecked(module);
  }

  /**
   * Asks the module for its view on every call and keeps nothing itself; if that view is null,
   * this throws a NullPointerException with the message below.
   */
  public static ThemeDetailContract.View provideChecked(ThemeDetailModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
