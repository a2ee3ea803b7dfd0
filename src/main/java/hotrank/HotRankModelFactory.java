/*
 * Dagger factory that builds a HotRankHomeModel from the repository manager its provider supplies.
 * get and create both go through the static provideModel, so generated code can either keep a
 * factory instance or call provideModel directly.
 */
package hotrank;

import com.android.theme.xiu.app.hotrank.home.HotRankHomeModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class HotRankModelFactory implements Factory<HotRankHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotRankModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotRankHomeModel get() {
    return provideModel(repositoryManagerProvider);
  }

  public static HotRankModelFactory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotRankModelFactory(repositoryManagerProvider);
  }

  public static HotRankHomeModel provideModel(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    // The repository manager is fetched from the provider only at this point, and each call
    // returns a new model.
    return new HotRankHomeModel(repositoryManagerProvider.get());
  }
}
