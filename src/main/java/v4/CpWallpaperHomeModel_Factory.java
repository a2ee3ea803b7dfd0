package v4;

import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeModel;

import lf.RepositoryManager;

import si.Factory;

import ti.Provider;

/**
 * Builds a new CpWallpaperHomeModel on every get(); this factory caches nothing.
 */
public final class CpWallpaperHomeModel_Factory implements Factory<CpWallpaperHomeModel> {
    private final Provider<RepositoryManager> serviceProvider;

    public CpWallpaperHomeModel_Factory(Provider<RepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static CpWallpaperHomeModel_Factory create(Provider<RepositoryManager> serviceProviderProvider) {
        return new CpWallpaperHomeModel_Factory(serviceProviderProvider);
    }

    /**
     * The repository manager is fetched from the provider when the model is built, not when the
     * factory is created.
     */
    public static CpWallpaperHomeModel newInstance(Provider<RepositoryManager> serviceProviderProvider) {
        return new CpWallpaperHomeModel(serviceProviderProvider.get());
    }

    @Override
    public CpWallpaperHomeModel get() {
        return newInstance(serviceProvider);
    }
}
