package app.di;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarModel;

import app.avatar2.AvatarRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AvatarRepository as the AvatarModel from modelProvider, which module.bindModel returns
 * unchanged. Every get() asks the provider again.
 */
public final class AvatarModelProvidesFactory implements Factory<AvatarRepository> {
  private final AvatarModule module;

  private final Provider<AvatarModel> modelProvider;

  public AvatarModelProvidesFactory(AvatarModule module, Provider<AvatarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AvatarModelProvidesFactory create(AvatarModule module,
      Provider<AvatarModel> modelProvider) {
    return new AvatarModelProvidesFactory(module, modelProvider);
  }

  @Override
  public AvatarRepository get() {
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
