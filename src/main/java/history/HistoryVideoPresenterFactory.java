/*
 * Builds HistoryVideoPresenter objects from providers of the history repository, the history view
 * and an RxErrorHandler. create wraps the providers in a factory whose get forwards them to the
 * static provideInstance, which does the construction and wiring.
 */
package history;

import com.android.theme.xiu.app.history.HistoryVideoPresenter;
import com.android.theme.xiu.app.history.HistoryVideoPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryVideoPresenterFactory implements Factory<HistoryVideoPresenter> {

    private final Provider<HistoryVideoRepository> serviceProvider;
    private final Provider<HistoryVideoView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HistoryVideoPresenterFactory(Provider<HistoryVideoRepository> serviceProvider, Provider<HistoryVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HistoryVideoPresenterFactory create(Provider<HistoryVideoRepository> serviceProvider, Provider<HistoryVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HistoryVideoPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static HistoryVideoPresenter provideInstance(Provider<HistoryVideoRepository> serviceProvider, Provider<HistoryVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Repository and view go to the constructor in that order. The error handler is injected
        // only after construction, so the presenter's constructor must not use it.
        HistoryVideoPresenter instance = new HistoryVideoPresenter(serviceProvider.get(), viewProvider.get());
        HistoryVideoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HistoryVideoPresenter get() {
        // Each call builds a new presenter and asks every provider again; nothing is kept between
        // calls.
        return provideInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
