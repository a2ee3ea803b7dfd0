/*
 * Creates MoreFunctionPresenter instances for Dagger: the service and view go through the
 * presenter's constructor, and the RxErrorHandler is then set by MoreFunctionPresenterInjector.
 * The constructor or create() stores the three providers, and get() forwards them to
 * provideInstance(). That method reads each provider once, so every get() call returns a
 * separately built presenter.
 */
package morefunction;

import com.android.theme.xiu.app.more.MoreFunctionPresenter;
import com.android.theme.xiu.app.more.MoreFunctionPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoreFunctionPresenterFactory implements Factory<MoreFunctionPresenter> {

    private final Provider<MoreFunctionService> moreFunctionServiceProvider;
    private final Provider<MoreFunctionView> moreFunctionViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MoreFunctionPresenterFactory(Provider<MoreFunctionService> moreFunctionServiceProvider,
                                   Provider<MoreFunctionView> moreFunctionViewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider) {

        this.moreFunctionServiceProvider = moreFunctionServiceProvider;
        this.moreFunctionViewProvider = moreFunctionViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Static entry point with the same wiring as the constructor; it stores the providers
     * unchecked, so a null one surfaces only on the first get().
     */
    public static MoreFunctionPresenterFactory create(
            Provider<MoreFunctionService> moreFunctionServiceProvider,
            Provider<MoreFunctionView> moreFunctionViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new MoreFunctionPresenterFactory(
                moreFunctionServiceProvider, moreFunctionViewProvider, errorHandlerProvider);
    }

    public static MoreFunctionPresenter provideInstance(
            Provider<MoreFunctionService> moreFunctionServiceProvider,
            Provider<MoreFunctionView> moreFunctionViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        MoreFunctionPresenter instance = new MoreFunctionPresenter(
                moreFunctionServiceProvider.get(), moreFunctionViewProvider.get());
        // Field injection must follow construction, so the handler is not yet set while the
        // presenter's constructor runs; it is attached before the instance leaves this method.
        MoreFunctionPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public MoreFunctionPresenter get() {

        return provideInstance(
                moreFunctionServiceProvider,
                moreFunctionViewProvider,
                errorHandlerProvider);
    }
}
