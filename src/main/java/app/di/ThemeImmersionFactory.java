/*
 * Provides ThemeImmersionContract.Model. Each get draws one ThemeImmersionActivityModel from
 * modelProvider, runs it through ThemeImmersionModule.bindModel (which returns it unchanged) and
 * null-checks the result. The caller thus gets the provider's own instance under the contract
 * type.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivityModel;
import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeImmersionFactory implements Factory<ThemeImmersionContract.Model> {
  private final ThemeImmersionModule module;

  /**
   * Asked for a model on every get. This factory caches nothing, so whether gets share one model
   * depends on the provider's binding.
   */
  private final Provider<ThemeImmersionActivityModel> modelProvider;

  public ThemeImmersionFactory(ThemeImmersionModule module,
      Provider<ThemeImmersionActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ThemeImmersionFactory create(ThemeImmersionModule module,
      Provider<ThemeImmersionActivityModel> modelProvider) {
    return new ThemeImmersionFactory(module, modelProvider);
  }

  public static ThemeImmersionContract.Model provideFromProvider(ThemeImmersionModule module,
      Provider<ThemeImmersionActivityModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  /**
   * Serves callers that already hold a model; a null argument passes straight through bindModel
   * and fails checkNotNull.
   */
  public static ThemeImmersionContract.Model provideInstance(ThemeImmersionModule module,
      ThemeImmersionActivityModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeImmersionContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
