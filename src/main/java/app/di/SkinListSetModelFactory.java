package app.di;

import app.skinlist.HomeEnterListModel;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SkinListSetModelFactory implements Factory<HomeEnterListModel> {
  /**
   * SkinListSetModule2, the same module type that SkinListSetViewFactory reads its view from.
   */
  private final SkinListSetModule2 module;
  private final Provider<SkinListSetActivityModel> modelProvider;

  public SkinListSetModelFactory(SkinListSetModule2 module,
      Provider<SkinListSetActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeEnterListModel get() {
    return provide(module, modelProvider);
  }

  public static SkinListSetModelFactory create(SkinListSetModule2 module,
      Provider<SkinListSetActivityModel> modelProvider) {
    return new SkinListSetModelFactory(module, modelProvider);
  }

  public static HomeEnterListModel provide(SkinListSetModule2 instance,
      Provider<SkinListSetActivityModel> modelProvider) {
    // The provider is called once per invocation; its result is not cached.
    return provideNonNull(instance, modelProvider.get());
  }

  public static HomeEnterListModel provideNonNull(SkinListSetModule2 instance,
      SkinListSetActivityModel model) {
    // checkNotNull throws a NullPointerException with this message when the bound model is null.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
