/*
 * Supplies AvatarHomeModelContract by fetching an AvatarHomeModel from modelProvider and passing
 * it through AvatarHomeModule.bindModel. get() delegates to provideFromProvider, and
 * provideWithModel does the same for a model already in hand. Both end in
 * Preconditions.checkNotNull, which throws NullPointerException with the given message on null and
 * otherwise returns the value. Nothing is cached, so each get() yields whatever the provider
 * returns that time.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import avatarhome.AvatarHomeModelContract;
import javax.inject.Provider;

public final class AvatarHomeModelProvidesFactory implements Factory<AvatarHomeModelContract> {
  private final AvatarHomeModule module;

  private final Provider<AvatarHomeModel> modelProvider;

  public AvatarHomeModelProvidesFactory(AvatarHomeModule module,
      Provider<AvatarHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AvatarHomeModelProvidesFactory create(AvatarHomeModule module,
      Provider<AvatarHomeModel> modelProvider) {
    return new AvatarHomeModelProvidesFactory(module, modelProvider);
  }

  public static AvatarHomeModelContract provideFromProvider(AvatarHomeModule module,
      Provider<AvatarHomeModel> modelProvider) {
    // modelProvider.get() is called once per call, then bindModel. A null module or provider
    // throws NullPointerException here, before checkNotNull runs.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AvatarHomeModelContract provideWithModel(AvatarHomeModule module,
                        AvatarHomeModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarHomeModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
