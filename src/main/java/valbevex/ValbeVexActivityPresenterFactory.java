package valbevex;

import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivityPresenter;
import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivityPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter on every get() call. It holds provider references, not instances, so
 * dependencies are drawn at build time.
 */
public final class ValbeVexActivityPresenterFactory implements Factory<ValbeVexActivityPresenter> {
    private final Provider<ValbeVexService> serviceProvider;
    private final Provider<ValbeVexView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ValbeVexActivityPresenterFactory(Provider<ValbeVexService> serviceProvider, Provider<ValbeVexView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ValbeVexActivityPresenter get() {
        return provideInstance(this.serviceProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static ValbeVexActivityPresenterFactory create(Provider<ValbeVexService> serviceProvider, Provider<ValbeVexView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new ValbeVexActivityPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static ValbeVexActivityPresenter provideInstance(Provider<ValbeVexService> serviceProvider, Provider<ValbeVexView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor takes service and view. The RxErrorHandler is injected after
        // construction, so the constructor cannot use it. Each of the three providers is queried
        // once per presenter.
        ValbeVexActivityPresenter instance = new ValbeVexActivityPresenter(serviceProvider.get(), viewProvider.get());
        ValbeVexActivityPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
