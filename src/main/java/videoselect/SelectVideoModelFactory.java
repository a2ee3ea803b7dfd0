/*
 * Dagger factory that builds a SelectVideoModel from the repository manager supplied by its
 * provider.
 */
package videoselect;

import com.android.theme.xiu.app.localfile.videoselect.SelectVideoModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectVideoModelFactory implements Factory<SelectVideoModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public SelectVideoModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SelectVideoModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new SelectVideoModelFactory(repositoryProvider);
  }

  /**
   * Each call reads the provider and builds a fresh model, so repeated get calls never share an
   * instance.
   */
  public static SelectVideoModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new SelectVideoModel(repositoryProvider.get());
  }

  @Override
  public SelectVideoModel get() {
    // Delegates to the static builder with the stored provider.
    return provideInstance(repositoryProvider);
  }
}
