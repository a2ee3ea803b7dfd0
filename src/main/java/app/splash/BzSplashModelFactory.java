/*
 * Dagger factory that builds a BzSplashModel from the repository manager provider, resolving the
 * provider and creating a new model on every get call.
 */
package app.splash;

import com.android.theme.xiu.app.splash.BzSplashModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BzSplashModelFactory implements Factory<BzSplashModel> {

  private final Provider<IRepositoryManager> repositoryManager;
  public BzSplashModelFactory(
      Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public BzSplashModel get() {
    return newInstance(repositoryManager);
  }

  public static BzSplashModelFactory create(
      Provider<IRepositoryManager> repositoryManager) {
    return new BzSplashModelFactory(repositoryManager);
  }

  public static BzSplashModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    // The repository manager is looked up here, when a model is built, not when the factory is
    // created.
    return new BzSplashModel( repositoryManager.get());
  }
}
