package app.category.select;

import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectPresenter;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Every get builds a new presenter from the current values of all three providers.
 */
public final class HomeCategorySelectPresenterFactory implements b_2<HomeCategorySelectPresenter> {
    private final a_2<HomeCategoryApi> apiProvider;
    private final a_2<HomeCategoryView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public HomeCategorySelectPresenterFactory(a_2<HomeCategoryApi> apiProvider, a_2<HomeCategoryView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HomeCategorySelectPresenterFactory create(a_2<HomeCategoryApi> apiProvider, a_2<HomeCategoryView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new HomeCategorySelectPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static HomeCategorySelectPresenter newInstance(a_2<HomeCategoryApi> apiProvider, a_2<HomeCategoryView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        HomeCategorySelectPresenter instance = new HomeCategorySelectPresenter(apiProvider.get(), viewProvider.get());
        // The error handler is injected after construction, so it is still unset while the
        // presenter's constructor runs.
        HomeCategorySelectPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HomeCategorySelectPresenter get() {
        return newInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}
