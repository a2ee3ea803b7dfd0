package app.di;

import com.android.theme.xiu.app.zenvonix.ZenvoNixActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zenvonix.ZenvoNixRepository;
import javax.inject.Provider;

/**
 * Supplies ZenvoNixRepository as the ZenvoNixActivityModel from modelProvider, passed unchanged
 * through module.bindModel. get() asks the provider each time.
 */
public final class ZenvoNixActivityModelProvidesFactory implements Factory<ZenvoNixRepository> {
  private final ZenvoNixActivityModule module;

  private final Provider<ZenvoNixActivityModel> modelProvider;

  public ZenvoNixActivityModelProvidesFactory(ZenvoNixActivityModule module,
      Provider<ZenvoNixActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ZenvoNixActivityModelProvidesFactory create(ZenvoNixActivityModule module,
      Provider<ZenvoNixActivityModel> modelProvider) {
    return new ZenvoNixActivityModelProvidesFactory(module, modelProvider);
  }

  public static ZenvoNixRepository provideFromProvider(ZenvoNixActivityModule module,
      Provider<ZenvoNixActivityModel> modelProvider) {
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Skips the provider for a model already in hand. Otherwise it follows the same path as
   * provideFromProvider, including Preconditions.b with the non-null message.
   */
  public static ZenvoNixRepository provideWithModel(ZenvoNixActivityModule module,
                        ZenvoNixActivityModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZenvoNixRepository get() {
    return provideFromProvider(module, modelProvider);
  }
}
