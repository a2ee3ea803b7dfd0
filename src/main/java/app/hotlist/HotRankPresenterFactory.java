/*
 * Dagger factory for HotRankPresenter: the search API and view are passed to the constructor, then
 * the RxErrorHandler is set through the members injector. get and newInstance share this path, and
 * each call creates a new presenter.
 */
package app.hotlist;

import com.android.theme.xiu.app.hotrank.HotRankPresenter;
import com.android.theme.xiu.app.hotrank.HotRankPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotRankPresenterFactory implements Factory<HotRankPresenter> {
    private final Provider<HotSearchApi> apiProvider;
    private final Provider<HotSearchView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HotRankPresenterFactory(Provider<HotSearchApi> apiProvider, Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HotRankPresenterFactory create(Provider<HotSearchApi> apiProvider, Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HotRankPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static HotRankPresenter newInstance(Provider<HotSearchApi> apiProvider, Provider<HotSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The error handler is injected only after construction, so it is unset while the
        // constructor runs.
        HotRankPresenter instance = new HotRankPresenter(apiProvider.get(), viewProvider.get());
        HotRankPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HotRankPresenter get() {
        return newInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}
