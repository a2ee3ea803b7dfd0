package app.hotlist;

import com.android.theme.xiu.app.hotrank.HotRankPresenter;
import com.android.theme.xiu.app.hotrank.HotRankPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Every get builds a new presenter from the current values of all three providers.
 */
public final class HotRankPresenterFactory implements b_2<HotRankPresenter> {
    private final a_2<HotSearchApi> apiProvider;
    private final a_2<HotSearchView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public HotRankPresenterFactory(a_2<HotSearchApi> apiProvider, a_2<HotSearchView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HotRankPresenterFactory create(a_2<HotSearchApi> apiProvider, a_2<HotSearchView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new HotRankPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static HotRankPresenter newInstance(a_2<HotSearchApi> apiProvider, a_2<HotSearchView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        HotRankPresenter instance = new HotRankPresenter(apiProvider.get(), viewProvider.get());
        // Injected after construction, so the handler is unavailable inside the constructor.
        HotRankPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HotRankPresenter get() {
        return newInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}
