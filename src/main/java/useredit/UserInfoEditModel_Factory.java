package useredit;

import android.app.Application;

import com.android.theme.xiu.app.account.edit.UserInfoEditModel;
import com.android.theme.xiu.app.account.edit.UserInfoEditModelMembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new UserInfoEditModel on every get() and reads all three providers at that time.
 */
public final class UserInfoEditModel_Factory implements Factory<UserInfoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserInfoEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static UserInfoEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new UserInfoEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static UserInfoEditModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Gson and Application are set after construction, so the constructor cannot use them.
    UserInfoEditModel instance = new UserInfoEditModel(repositoryManagerProvider.get());
    UserInfoEditModelMembersInjector.injectGson(instance, gsonProvider.get());
    UserInfoEditModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public UserInfoEditModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
