package aistyle;

import com.android.theme.xiu.app.aidraw.style.AiStyleHomeModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class AiStyleModel_Factory implements Factory<AiStyleHomeModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public AiStyleModel_Factory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AiStyleModel_Factory create(Provider<IRepositoryManager> repositoryProvider) {
    return new AiStyleModel_Factory(repositoryProvider);
  }

  public static AiStyleHomeModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new AiStyleHomeModel(repositoryProvider.get());
  }

  @Override
  public AiStyleHomeModel get() {
    return provideInstance(repositoryProvider);
  }
}
