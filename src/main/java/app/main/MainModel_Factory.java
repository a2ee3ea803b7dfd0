/*
 * Builds MainModel objects: get() delegates to the static provideInstance, which pulls an
 * IRepositoryManager from the stored provider and passes it to a new MainModel.
 */
package app.main;

import com.android.theme.xiu.app.main.MainModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Creates a factory around the provider without calling it.
   */
  public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainModel_Factory(repositoryManagerProvider);
  }

  public static MainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // There is no caching, so every call yields a new MainModel.
    return new MainModel(repositoryManagerProvider.get());
  }
}
