package skinlist;

import com.android.theme.xiu.app.setskin.list.SkinListModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SkinListModelFactory implements Factory<SkinListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SkinListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SkinListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SkinListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SkinListModel(repositoryManagerProvider.get());
  }

  public static SkinListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SkinListModelFactory(repositoryManagerProvider);
  }
}
