package app.splash;

import com.android.theme.xiu.app.splash.BzSplashModel;

import app.repository.RepositoryManager;

import si.b_2;

import ti.a_2;

/**
 * Each get() creates a new BzSplashModel from the current repository provider value.
 */
public final class BzSplashModelFactory implements b_2<BzSplashModel> {

  private final a_2<RepositoryManager> repositoryManager;
  public BzSplashModelFactory(
      a_2<RepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public BzSplashModel get() {
    return newInstance(repositoryManager);
  }

  public static BzSplashModelFactory create(
      a_2<RepositoryManager> repositoryManager) {
    return new BzSplashModelFactory(repositoryManager);
  }

  /**
   * The repository is resolved at call time through the provider.
   */
  public static BzSplashModel newInstance(a_2<RepositoryManager> repositoryManager) {
    return new BzSplashModel( repositoryManager.get());
  }
}
