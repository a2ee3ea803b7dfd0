/*
 * Provides a FunnyHomeModelContract by drawing one FunnyHomeModel from modelProvider per get and
 * passing it through FunnyHomeModule.bindModel, which returns that object as is. The returned
 * contract is thus the provider's own instance. A null model causes a NullPointerException.
 */
package app.di;

import com.android.theme.xiu.app.funny.FunnyHomeModel;
import funny.home.di.FunnyHomeModelContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FunnyHomeFactory implements Factory<FunnyHomeModelContract> {
  private final FunnyHomeModule module;

  /**
   * Read on every get; this factory holds no model of its own, so reuse across calls is up to the
   * provider.
   */
  private final Provider<FunnyHomeModel> modelProvider;

  public FunnyHomeFactory(FunnyHomeModule module, Provider<FunnyHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static FunnyHomeFactory create(FunnyHomeModule module,
      Provider<FunnyHomeModel> modelProvider) {
    return new FunnyHomeFactory(module, modelProvider);
  }

  public static FunnyHomeModelContract provideFromProvider(FunnyHomeModule module,
      Provider<FunnyHomeModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static FunnyHomeModelContract provideInstance(FunnyHomeModule module,
      FunnyHomeModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FunnyHomeModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
