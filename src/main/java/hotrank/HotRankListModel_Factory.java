package hotrank;

import com.android.theme.xiu.app.hotrank.list.HotRankListModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HotRankListModel on every get().
 */
public final class HotRankListModel_Factory implements Factory<HotRankListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotRankListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HotRankListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotRankListModel_Factory(repositoryManagerProvider);
  }

  @Override
  public HotRankListModel get() {
    return new HotRankListModel(repositoryManagerProvider.get());
  }
}
