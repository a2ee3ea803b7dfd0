/*
 * Supplies ThemeMainContract.Model: get() asks modelProvider for a ThemeMainModel, passes it to
 * ThemeMainModule.bindModel and rejects a null result with NullPointerException. The static
 * provide and proxyPresentationBinding hold the whole path. The instance only stores the module
 * and provider and resolves nothing until get() is called.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainContract;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeMainModelFactory implements Factory<ThemeMainContract.Model> {
  private final ThemeMainModule module;
  private final Provider<ThemeMainModel> modelProvider;

  public ThemeMainModelFactory(ThemeMainModule module,
      Provider<ThemeMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ThemeMainModelFactory create(ThemeMainModule module,
      Provider<ThemeMainModel> modelProvider) {
    return new ThemeMainModelFactory(module, modelProvider);
  }

  public static ThemeMainContract.Model provide(ThemeMainModule instance,
      Provider<ThemeMainModel> modelProvider) {
    // The provider is called once per provide call, so repeated get() calls share a model only if
    // the provider returns the same one.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link ThemeMainModule#bindModel(ThemeMainModel)}.
   */
  public static ThemeMainContract.Model proxyPresentationBinding(ThemeMainModule instance,
      ThemeMainModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeMainContract.Model get() {
    return provide(module, modelProvider);
  }
}
