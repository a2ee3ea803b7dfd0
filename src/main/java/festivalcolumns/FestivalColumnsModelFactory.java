package festivalcolumns;

import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory that builds FestivalColumnsModel from a IRepositoryManager provider.
 */
public final class FestivalColumnsModelFactory implements Factory<FestivalColumnsModel> {
  private final Provider<IRepositoryManager> api;

  public FestivalColumnsModelFactory(Provider<IRepositoryManager> api) {
    this.api = api;
  }

  @Override
  public FestivalColumnsModel get() {
    return newInstance(api);
  }

  public static FestivalColumnsModelFactory create(Provider<IRepositoryManager> api) {
    return new FestivalColumnsModelFactory(api);
  }

  /**
   * The provider is resolved on each call, so every get() returns a new model.
   */
  public static FestivalColumnsModel newInstance(Provider<IRepositoryManager> api) {
    return new FestivalColumnsModel(api.get());
  }
}
