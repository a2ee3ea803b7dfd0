package app.foundhome;

import com.android.theme.xiu.app.found.FoundHomeModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FoundHomeModel on every get().
 */
public final class FoundHomeModel_Factory implements Factory<FoundHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FoundHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static FoundHomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FoundHomeModel_Factory(repositoryManagerProvider);
  }

  @Override
  public FoundHomeModel get() {
    return new FoundHomeModel(repositoryManagerProvider.get());
  }
}
