/*
 * Returns the ThemeImmersionContract.View stored in a ThemeImmersionModule; get, provide and
 * provideInstance all end in getView followed by a null check. The view is assigned only by the
 * module's constructor, so every get yields that same reference. A null view makes each get throw
 * NullPointerException.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeImmersionViewFactory implements Factory<ThemeImmersionContract.View> {
  private final ThemeImmersionModule module;

  public ThemeImmersionViewFactory(ThemeImmersionModule module) {
    this.module = module;
  }

  public static ThemeImmersionViewFactory create(ThemeImmersionModule module) {
    return new ThemeImmersionViewFactory(module);
  }

  public static ThemeImmersionContract.View provide(ThemeImmersionModule module) {
    return provideInstance(module);
  }

  public static ThemeImmersionContract.View provideInstance(ThemeImmersionModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeImmersionContract.View get() {
    return provide(module);
  }
}
