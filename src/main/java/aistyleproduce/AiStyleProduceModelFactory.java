package aistyleproduce;

import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class AiStyleProduceModelFactory implements Factory<AiStyleProduceModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public AiStyleProduceModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AiStyleProduceModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new AiStyleProduceModelFactory(repositoryProvider);
  }

  public static AiStyleProduceModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new AiStyleProduceModel(repositoryProvider.get());
  }

  @Override
  public AiStyleProduceModel get() {
    return provideInstance(repositoryProvider);
  }
}
