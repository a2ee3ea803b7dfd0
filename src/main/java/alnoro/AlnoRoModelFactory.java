package alnoro;

import com.android.theme.xiu.app.wallpaper.special.AlnoRoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory that builds AlnoRoModel from a IRepositoryManager provider.
 */
public final class AlnoRoModelFactory implements Factory<AlnoRoModel> {
  private final Provider<IRepositoryManager> api;

  public AlnoRoModelFactory(Provider<IRepositoryManager> api) {
    this.api = api;
  }

  @Override
  public AlnoRoModel get() {
    return newInstance(api);
  }

  public static AlnoRoModelFactory create(Provider<IRepositoryManager> api) {
    return new AlnoRoModelFactory(api);
  }

  /**
   * The provider is resolved on each call, so every get() returns a new model.
   */
  public static AlnoRoModel newInstance(Provider<IRepositoryManager> api) {
    return new AlnoRoModel(api.get());
  }
}
