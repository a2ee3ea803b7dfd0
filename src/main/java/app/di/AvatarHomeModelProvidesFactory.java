package app.di;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeModel;
import si.b_2;
import si.d_2;
import avatarhome.AvatarHomeModelContract;
import ti.a_2;

/**
 * Supplies AvatarHomeModelContract as the AvatarHomeModel from modelProvider, which
 * module.bindModel returns unchanged. Every get() asks the provider again.
 */
public final class AvatarHomeModelProvidesFactory implements b_2<AvatarHomeModelContract> {
  private final AvatarHomeModule module;

  private final a_2<AvatarHomeModel> modelProvider;

  public AvatarHomeModelProvidesFactory(AvatarHomeModule module,
      a_2<AvatarHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AvatarHomeModelProvidesFactory create(AvatarHomeModule module,
      a_2<AvatarHomeModel> modelProvider) {
    return new AvatarHomeModelProvidesFactory(module, modelProvider);
  }

  public static AvatarHomeModelContract provideFromProvider(AvatarHomeModule module,
      a_2<AvatarHomeModel> modelProvider) {
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Bypasses the provider for a model already in hand, so keep it matching provideFromProvider.
   */
  public static AvatarHomeModelContract provideWithModel(AvatarHomeModule module,
                        AvatarHomeModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarHomeModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
