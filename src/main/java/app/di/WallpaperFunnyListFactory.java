/*
 * Supplies a SearchWordsApi: each get takes one WallpaperFunnyListActivityModel from modelProvider
 * and passes it through WallpaperFunnyListModule.bindModel, which returns it unchanged before the
 * null check. The API handed out is therefore the activity model itself. A null from the provider
 * raises NullPointerException.
 */
package app.di;

import app.funny.SearchWordsApi;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WallpaperFunnyListFactory implements Factory<SearchWordsApi> {
  private final WallpaperFunnyListModule module;

  /**
   * Queried on every get rather than once at construction, so no model is resolved until the first
   * get.
   */
  private final Provider<WallpaperFunnyListActivityModel> modelProvider;

  public WallpaperFunnyListFactory(WallpaperFunnyListModule module,
      Provider<WallpaperFunnyListActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WallpaperFunnyListFactory create(WallpaperFunnyListModule module,
      Provider<WallpaperFunnyListActivityModel> modelProvider) {
    return new WallpaperFunnyListFactory(module, modelProvider);
  }

  public static SearchWordsApi provideFromProvider(WallpaperFunnyListModule module,
      Provider<WallpaperFunnyListActivityModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  /**
   * Lets a caller that already holds the model skip the provider and keep the same null check.
   */
  public static SearchWordsApi provideInstance(WallpaperFunnyListModule module,
      WallpaperFunnyListActivityModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchWordsApi get() {
    return provideFromProvider(module, modelProvider);
  }
}
