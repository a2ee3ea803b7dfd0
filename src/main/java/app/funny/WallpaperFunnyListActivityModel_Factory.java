package app.funny;

import android.app.Application;

import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityModel;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityModel_MembersInjector;
import com.google.gson.Gson;

import lf.h_2;

import si.b_2;

import ti.a_2;

public final class WallpaperFunnyListActivityModel_Factory implements b_2<WallpaperFunnyListActivityModel> {
  private final a_2<h_2> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public WallpaperFunnyListActivityModel_Factory(
      a_2<h_2> repositoryManagerProvider, a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WallpaperFunnyListActivityModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static WallpaperFunnyListActivityModel_Factory create(
      a_2<h_2> repositoryManagerProvider, a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new WallpaperFunnyListActivityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a new model on every call. Each of the three suppliers is asked exactly once, and the
   * model is built before anything is set on it.
   */
  public static WallpaperFunnyListActivityModel provideInstance(
      a_2<h_2> repositoryManagerProvider, a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    WallpaperFunnyListActivityModel instance = new WallpaperFunnyListActivityModel(repositoryManagerProvider.get());
    // Only the repository manager goes through the constructor. Gson and then Application are set
    // afterwards, so neither is available while the constructor runs.
    WallpaperFunnyListActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WallpaperFunnyListActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
