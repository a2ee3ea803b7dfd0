/*
 * Dagger Factory for CpWallpaperHomePresenter. It holds providers for the model contract, the view
 * contract and the RxErrorHandler. Each get() constructs a presenter from model and view, then
 * injects the error handler as a member. The error handler is therefore not yet set while the
 * presenter's constructor runs, so constructor code must not depend on it.
 */
package cpcontract;

import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomePresenter;
import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpWallpaperHomePresenter_Factory implements Factory<CpWallpaperHomePresenter> {
    private final Provider<CpWallpaperHomeModelContract> modelProvider;
    private final Provider<CpWallpaperHomeViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Stores the three providers; none is queried until get() or newInstance runs.
     */
    public CpWallpaperHomePresenter_Factory(Provider<CpWallpaperHomeModelContract> modelProviderProvider, Provider<CpWallpaperHomeViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        this.modelProvider = modelProviderProvider;
        this.viewProvider = viewProviderProvider;
        this.errorHandlerProvider = errorHandlerProviderProvider;
    }

    public static CpWallpaperHomePresenter_Factory create(Provider<CpWallpaperHomeModelContract> modelProviderProvider, Provider<CpWallpaperHomeViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        return new CpWallpaperHomePresenter_Factory(modelProviderProvider, viewProviderProvider, errorHandlerProviderProvider);
    }

    /**
     * The instance must exist before injectErrorHandler can set its field, which fixes the order
     * of these steps. Every provider is queried again for each presenter built.
     */
    public static CpWallpaperHomePresenter newInstance(Provider<CpWallpaperHomeModelContract> modelProviderProvider, Provider<CpWallpaperHomeViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        CpWallpaperHomePresenter instance = new CpWallpaperHomePresenter(modelProviderProvider.get(), viewProviderProvider.get());
        CpWallpaperHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProviderProvider.get());
        return instance;
    }

    @Override
    public CpWallpaperHomePresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
