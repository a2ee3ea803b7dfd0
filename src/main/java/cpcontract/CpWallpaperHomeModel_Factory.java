/*
 * Dagger Factory that builds a CpWallpaperHomeModel from a repository-manager provider. get()
 * delegates to the static newInstance, so both routes build the model the same way, and each call
 * yields a fresh model.
 */
package cpcontract;

import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpWallpaperHomeModel_Factory implements Factory<CpWallpaperHomeModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public CpWallpaperHomeModel_Factory(Provider<IRepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static CpWallpaperHomeModel_Factory create(Provider<IRepositoryManager> serviceProviderProvider) {
        return new CpWallpaperHomeModel_Factory(serviceProviderProvider);
    }

    /**
     * The provider is resolved on every call, so each model gets the repository manager current at
     * that moment.
     */
    public static CpWallpaperHomeModel newInstance(Provider<IRepositoryManager> serviceProviderProvider) {
        return new CpWallpaperHomeModel(serviceProviderProvider.get());
    }

    @Override
    public CpWallpaperHomeModel get() {
        return newInstance(serviceProvider);
    }
}
