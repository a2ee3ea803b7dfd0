package app.di;

import com.android.theme.xiu.app.zenvonix.ZenvoNixActivityModel;
import si.b_2;
import si.d_2;
import zenvonix.ZenvoNixRepository;
import ti.a_2;

/**
 * Supplies ZenvoNixRepository as the ZenvoNixActivityModel from modelProvider, passed unchanged
 * through module.bindModel. get() asks the provider each time.
 */
public final class ZenvoNixActivityModelProvidesFactory implements b_2<ZenvoNixRepository> {
  private final ZenvoNixActivityModule module;

  private final a_2<ZenvoNixActivityModel> modelProvider;

  public ZenvoNixActivityModelProvidesFactory(ZenvoNixActivityModule module,
      a_2<ZenvoNixActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ZenvoNixActivityModelProvidesFactory create(ZenvoNixActivityModule module,
      a_2<ZenvoNixActivityModel> modelProvider) {
    return new ZenvoNixActivityModelProvidesFactory(module, modelProvider);
  }

  public static ZenvoNixRepository provideFromProvider(ZenvoNixActivityModule module,
      a_2<ZenvoNixActivityModel> modelProvider) {
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Skips the provider for a model already in hand. Otherwise it follows the same path as
   * provideFromProvider, including d_2.b with the non-null message.
   */
  public static ZenvoNixRepository provideWithModel(ZenvoNixActivityModule module,
                        ZenvoNixActivityModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZenvoNixRepository get() {
    return provideFromProvider(module, modelProvider);
  }
}
