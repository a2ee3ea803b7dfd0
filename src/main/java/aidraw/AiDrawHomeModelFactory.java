package aidraw;

import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class AiDrawHomeModelFactory implements Factory<AiDrawHomeModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public AiDrawHomeModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AiDrawHomeModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new AiDrawHomeModelFactory(repositoryProvider);
  }

  public static AiDrawHomeModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new AiDrawHomeModel(repositoryProvider.get());
  }

  @Override
  public AiDrawHomeModel get() {
    return provideInstance(repositoryProvider);
  }
}
