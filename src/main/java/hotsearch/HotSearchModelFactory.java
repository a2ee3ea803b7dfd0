package hotsearch;

import com.android.theme.xiu.app.search.hotsearch.HotSearchModel;

import repository.RepositoryManager;

import factory.Factory;

import provider.Provider;

/**
 * Builds a new HotSearchModel on every get(). Nothing is cached, and the repository provider is
 * asked once per instance.
 */
public final class HotSearchModelFactory implements Factory<HotSearchModel> {
  private final Provider<RepositoryManager> repositoryProvider;

  public HotSearchModelFactory(Provider<RepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static HotSearchModelFactory create(Provider<RepositoryManager> repositoryProvider) {
    return new HotSearchModelFactory(repositoryProvider);
  }

  public static HotSearchModel provideInstance(Provider<RepositoryManager> repositoryProvider) {
    return new HotSearchModel(repositoryProvider.get());
  }

  @Override
  public HotSearchModel get() {
    return provideInstance(repositoryProvider);
  }
}
