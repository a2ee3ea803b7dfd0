package app.di;

import com.android.theme.xiu.app.special.home.SpecialHomeModel;
import specialhome.SpecialHomeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SpecialHomeService as the SpecialHomeModel from modelProvider, which module.bindModel returns
 * unchanged. Every get() asks the provider again.
 */
public final class SpecialHomeModelProvidesFactory implements Factory<SpecialHomeService> {
  private final SpecialHomeModule module;

  private final Provider<SpecialHomeModel> modelProvider;

  public SpecialHomeModelProvidesFactory(SpecialHomeModule module, Provider<SpecialHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SpecialHomeModelProvidesFactory create(SpecialHomeModule module,
      Provider<SpecialHomeModel> modelProvider) {
    return new SpecialHomeModelProvidesFactory(module, modelProvider);
  }

  @Override
  public SpecialHomeService get() {
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
