package aidraw;

import com.android.theme.xiu.app.aidraw.wait.AiWaitingModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class AiWaitingModel_Factory implements Factory<AiWaitingModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public AiWaitingModel_Factory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AiWaitingModel_Factory create(Provider<IRepositoryManager> repositoryProvider) {
    return new AiWaitingModel_Factory(repositoryProvider);
  }

  public static AiWaitingModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new AiWaitingModel(repositoryProvider.get());
  }

  @Override
  public AiWaitingModel get() {
    return provideInstance(repositoryProvider);
  }
}
