package search;

import com.android.theme.xiu.app.search.HotSearchModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HotSearchModel of the search start page on every get().
 */
public final class HotSearchModelFactory implements Factory<HotSearchModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public HotSearchModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static HotSearchModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new HotSearchModelFactory(repositoryProvider);
  }

  public static HotSearchModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new HotSearchModel(repositoryProvider.get());
  }

  @Override
  public HotSearchModel get() {
    return provideInstance(repositoryProvider);
  }
}
