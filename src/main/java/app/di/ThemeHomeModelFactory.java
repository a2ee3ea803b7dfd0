/*
 * Supplies a ThemeHomeContract.Model: get() draws a ThemeHomeModel from the provider,
 * ThemeHomeModule.adaptModel returns that object under the Model type, and provideChecked rejects
 * null with a NullPointerException. create and the static helpers let the same chain run with or
 * without a factory instance.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeContract;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeHomeModelFactory implements Factory<ThemeHomeContract.Model> {
  private final ThemeHomeModule module;

  private final Provider<ThemeHomeModel> provider;

  public ThemeHomeModelFactory(ThemeHomeModule module, Provider<ThemeHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ThemeHomeContract.Model get() {
    return provideFromProvider(module, provider);
  }

  public static ThemeHomeModelFactory create(ThemeHomeModule module, Provider<ThemeHomeModel> provider) {
    return new ThemeHomeModelFactory(module, provider);
  }

  public static ThemeHomeContract.Model provideFromProvider(ThemeHomeModule module, Provider<ThemeHomeModel> provider) {
    return provideChecked(module, provider.get());
  }

  /**
   * Since adaptModel returns its argument as is, this check fails only when the model passed in is
   * null.
   */
  public static ThemeHomeContract.Model provideChecked(ThemeHomeModule module, ThemeHomeModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
