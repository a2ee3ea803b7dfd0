package app.di;

import com.android.theme.xiu.app.search.result.WallpaperSearchResultModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import contract.SearchModel;

public final class WallpaperSearchModelFactory implements Factory<SearchModel> {
  private final WallpaperSearchModule module;
  /**
   * Held unresolved until get() or provide runs.
   */
  private final Provider<WallpaperSearchResultModel> modelProvider;

  public WallpaperSearchModelFactory(WallpaperSearchModule module,
      Provider<WallpaperSearchResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchModel get() {
    return provide(module, modelProvider);
  }

  public static WallpaperSearchModelFactory create(WallpaperSearchModule module,
      Provider<WallpaperSearchResultModel> modelProvider) {
    return new WallpaperSearchModelFactory(module, modelProvider);
  }

  public static SearchModel provide(WallpaperSearchModule instance,
      Provider<WallpaperSearchResultModel> modelProvider) {
    // The provider is asked once per call; nothing is cached here.
    return provideNonNull(instance, modelProvider.get());
  }

  public static SearchModel provideNonNull(WallpaperSearchModule instance,
      WallpaperSearchResultModel model) {
    // checkNotNull throws a NullPointerException carrying this message when the bound model is
    // null.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
