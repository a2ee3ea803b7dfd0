/*
 * Builds PermissionModel objects for Dagger. The constructor stores three providers, and get()
 * delegates to the static newInstance. newInstance constructs the model with the repository
 * manager, then sets its Gson and Application members through PermissionModel_MembersInjector. No
 * instance is cached, so every get() call produces a new model.
 */
package app.permission.di;

import android.app.Application;

import com.android.theme.xiu.app.permission.PermissionModel;
import com.android.theme.xiu.app.permission.PermissionModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionModelFactory implements Factory<PermissionModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Each provider is stored as it is, with no null check; get() is called on them only later,
   * inside newInstance.
   */
  public PermissionModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PermissionModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PermissionModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static PermissionModel newInstance(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Only the repository manager goes through the constructor. Gson and Application are set
    // afterwards, so the constructor body cannot yet see them.
    PermissionModel instance = new PermissionModel(repositoryProvider.get());
    PermissionModel_MembersInjector.injectGson(instance, gsonProvider.get());
    PermissionModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public PermissionModel get() {
    return newInstance(repositoryProvider, gsonProvider, applicationProvider);
  }
}
