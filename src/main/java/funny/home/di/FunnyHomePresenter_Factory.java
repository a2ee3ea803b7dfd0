/*
 * Dagger Factory for FunnyHomePresenter. It keeps providers for the model contract, the view
 * contract and the RxErrorHandler. Each get() builds a presenter from model and view, then sets
 * the error handler through member injection. Constructor code in the presenter therefore cannot
 * rely on the error handler.
 */
package funny.home.di;

import com.android.theme.xiu.app.funny.FunnyHomePresenter;
import com.android.theme.xiu.app.funny.FunnyHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunnyHomePresenter_Factory implements Factory<FunnyHomePresenter> {
    private final Provider<FunnyHomeModelContract> modelProvider;
    private final Provider<FunnyHomeViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Only stores the providers; resolution waits until get() or newInstance.
     */
    public FunnyHomePresenter_Factory(Provider<FunnyHomeModelContract> modelProviderProvider, Provider<FunnyHomeViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        this.modelProvider = modelProviderProvider;
        this.viewProvider = viewProviderProvider;
        this.errorHandlerProvider = errorHandlerProviderProvider;
    }

    public static FunnyHomePresenter_Factory create(Provider<FunnyHomeModelContract> modelProviderProvider, Provider<FunnyHomeViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        return new FunnyHomePresenter_Factory(modelProviderProvider, viewProviderProvider, errorHandlerProviderProvider);
    }

    /**
     * The presenter must exist before injectErrorHandler can write into it. All providers are
     * queried afresh for each presenter.
     */
    public static FunnyHomePresenter newInstance(Provider<FunnyHomeModelContract> modelProviderProvider, Provider<FunnyHomeViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        FunnyHomePresenter instance = new FunnyHomePresenter(modelProviderProvider.get(), viewProviderProvider.get());
        FunnyHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProviderProvider.get());
        return instance;
    }

    @Override
    public FunnyHomePresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
