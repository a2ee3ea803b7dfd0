/*
 * Dagger factory that assembles a HomeCategorySelectPresenter in two steps: the API and view go
 * into the constructor, then the RxErrorHandler is written in through the members injector. get
 * and newInstance share this path, and each get call yields a fresh presenter.
 */
package app.category.select;

import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectPresenter;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCategorySelectPresenterFactory implements Factory<HomeCategorySelectPresenter> {
    private final Provider<HomeCategoryApi> apiProvider;
    private final Provider<HomeCategoryView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HomeCategorySelectPresenterFactory(Provider<HomeCategoryApi> apiProvider, Provider<HomeCategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HomeCategorySelectPresenterFactory create(Provider<HomeCategoryApi> apiProvider, Provider<HomeCategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HomeCategorySelectPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static HomeCategorySelectPresenter newInstance(Provider<HomeCategoryApi> apiProvider, Provider<HomeCategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The injector writes into an existing instance, so it can only run after construction;
        // the error handler field is therefore not yet set while the constructor runs.
        HomeCategorySelectPresenter instance = new HomeCategorySelectPresenter(apiProvider.get(), viewProvider.get());
        HomeCategorySelectPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public HomeCategorySelectPresenter get() {
        return newInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}
