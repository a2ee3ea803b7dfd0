package customvote;

import com.android.theme.xiu.app.vote.custom.CustomVoteActivityPresenter;
import com.android.theme.xiu.app.vote.custom.CustomVoteActivityPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new presenter on every get() call. Scoping, if any, comes from the provider wrapping
 * this factory.
 */
public final class CustomVoteActivityPresenterFactory implements Factory<CustomVoteActivityPresenter> {
    private final Provider<CustomVoteService> serviceProvider;
    private final Provider<CustomVoteView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CustomVoteActivityPresenterFactory(Provider<CustomVoteService> serviceProvider, Provider<CustomVoteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CustomVoteActivityPresenter get() {
        return provideInstance(this.serviceProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static CustomVoteActivityPresenterFactory create(Provider<CustomVoteService> serviceProvider, Provider<CustomVoteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CustomVoteActivityPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static CustomVoteActivityPresenter provideInstance(Provider<CustomVoteService> serviceProvider, Provider<CustomVoteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Service and view are passed to the constructor. The error handler is set afterwards
        // through a member injector, so it is unset during construction.
        CustomVoteActivityPresenter instance = new CustomVoteActivityPresenter(serviceProvider.get(), viewProvider.get());
        CustomVoteActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
