/*
 * Builds WallpaperFunnyListActivityModel objects from three providers: a repository manager, a
 * Gson and the Application. Each get() call goes through provideInstance, which passes the
 * repository manager to the constructor and then sets Gson and Application through the members
 * injector, in that order.
 */
package app.funny;

import android.app.Application;

import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityModel;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperFunnyListActivityModel_Factory implements Factory<WallpaperFunnyListActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WallpaperFunnyListActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WallpaperFunnyListActivityModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static helper that only stores the providers. None of them is queried until get() or
   * provideInstance runs.
   */
  public static WallpaperFunnyListActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WallpaperFunnyListActivityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static WallpaperFunnyListActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only the repository manager is a constructor argument. Gson and Application are set on the
    // new object afterwards, so they are not yet assigned while the constructor runs.
    WallpaperFunnyListActivityModel instance = new WallpaperFunnyListActivityModel(repositoryManagerProvider.get());
    WallpaperFunnyListActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WallpaperFunnyListActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Returns a fresh model on every call, and the factory itself keeps no instance.
    return instance;
  }
}
