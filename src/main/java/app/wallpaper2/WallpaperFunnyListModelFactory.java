/*
 * Dagger factory for WallpaperFunnyListModel. The repository manager is passed to the constructor.
 * The Gson and Application instances are then set through WallpaperFunnyListModel_MembersInjector.
 * Every get() call goes through the static newInstance and reads each of the three providers once,
 * producing a separate model each time.
 */
package app.wallpaper2;

import android.app.Application;

import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListModel;
import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperFunnyListModelFactory implements Factory<WallpaperFunnyListModel> {
    private final Provider<IRepositoryManager> repositoryProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public WallpaperFunnyListModelFactory(
        Provider<IRepositoryManager> repositoryProvider,
        Provider<Gson> gsonProvider,
        Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static WallpaperFunnyListModelFactory create(
        Provider<IRepositoryManager> repositoryProvider,
        Provider<Gson> gsonProvider,
        Provider<Application> applicationProvider) {
        return new WallpaperFunnyListModelFactory(
            repositoryProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construction must come before member injection, because the injector methods need the
     * instance. Any use of Gson or Application inside the model's constructor would therefore see
     * them unset.
     */
    public static WallpaperFunnyListModel newInstance(
        Provider<IRepositoryManager> repositoryProvider,
        Provider<Gson> gsonProvider,
        Provider<Application> applicationProvider) {
        // Only the repository manager is available during construction.
        WallpaperFunnyListModel instance = new WallpaperFunnyListModel(repositoryProvider.get());
        WallpaperFunnyListModel_MembersInjector.injectGson(instance, gsonProvider.get());
        WallpaperFunnyListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * A new instance is built on each call; this factory does no caching.
     */
    @Override
    public WallpaperFunnyListModel get() {
        return newInstance(repositoryProvider, gsonProvider, applicationProvider);
    }
}
