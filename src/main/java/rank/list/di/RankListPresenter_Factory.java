/*
 * Dagger Factory for RankListPresenter. It holds providers for the model contract, the view
 * contract and the RxErrorHandler. Each get() builds a presenter from model and view, then injects
 * the error handler through RankListPresenterInjector. The error handler is therefore unset while
 * the presenter's constructor runs.
 */
package rank.list.di;

import com.android.theme.xiu.app.rank.list.RankListPresenter;
import com.android.theme.xiu.app.rank.list.RankListPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListPresenter_Factory implements Factory<RankListPresenter> {
    private final Provider<RankListModelContract> modelProvider;
    private final Provider<RankListViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Stores the providers; nothing is resolved until get() or newInstance.
     */
    public RankListPresenter_Factory(Provider<RankListModelContract> modelProviderProvider, Provider<RankListViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        this.modelProvider = modelProviderProvider;
        this.viewProvider = viewProviderProvider;
        this.errorHandlerProvider = errorHandlerProviderProvider;
    }

    public static RankListPresenter_Factory create(Provider<RankListModelContract> modelProviderProvider, Provider<RankListViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        return new RankListPresenter_Factory(modelProviderProvider, viewProviderProvider, errorHandlerProviderProvider);
    }

    /**
     * Construction must come before injectErrorHandler, which writes into the new instance. Every
     * provider is queried again for each presenter.
     */
    public static RankListPresenter newInstance(Provider<RankListModelContract> modelProviderProvider, Provider<RankListViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        RankListPresenter instance = new RankListPresenter(modelProviderProvider.get(), viewProviderProvider.get());
        RankListPresenterInjector.injectErrorHandler(instance, errorHandlerProviderProvider.get());
        return instance;
    }

    @Override
    public RankListPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
