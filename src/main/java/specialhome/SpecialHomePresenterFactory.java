package specialhome;

import com.android.theme.xiu.app.special.home.SpecialHomePresenter;
import com.android.theme.xiu.app.special.home.SpecialHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SpecialHomePresenter for every get(); no instance is retained, so scoping has to be
 * arranged around this factory.
 */
public final class SpecialHomePresenterFactory implements Factory<SpecialHomePresenter> {

    private final Provider<SpecialHomeService> specialHomeServiceProvider;
    private final Provider<SpecialHomeView> specialHomeViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SpecialHomePresenterFactory(Provider<SpecialHomeService> specialHomeServiceProvider,
                                          Provider<SpecialHomeView> specialHomeViewProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider) {

        this.specialHomeServiceProvider = specialHomeServiceProvider;
        this.specialHomeViewProvider = specialHomeViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SpecialHomePresenterFactory create(
            Provider<SpecialHomeService> specialHomeServiceProvider,
            Provider<SpecialHomeView> specialHomeViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new SpecialHomePresenterFactory(
                specialHomeServiceProvider, specialHomeViewProvider, errorHandlerProvider);
    }

    public static SpecialHomePresenter provideInstance(
            Provider<SpecialHomeService> specialHomeServiceProvider,
            Provider<SpecialHomeView> specialHomeViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The service and view go into the constructor; the error handler is set only once the
        // constructor returns, so it is unset while that constructor runs.
        SpecialHomePresenter instance =
                new SpecialHomePresenter(specialHomeServiceProvider.get(), specialHomeViewProvider.get());
        SpecialHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public SpecialHomePresenter get() {

        // Providers are consulted on every call rather than once, so each presenter receives their
        // current values.
        return provideInstance(
                specialHomeServiceProvider,
                specialHomeViewProvider,
                errorHandlerProvider);
    }
}
