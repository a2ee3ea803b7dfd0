package hotrank;

import com.android.theme.xiu.app.hotrank.home.HotRankHomeModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RepositoryManager;

/**
 * Dagger factory: every get() builds a new HotRankHomeModel and nothing is cached.
 */
public final class HotRankModelFactory implements Factory<HotRankHomeModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public HotRankModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotRankHomeModel get() {
    return provideModel(repositoryManagerProvider);
  }

  public static HotRankModelFactory create(
          Provider<RepositoryManager> repositoryManagerProvider) {
    return new HotRankModelFactory(repositoryManagerProvider);
  }

  public static HotRankHomeModel provideModel(
          Provider<RepositoryManager> repositoryManagerProvider) {
    // The repository manager is taken from its provider on each call.
    return new HotRankHomeModel(repositoryManagerProvider.get());
  }
}
