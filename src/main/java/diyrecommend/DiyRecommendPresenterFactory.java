package diyrecommend;

import com.android.theme.xiu.app.create.recommend.home.DiyRecommendPresenter;
import com.android.theme.xiu.app.create.recommend.home.DiyRecommendPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a fresh presenter. Scoping is left to whatever provider wraps this factory.
 */
public final class DiyRecommendPresenterFactory implements Factory<DiyRecommendPresenter> {
    private final Provider<SpecialColumnsService> modelProvider;
    private final Provider<SpecialColumnsView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DiyRecommendPresenterFactory(Provider<SpecialColumnsService> modelProvider, Provider<SpecialColumnsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public DiyRecommendPresenter get() {
        return provideInstance(this.modelProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static DiyRecommendPresenterFactory create(Provider<SpecialColumnsService> modelProvider, Provider<SpecialColumnsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new DiyRecommendPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static DiyRecommendPresenter provideInstance(Provider<SpecialColumnsService> modelProvider, Provider<SpecialColumnsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Model and view go through the constructor. The error handler is injected afterwards, so
        // it is still unset while the constructor runs. Each provider's get() is called once per
        // presenter.
        DiyRecommendPresenter instance = new DiyRecommendPresenter(modelProvider.get(), viewProvider.get());
        DiyRecommendPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
