/*
 * Dagger factory that assembles a MineModel from three providers. The repository manager goes to
 * the constructor, then Gson and the Application are set through MineModel_MembersInjector. get()
 * runs newInstance each time, so every call yields a new model and asks each provider once.
 */
package mine.di;

import android.app.Application;

import com.android.theme.xiu.app.mine.MineModel;
import com.android.theme.xiu.app.mine.MineModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModelFactory implements Factory<MineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MineModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MineModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MineModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    MineModel instance = new MineModel(repositoryManagerProvider.get());
    // Member injection runs only after construction, because the injector writes into the existing
    // instance; Gson is set first, then the Application.
    MineModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MineModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public MineModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
