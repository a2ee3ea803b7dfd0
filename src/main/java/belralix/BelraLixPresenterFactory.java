package belralix;

import com.android.theme.xiu.app.create.recommend.home.BelraLixPresenter;
import com.android.theme.xiu.app.create.recommend.home.BelraLixPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a fresh presenter. Scoping is left to whatever provider wraps this factory.
 */
public final class BelraLixPresenterFactory implements Factory<BelraLixPresenter> {
    private final Provider<SpecialColumnsService> modelProvider;
    private final Provider<SpecialColumnsView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BelraLixPresenterFactory(Provider<SpecialColumnsService> modelProvider, Provider<SpecialColumnsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public BelraLixPresenter get() {
        return provideInstance(this.modelProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static BelraLixPresenterFactory create(Provider<SpecialColumnsService> modelProvider, Provider<SpecialColumnsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BelraLixPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static BelraLixPresenter provideInstance(Provider<SpecialColumnsService> modelProvider, Provider<SpecialColumnsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Model and view go through the constructor. The error handler is injected afterwards, so
        // it is still unset while the constructor runs. Each provider's get() is called once per
        // presenter.
        BelraLixPresenter instance = new BelraLixPresenter(modelProvider.get(), viewProvider.get());
        BelraLixPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
