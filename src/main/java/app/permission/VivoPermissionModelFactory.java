/*
 * Dagger factory for VivoPermissionModel. It builds the model from the repository manager, then
 * injects Gson and the Application as members. Every get call resolves all three providers again
 * and returns a new model.
 */
package app.permission;

import android.app.Application;

import com.android.theme.xiu.app.permission.vivo.VivoPermissionModel;
import com.android.theme.xiu.app.permission.vivo.VivoPermissionModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VivoPermissionModelFactory implements Factory<VivoPermissionModel> {
  private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public VivoPermissionModelFactory(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public VivoPermissionModel get() {
    // Delegates to the static newInstance, so the instance path and the static path take the same
    // steps.
    return newInstance(repositoryManager, gson, application);
  }

  public static VivoPermissionModelFactory create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    return new VivoPermissionModelFactory(repositoryManager, gson, application);
  }

  public static VivoPermissionModel newInstance(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    // Only the repository manager goes through the constructor. Gson and the application are set
    // by the two injector calls that follow, so this factory supplies them only after the
    // constructor has run.
    VivoPermissionModel instance = new VivoPermissionModel(repositoryManager.get());
    VivoPermissionModel_MembersInjector.injectGson(instance, gson.get());
    VivoPermissionModel_MembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
