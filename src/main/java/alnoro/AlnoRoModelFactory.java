package alnoro;

import com.android.theme.xiu.app.wallpaper.special.AlnoRoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import lf.RepositoryManager;

/**
 * Dagger factory that builds AlnoRoModel from a RepositoryManager provider.
 */
public final class AlnoRoModelFactory implements Factory<AlnoRoModel> {
  private final Provider<RepositoryManager> api;

  public AlnoRoModelFactory(Provider<RepositoryManager> api) {
    this.api = api;
  }

  @Override
  public AlnoRoModel get() {
    return newInstance(api);
  }

  public static AlnoRoModelFactory create(Provider<RepositoryManager> api) {
    return new AlnoRoModelFactory(api);
  }

  /**
   * The provider is resolved on each call, so every get() returns a new model.
   */
  public static AlnoRoModel newInstance(Provider<RepositoryManager> api) {
    return new AlnoRoModel(api.get());
  }
}
