package misatra;

import com.android.theme.xiu.app.vote.misatra.MisaTraActivityPresenter;
import com.android.theme.xiu.app.vote.misatra.MisaTraActivityPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new presenter on every get() call. Scoping, if any, comes from the provider wrapping
 * this factory.
 */
public final class MisaTraActivityPresenterFactory implements Factory<MisaTraActivityPresenter> {
    private final Provider<MisaTraService> serviceProvider;
    private final Provider<MisaTraView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MisaTraActivityPresenterFactory(Provider<MisaTraService> serviceProvider, Provider<MisaTraView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MisaTraActivityPresenter get() {
        return provideInstance(this.serviceProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static MisaTraActivityPresenterFactory create(Provider<MisaTraService> serviceProvider, Provider<MisaTraView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new MisaTraActivityPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static MisaTraActivityPresenter provideInstance(Provider<MisaTraService> serviceProvider, Provider<MisaTraView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Service and view are passed to the constructor. The error handler is set afterwards
        // through a member injector, so it is unset during construction.
        MisaTraActivityPresenter instance = new MisaTraActivityPresenter(serviceProvider.get(), viewProvider.get());
        MisaTraActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
