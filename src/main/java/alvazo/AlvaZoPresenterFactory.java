package alvazo;

import com.android.theme.xiu.app.special.home.AlvaZoPresenter;
import com.android.theme.xiu.app.special.home.AlvaZoPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AlvaZoPresenter for every get(); no instance is retained, so scoping has to be
 * arranged around this factory.
 */
public final class AlvaZoPresenterFactory implements Factory<AlvaZoPresenter> {

    private final Provider<AlvaZoService> alvaZoServiceProvider;
    private final Provider<AlvaZoView> alvaZoViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AlvaZoPresenterFactory(Provider<AlvaZoService> alvaZoServiceProvider,
                                          Provider<AlvaZoView> alvaZoViewProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider) {

        this.alvaZoServiceProvider = alvaZoServiceProvider;
        this.alvaZoViewProvider = alvaZoViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static AlvaZoPresenterFactory create(
            Provider<AlvaZoService> alvaZoServiceProvider,
            Provider<AlvaZoView> alvaZoViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new AlvaZoPresenterFactory(
                alvaZoServiceProvider, alvaZoViewProvider, errorHandlerProvider);
    }

    public static AlvaZoPresenter provideInstance(
            Provider<AlvaZoService> alvaZoServiceProvider,
            Provider<AlvaZoView> alvaZoViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The service and view go into the constructor; the error handler is set only once the
        // constructor returns, so it is unset while that constructor runs.
        AlvaZoPresenter instance =
                new AlvaZoPresenter(alvaZoServiceProvider.get(), alvaZoViewProvider.get());
        AlvaZoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public AlvaZoPresenter get() {

        // Providers are consulted on every call rather than once, so each presenter receives their
        // current values.
        return provideInstance(
                alvaZoServiceProvider,
                alvaZoViewProvider,
                errorHandlerProvider);
    }
}
