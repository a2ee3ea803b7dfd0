package app.account.di;

import android.app.Application;

import com.android.theme.xiu.app.account.userinfo.UserInfoModel;
import com.android.theme.xiu.app.account.userinfo.UserInfoModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new UserInfoModel on every get() and reads all three providers at that time.
 */
public final class UserInfoModelFactory implements Factory<UserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserInfoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static UserInfoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new UserInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static UserInfoModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Only the repository manager goes through the constructor; Gson and Application are set
    // afterwards.
    UserInfoModel instance = new UserInfoModel(repositoryManagerProvider.get());
    UserInfoModel_MembersInjector.injectGson(instance, gsonProvider.get());
    UserInfoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public UserInfoModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
