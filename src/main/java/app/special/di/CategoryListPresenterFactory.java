/*
 * Builds CategoryListPresenter objects for Dagger. get() passes the three stored providers to
 * newInstance. newInstance constructs the presenter from a VideoListModel2 and a VideoListView,
 * then sets its RxErrorHandler through CategoryListPresenterErrorInjector. The model and view
 * types have no import, so they resolve to the interfaces in this same package. Nothing is cached,
 * so each get() yields a new presenter.
 */
package app.special.di;

import com.android.theme.xiu.app.special.list.CategoryListPresenter;
import com.android.theme.xiu.app.special.list.CategoryListPresenterErrorInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
    private final Provider<VideoListModel2> modelProvider;

    private final Provider<VideoListView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CategoryListPresenterFactory(Provider<VideoListModel2> modelProvider,
                                        Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CategoryListPresenterFactory create(Provider<VideoListModel2> modelProvider,
                                                      Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CategoryListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CategoryListPresenter newInstance(
            Provider<VideoListModel2> modelProvider, Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Construction must come first: the error handler is injected into the finished object and
        // is not visible to the constructor.
        CategoryListPresenter instance =
                new CategoryListPresenter(modelProvider.get(), viewProvider.get());

        CategoryListPresenterErrorInjector.injectErrorHandler(instance, errorHandlerProvider.get());

        return instance;
    }

    @Override
    public CategoryListPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
