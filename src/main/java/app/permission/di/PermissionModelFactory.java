package app.permission.di;

import android.app.Application;

import com.android.theme.xiu.app.permission.PermissionModel;
import com.android.theme.xiu.app.permission.PermissionModel_MembersInjector;
import com.google.gson.Gson;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Builds a PermissionModel. The value from repositoryProvider goes to the constructor, while Gson
 * and Application are injected afterwards.
 */
public final class PermissionModelFactory implements b_2<PermissionModel> {
  private final a_2<h_2> repositoryProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public PermissionModelFactory(a_2<h_2> repositoryProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PermissionModelFactory create(a_2<h_2> repositoryProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    return new PermissionModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and Application are assigned only after the constructor returns, so the constructor
   * cannot use them. Each call builds a new model.
   */
  public static PermissionModel newInstance(a_2<h_2> repositoryProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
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
