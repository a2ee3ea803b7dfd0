package app.search;

import com.android.theme.xiu.app.search.hotword.HotWordModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HotWordModel on every get().
 */
public final class HotWordModelFactory implements Factory<HotWordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotWordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HotWordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotWordModelFactory(repositoryManagerProvider);
  }

  @Override
  public HotWordModel get() {
    return new HotWordModel(repositoryManagerProvider.get());
  }
}
