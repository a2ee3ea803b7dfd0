package skinlist;

import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SkinListActivityModel_Factory implements Factory<SkinListActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SkinListActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SkinListActivityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SkinListActivityModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SkinListActivityModel(repositoryManagerProvider.get());
  }

  public static SkinListActivityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SkinListActivityModel_Factory(repositoryManagerProvider);
  }
}
