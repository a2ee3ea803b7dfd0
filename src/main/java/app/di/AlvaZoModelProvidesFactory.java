package app.di;

import com.android.theme.xiu.app.special.home.AlvaZoModel;
import alvazo.AlvaZoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AlvaZoService as the AlvaZoModel from modelProvider, which module.bindModel returns
 * unchanged. Every get() asks the provider again.
 */
public final class AlvaZoModelProvidesFactory implements Factory<AlvaZoService> {
  private final AlvaZoModule module;

  private final Provider<AlvaZoModel> modelProvider;

  public AlvaZoModelProvidesFactory(AlvaZoModule module, Provider<AlvaZoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AlvaZoModelProvidesFactory create(AlvaZoModule module,
      Provider<AlvaZoModel> modelProvider) {
    return new AlvaZoModelProvidesFactory(module, modelProvider);
  }

  @Override
  public AlvaZoService get() {
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
