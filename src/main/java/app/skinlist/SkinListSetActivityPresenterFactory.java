/*
 * Dagger factory for SkinListSetActivityPresenter. It holds providers for the model, view and
 * RxErrorHandler, and builds a new presenter on each get() through the static newInstance. The
 * model and view are passed to the constructor. The error handler is set afterwards through
 * SkinListSetActivityPresenterInjector.
 */
package app.skinlist;

import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityPresenter;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinListSetActivityPresenterFactory
    implements Factory<SkinListSetActivityPresenter> {
    private final Provider<HomeEnterListModel> modelProvider;
    private final Provider<VideoListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SkinListSetActivityPresenterFactory(
        Provider<HomeEnterListModel> modelProvider,
        Provider<VideoListView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SkinListSetActivityPresenterFactory create(
        Provider<HomeEnterListModel> modelProvider,
        Provider<VideoListView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider) {
        return new SkinListSetActivityPresenterFactory(
            modelProvider, viewProvider, errorHandlerProvider);
    }

    public static SkinListSetActivityPresenter newInstance(
        Provider<HomeEnterListModel> model,
        Provider<VideoListView> view,
        Provider<RxErrorHandler> errorHandler) {
        // Each provider is read once per instance, so a non-scoped provider yields a fresh model
        // and view for every presenter.
        SkinListSetActivityPresenter instance =
            new SkinListSetActivityPresenter(model.get(), view.get());
        // The handler is injected only after construction, so the presenter's constructor cannot
        // use it yet.
        SkinListSetActivityPresenterInjector.injectRxErrorHandler(instance, errorHandler.get());
        return instance;
    }

    @Override
    public SkinListSetActivityPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
