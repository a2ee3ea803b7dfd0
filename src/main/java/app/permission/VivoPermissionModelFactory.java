package app.permission;

import android.app.Application;

import com.android.theme.xiu.app.permission.vivo.VivoPermissionModel;
import com.android.theme.xiu.app.permission.vivo.VivoPermissionModel_MembersInjector;
import com.google.gson.Gson;

import app.repository.RepositoryManager;

import si.b_2;

import ti.a_2;

/**
 * Each get() builds a new VivoPermissionModel and reads all three providers again.
 */
public final class VivoPermissionModelFactory implements b_2<VivoPermissionModel> {
  private final a_2<RepositoryManager> repositoryManager;
  private final a_2<Gson> gson;
  private final a_2<Application> application;

  public VivoPermissionModelFactory(
      a_2<RepositoryManager> repositoryManager, a_2<Gson> gson, a_2<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public VivoPermissionModel get() {
    return newInstance(repositoryManager, gson, application);
  }

  public static VivoPermissionModelFactory create(
      a_2<RepositoryManager> repositoryManager, a_2<Gson> gson, a_2<Application> application) {
    return new VivoPermissionModelFactory(repositoryManager, gson, application);
  }

  /**
   * Gson and Application are set by injection after the constructor. They are unavailable inside
   * the constructor, so code there must not rely on them.
   */
  public static VivoPermissionModel newInstance(
      a_2<RepositoryManager> repositoryManager, a_2<Gson> gson, a_2<Application> application) {
    VivoPermissionModel instance = new VivoPermissionModel(repositoryManager.get());
    // Both injections finish before the instance is returned.
    VivoPermissionModel_MembersInjector.injectGson(instance, gson.get());
    VivoPermissionModel_MembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
